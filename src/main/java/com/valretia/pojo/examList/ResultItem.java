/*
 * Gson-mapped record of one exam entry, as carried in ExamListPojo's result list. Every value
 * arrives as a String, including ids, counts and flags. Callers must parse any of them before
 * using it as a number or boolean.
 */
package com.valretia.pojo.examList;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	/**
	 * Kept as the raw text the server sends. No boolean conversion happens here, so callers must
	 * compare the string themselves.
	 */
	@SerializedName("is_taken")
	private String isTaken;

	@SerializedName("result_pdf")
	private String resultPdf;

	@SerializedName("department_name")
	private String departmentName;

	@SerializedName("semstd_name")
	private String semstdName;

	@SerializedName("semstd_id")
	private String semstdId;

	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * Question total as text. Parse it before arithmetic: Integer.parseInt throws
	 * NumberFormatException on non-numeric values or null.
	 */
	@SerializedName("totalquestion")
	private String totalquestion;

	@SerializedName("description")
	private String description;

	/**
	 * Stays a String to match the String exam_id that ApiInterface.getQueList and getResult send.
	 */
	@SerializedName("exam_id")
	private String examId;

	@SerializedName("title")
	private String title;

	@SerializedName("department_id")
	private String departmentId;

	@SerializedName("status")
	private String status;

	public String getResultPdf() {
		return resultPdf;
	}

	public String getTotalquestion() {
		return totalquestion;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getSemstdName(){
		return semstdName;
	}

	public String getDepartmentId(){
		return departmentId;
	}

	public String getIsTaken(){
		return isTaken;
	}

	public String getDepartmentName(){
		return departmentName;
	}

	public String getSemstdId(){
		return semstdId;
	}

	public String getDescription(){
		return description;
	}

	public String getTitle(){ return title; }

	public String getExamId(){
		return examId;
	}

	public String getStatus(){
		return status;
	}
}
