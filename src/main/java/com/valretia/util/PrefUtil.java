/*
 * Stores the logged-in user's id, name, mobile number and department ids and names in a private
 * SharedPreferences file. setLoginData writes all seven values after login. Each getter returns 0
 * or an empty string when nothing is stored, and a stored user id above zero is what counts as
 * logged in.
 */
package com.valretia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_FULL_NAME = "fullName";
    private static final String KEY_MOBILE_NO = "mobileNo";
    private static final String KEY_DEPT_ID = "deptId";
    private static final String KEY_SUB_DEPT_ID = "subDeptId";
    private static final String KEY_DEPT_NAME = "deptName";
    private static final String KEY_SUB_DEPT_NAME = "subDeptName";

    private SharedPreferences preferences;
    /**
     * Every setter reuses this one editor, and each commit writes only the changes staged since
     * the previous one.
     */
    private SharedPreferences.Editor editor;


    public PrefUtil(Context context) {
        preferences = context.getSharedPreferences("pref_adarsh_campus", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    //for login
    public void setLoginData(int userId, String fullName, String mobileNo,
                             int deptId, int subDeptId, String deptName, String subDeptName) {
        // Each setter commits on its own, so this makes seven separate synchronous disk writes
        // rather than one atomic save.
        setUserId(userId);
        setFullName(fullName);
        setMobile(mobileNo);
        setDeptId(deptId);
        setSubDeptId(subDeptId);
        setDeptName(deptName);
        setSubDeptName(subDeptName);
    }


    public void clear() {
        // apply writes to disk asynchronously, unlike the setters' synchronous commit. Afterwards
        // getUserId returns 0, so isLoggedIn is false.
        editor.clear();
        editor.apply();
    }

    public void setUserId(int userId) {
        editor.putInt(KEY_USER_ID, userId).commit();
    }

    public int getUserId() {
        return preferences.getInt(KEY_USER_ID, 0);
    }

    public void setDeptId(int deptId) {
        editor.putInt(KEY_DEPT_ID, deptId).commit();
    }

    public int getDeptId() {
        return preferences.getInt(KEY_DEPT_ID, 0);
    }

    public void setSubDeptId(int subDeptId) {
        editor.putInt(KEY_SUB_DEPT_ID, subDeptId).commit();
    }

    public int getSubDeptId() {
        return preferences.getInt(KEY_SUB_DEPT_ID, 0);
    }

    public void setFullName(String fullName) {
        editor.putString(KEY_FULL_NAME, fullName).commit();
    }

    public String getFullName() {
        return preferences.getString(KEY_FULL_NAME, "");
    }

    public void setMobile(String mobile) {
        editor.putString(KEY_MOBILE_NO, mobile).commit();
    }

    public String getMobile() {
        return preferences.getString(KEY_MOBILE_NO, "");
    }

    public void setDeptName(String deptName) {
        editor.putString(KEY_DEPT_NAME, deptName).commit();
    }

    public String getDeptName() {
        return preferences.getString(KEY_DEPT_NAME, "");
    }

    public void setSubDeptName(String subDeptName) {
        // SharedPreferences treats putString with null as a removal, so after a null name
        // getSubDeptName returns an empty string.
        editor.putString(KEY_SUB_DEPT_NAME, subDeptName).commit();
    }

    public String getSubDeptName() {
        return preferences.getString(KEY_SUB_DEPT_NAME, "");
    }

    public boolean isLoggedIn() {
        // A stored id of zero or below counts as logged out.
        return getUserId() > 0;
    }
}
