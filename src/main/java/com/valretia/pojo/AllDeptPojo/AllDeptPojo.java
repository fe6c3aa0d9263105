/*
 * Gson-mapped response wrapper holding a result list, a message and an int status, each exposed
 * through a read-only getter.
 */
package com.valretia.pojo.AllDeptPojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllDeptPojo{

	@SerializedName("result")
	private List<Result> result;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the JSON has no result key, because Gson leaves missing fields unset.
	 */
	public List<Result> getResult(){
		return result;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
