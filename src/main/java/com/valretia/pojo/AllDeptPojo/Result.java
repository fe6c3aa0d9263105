/*
 * Gson model of one department entry, filled from the JSON keys "name" and "id".
 */
package com.valretia.pojo.AllDeptPojo;

import com.google.gson.annotations.SerializedName;

public class Result{

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private String id;

	public String getName(){
		return name;
	}

	public String getId(){
		return id;
	}
}
