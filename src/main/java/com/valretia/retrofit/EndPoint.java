/*
 * Relative path constants with no leading slash, used by ApiInterface's @POST annotations. Because
 * they are relative, Retrofit appends them to the base URL's path, which must end in a slash.
 */
package com.valretia.retrofit;

public class EndPoint {

    public static final String EP_ALL_DEPT = "department/getalldepartment";
    public static final String EP_SUB_DEPT = "semstd/getallsemstdbydepartment";
    public static final String EP_SIGN_UP = "users/signup";
    public static final String EP_UPDATE_PROFILE ="users/updateprofile";
    public static final String EP_LOGIN = "users/login";
    public static final String EP_HOME_WORK = "materials/getallmaterialbyfilter";
    public static final String EP_EXAM_LIST = "exam/getallexambyfilter";
    public static final String EP_VIDEO_LIST = "video/getallvideobyfilter";
    public static final String EP_QUESTION_LIST = "exam/getquestionbyexamid";
    public static final String EP_GEN_RESULT = "exam/generateresult";

}
