/*
 * Retrofit service declaration in which each method maps to one HTTP request and returns a Call.
 * Nothing is sent until the caller executes or enqueues that Call. The POST methods take their
 * relative path from EndPoint, and Retrofit resolves that path against the configured base URL.
 * Their arguments go out as form-urlencoded fields, and the body is parsed into the stated type.
 */
package com.valretia.retrofit;

import com.valretia.pojo.AllDeptPojo.AllDeptPojo;
import com.valretia.pojo.examList.ExamListPojo;
import com.valretia.pojo.homeWork.HomeWorkPojo;
import com.valretia.pojo.login.LoginPojo;
import com.valretia.pojo.queList.QueListPojo;
import com.valretia.pojo.result.ResultPojo;
import com.valretia.pojo.subDept.SubDeptPojo;
import com.valretia.pojo.videoListPojo.VideoListPojo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET
    Call<AllDeptPojo> getAllDept(@Url String url);

    @FormUrlEncoded
    @POST(EndPoint.EP_SUB_DEPT)
    Call<SubDeptPojo> getSubDept(@Field("department_id") int departmentId);

    /**
     * Returns a raw JsonObject instead of a typed wrapper, so callers read the reply's keys by
     * name.
     */
    @FormUrlEncoded
    @POST(EndPoint.EP_SIGN_UP)
    Call<JsonObject> signUp(@Field("full_name") String full_name,
                            @Field("mobile_no") String mobile_no,
                            @Field("department_id") int department_id,
                            @Field("semstd_id") int semstd_id,
                            @Field("password") String password);

    /**
     * Sends the same profile fields as signUp plus user_id, and leaves out the password.
     */
    @FormUrlEncoded
    @POST(EndPoint.EP_UPDATE_PROFILE)
    Call<JsonObject> updateProfile(@Field("user_id") int user_id,
                            @Field("full_name") String full_name,
                            @Field("mobile_no") String mobile_no,
                            @Field("department_id") int department_id,
                            @Field("semstd_id") int semstd_id);


    /**
     * The reply is parsed into LoginPojo.
     */
    @FormUrlEncoded
    @POST(EndPoint.EP_LOGIN)
    Call<LoginPojo> login(@Field("mobile_no") String mobile_no,
                          @Field("password") String password);

    @FormUrlEncoded
    @POST(EndPoint.EP_HOME_WORK)
    Call<HomeWorkPojo> getHomeWorkList(@Field("department_id") int department_id,
                                       @Field("semstd_id") int semstd_id);

    /**
     * Sends user_id alongside department_id and semstd_id, so the request identifies the user as
     * well as the department and semstd.
     */
    @FormUrlEncoded
    @POST(EndPoint.EP_EXAM_LIST)
    Call<ExamListPojo> getExamList(@Field("user_id") int user_id,
                                   @Field("department_id") int department_id,
                                   @Field("semstd_id") int semstd_id);

    @FormUrlEncoded
    @POST(EndPoint.EP_VIDEO_LIST)
    Call<VideoListPojo> getVideoList(@Field("department_id") int department_id,
                                     @Field("semstd_id") int semstd_id);
    /**
     * exam_id is sent as a String, matching ResultItem.getExamId in the exam list.
     */
    @FormUrlEncoded
    @POST(EndPoint.EP_QUESTION_LIST)
    Call<QueListPojo> getQueList(@Field("exam_id") String exam_id);

    /**
     * Scores go out as ints. For example, mark 7 and total_mark 10 are encoded into the body as
     * mark=7&total_mark=10, along with exam_id and user_id.
     */
    @FormUrlEncoded
    @POST(EndPoint.EP_GEN_RESULT)
    Call<ResultPojo> getResult(@Field("exam_id") String exam_id,
                               @Field("user_id") int user_id,
                               @Field("mark") int mark,
                               @Field("total_mark") int total_mark);

}
