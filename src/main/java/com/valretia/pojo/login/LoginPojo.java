/*
 * Gson model of the login response; a missing "status" key leaves status at 0, and missing objects
 * stay null.
 */
package com.valretia.pojo.login;

import com.google.gson.annotations.SerializedName;

public class LoginPojo{

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public Data getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
