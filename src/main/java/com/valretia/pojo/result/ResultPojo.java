/*
 * Gson-mapped reply with a message, an int status and a result_pdf string. Unlike the list
 * wrappers, it carries no result list.
 */
package com.valretia.pojo.result;

import com.google.gson.annotations.SerializedName;

public class ResultPojo{

	@SerializedName("message")
	private String message;

	@SerializedName("result_pdf")
	private String resultPdf;

	@SerializedName("status")
	private int status;

	public String getMessage(){
		return message;
	}

	public String getResultPdf(){
		return resultPdf;
	}

	public int getStatus(){
		return status;
	}
}
