/*
 * Gson-mapped entry with an id, a name and its department_id, all Strings. SubDeptPojo holds a
 * list of these.
 */
package com.valretia.pojo.subDept;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	@SerializedName("department_id")
	private String departmentId;

	@SerializedName("name")
	private String name;

	@SerializedName("id")
	private String id;

	public String getDepartmentId(){
		return departmentId;
	}

	public String getName(){
		return name;
	}

	public String getId(){
		return id;
	}
}
