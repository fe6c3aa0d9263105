/*
 * Gson-mapped response wrapper holding a list of id and name entries, a message and an int status,
 * each exposed by a getter.
 */
package com.valretia.pojo.subDept;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubDeptPojo{

	@SerializedName("result")
	private List<ResultItem> result;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the JSON has no result key, because Gson leaves missing fields unset.
	 */
	public List<ResultItem> getResult(){
		return result;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
