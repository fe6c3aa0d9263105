/*
 * Gson-mapped video entry with a title, a description, image, video and youtube_url strings, a
 * duration, ids and a status. All fields are Strings, and duration is the only one with a setter.
 */
package com.valretia.pojo.videoListPojo;

import com.google.gson.annotations.SerializedName;

public class ResultItem{

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("image")
	private String image;

	@SerializedName("video")
	private String video;

	@SerializedName("description")
	private String description;

	@SerializedName("title")
	private String title;

	/**
	 * Duration is kept as text, so it must be parsed before it is used as a number of any unit.
	 */
	@SerializedName("duration")
	private String duration;

	@SerializedName("semstd_id")
	private String semstdId;

	/**
	 * Held separately from the video and image fields. Each is filled only from its own JSON key.
	 */
	@SerializedName("youtube_url")
	private String youtubeUrl;

	@SerializedName("department_id")
	private String departmentId;

	@SerializedName("video_id")
	private String videoId;

	@SerializedName("status")
	private String status;

	public String getDuration() {
		return duration;
	}

	/**
	 * Replaces the parsed duration in place. Every other field keeps the value Gson set.
	 */
	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getYoutubeUrl() {
		return youtubeUrl;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public String getImage(){
		return image;
	}

	public String getDepartmentId(){
		return departmentId;
	}

	public String getSemstdId(){
		return semstdId;
	}

	public String getDescription(){
		return description;
	}

	public String getVideo(){
		return video;
	}

	public String getTitle(){
		return title;
	}

	public String getVideoId(){
		return videoId;
	}

	public String getStatus(){
		return status;
	}
}
