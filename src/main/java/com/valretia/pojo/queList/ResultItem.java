/*
 * Gson-mapped question with a title, four option texts, an answer text, and question and exam ids.
 * isAnsTrue is the only field that can change after parsing.
 */
package com.valretia.pojo.queList;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	/**
	 * A primitive boolean, so it reads false when the JSON lacks is_ans_true.
	 */
	@SerializedName("is_ans_true")
	private boolean isAnsTrue;

	@SerializedName("option_4")
	private String option4;

	@SerializedName("option_2")
	private String option2;

	@SerializedName("option_3")
	private String option3;

	@SerializedName("answer")
	private String answer;

	@SerializedName("title")
	private String title;

	@SerializedName("question_id")
	private String questionId;

	@SerializedName("option_1")
	private String option1;

	@SerializedName("exam_id")
	private String examId;

	public boolean isAnsTrue() {
		return isAnsTrue;
	}

	/**
	 * Overwrites the parsed flag on this same object; no other field in the class has a setter.
	 */
	public void setAnsTrue(boolean ansTrue) {
		isAnsTrue = ansTrue;
	}

	public String getOption4(){ return option4; }

	public String getOption2(){
		return option2;
	}

	public String getOption3(){
		return option3;
	}

	/**
	 * Returns the answer text as sent. Nothing in this class compares it with option1 to option4.
	 */
	public String getAnswer(){ return answer; }

	public String getTitle(){
		return title;
	}

	public String getQuestionId(){
		return questionId;
	}

	public String getOption1(){
		return option1;
	}

	public String getExamId(){
		return examId;
	}
}
