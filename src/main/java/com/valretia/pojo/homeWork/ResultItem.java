/*
 * Gson-mapped homework entry with a title, a description, a document string, ids and a status.
 * Every field is a String and has only a getter.
 */
package com.valretia.pojo.homeWork;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * Holds whatever string the server sends. No URL or path handling happens here.
	 */
	@SerializedName("document")
	private String document;

	@SerializedName("description")
	private String description;

	@SerializedName("material_id")
	private String materialId;

	@SerializedName("title")
	private String title;

	/**
	 * Both ids are Strings here, although ApiInterface.getHomeWorkList sends department_id and
	 * semstd_id as ints.
	 */
	@SerializedName("semstd_id")
	private String semstdId;

	@SerializedName("department_id")
	private String departmentId;

	@SerializedName("status")
	private String status;

	public String getCreatedAt(){
		return createdAt;
	}

	public String getDepartmentId(){
		return departmentId;
	}

	public String getDocument(){
		return document;
	}

	public String getSemstdId(){
		return semstdId;
	}

	public String getDescription(){
		return description;
	}

	public String getMaterialId(){
		return materialId;
	}

	public String getTitle(){
		return title;
	}

	public String getStatus(){
		return status;
	}
}
