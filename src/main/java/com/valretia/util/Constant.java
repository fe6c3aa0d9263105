/*
 * Shared constants: three Android runtime permission names and the string keys that label values
 * passed between screens, such as exam, video and result details and the profile-update and logout
 * flags.
 */
package com.valretia.util;

import android.Manifest;

public class Constant {

    /**
     * These come from android.Manifest, so they can be passed together as one array to
     * PermissionUtil.checkPermission.
     */
    public static final String PERM_CALL = Manifest.permission.CALL_PHONE;
    public static final String PERM_WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERM_READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    public static final String KEY_EXAM_ID = "examId";
    public static final String KEY_EXAM_NAME = "examName";

    public static final String KEY_VIDEO_URL = "keyVideoUrl";
    public static final String KEY_YOUTUBE_URL = "keyYoutubeUrl";

    public static final String KEY_TOTAL_QUE = "totalQue";
    public static final String KEY_TOTAL_MARK = "totalMark";
    public static final String KEY_MARK = "mark";
    public static final String KEY_IS_FROM_EXAM = "isFromExam";

    public static final String KEY_IS_FROM_VIDEO_TUT = "isFromVideoTut";

    public static final String KEY_RESULT_PDF = "resultPdf";

    public static final String KEY_IS_PROFILE_UPDATE = "keyIsProfileUpdate";
    public static final String KEY_IS_LOGOUT = "keyIsLogout";
}
