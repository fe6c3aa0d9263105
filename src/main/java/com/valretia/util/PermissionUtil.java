/*
 * Checks and requests Android runtime permissions for one activity, and can open the app's system
 * settings page. checkPermission records which of the given permissions are not granted and
 * requests only those under REQ_PERMISSION_CODE. The activity then receives the outcome in its own
 * permission-result callback.
 */
package com.valretia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionUtil {
    public static final int REQ_PERMISSION_CODE = 1001;
    private static final String TAG = "===perm";
    private Activity activity;
    private String[] perm;
    private ArrayList<String> listPermNeeded;
    private AlertDialog alert;
    private OpenPermSetting openPermSetting;

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only if every permission was already granted. On false the request is in flight
     * and the answer arrives later. An empty array returns true.
     */
    public boolean checkPermission(String[] permission) {
        perm = permission;
        boolean result = isCheck(permission);
        if (!result) {
            activity.requestPermissions(listPermNeeded.toArray(new String[listPermNeeded.size()]), REQ_PERMISSION_CODE);
        }
        return result;
    }

    public boolean isCheck(String[] permission) {
        // Rebuilt on every call, so checkPermission requests only what this latest check found
        // missing.
        listPermNeeded = new ArrayList<>();
        for (String p : permission) {
            int permGranted = ActivityCompat.checkSelfPermission(activity, p);
            if (permGranted != PackageManager.PERMISSION_GRANTED)
                listPermNeeded.add(p);
        }
        if (!listPermNeeded.isEmpty()) return false;
        return true;
    }

    /**
     * Returns true at the first permission for which shouldShowRequestPermissionRationale is true,
     * and false otherwise.
     */
    public boolean isPermBlockedOrDeny(String[] permission) {
        for (String p : permission) {
            boolean blockedOrDeny = ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            if (blockedOrDeny) {
                Log.d(TAG, "Test::denied" + p);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the app's detail page in the system settings, where the user can grant permissions by
     * hand.
     */
    public void openAppPerm() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public void setOnOpenPermSetting(OpenPermSetting openPermSetting) {
        this.openPermSetting = openPermSetting;
    }

    public interface OpenPermSetting {
        void onPermSetting();
    }
}
