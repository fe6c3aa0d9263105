/*
 * Gson-mapped user profile holding the full name, the mobile number, the user id, and the
 * department and semstd ids and names. All are Strings with getters only.
 */
package com.valretia.pojo.login;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("department_name")
	private String departmentName;

	@SerializedName("semstd_name")
	private String semstdName;

	@SerializedName("full_name")
	private String fullName;

	/**
	 * A String here, while updateProfile, getExamList and getResult in ApiInterface take user_id
	 * as an int. Parse it before making those calls.
	 */
	@SerializedName("user_id")
	private String userId;

	@SerializedName("department_id")
	private String departmentId;

	@SerializedName("mobile_no")
	private String mobileNo;

	@SerializedName("semstd_id")
	private String semstdId;

	public String getDepartmentName(){
		return departmentName;
	}

	public String getSemstdName(){
		return semstdName;
	}

	public String getFullName(){
		return fullName;
	}

	public String getUserId(){
		return userId;
	}

	public String getDepartmentId(){
		return departmentId;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	public String getSemstdId(){
		return semstdId;
	}
}
