package com.valretia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valretia.Activities.LoginActivity;
import com.valretia.MyApp;

import java.io.File;
import java.net.URLConnection;

/**
 * Small helpers shared by the screens: toasts, the app's two download folders, file names taken
 * from URLs, and the intents that open, share or send things to other apps.
 */
public class CommonUtil {

    private static final String FOLDER_HOME_WORK = "HomeWork";
    private static final String FOLDER_RESULT = "Result";

    public static void showToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * A toast can only be made on a looper thread. Calls from a background thread (the download
     * task reports a missing file from doInBackground) are posted to the main looper.
     */
    private static void toast(Context context, String msg, int length) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, length).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, length).show());
        }
    }

    /**
     * Folder of the downloaded homework. It lives in the app's external files dir, which
     * res/xml/file_paths.xml shares through the FileProvider, and needs no storage permission.
     */
    public static String getHomeWorkPath(Context context) {
        return new File(context.getExternalFilesDir(null), FOLDER_HOME_WORK).getAbsolutePath();
    }

    /**
     * Folder of the downloaded result PDFs, beside the homework one.
     */
    public static String getResultPath(Context context) {
        return new File(context.getExternalFilesDir(null), FOLDER_RESULT).getAbsolutePath();
    }

    /**
     * Last path segment of the URL: "http://h/results/marks.pdf" gives "marks.pdf".
     */
    public static String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * Extension of the URL's file name with its dot (".pdf"), or "" when the name has none. The
     * download task saves files as title + this value, and the screens look them up the same way.
     */
    public static String getFileExtension(String url) {
        String fileName = getFileName(url);
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot) : "";
    }

    /**
     * Opens the file in whichever app handles its type. Callers may pass the application
     * context, so the intent is started as a new task.
     */
    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) type = "*/*";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares the result PDF through the system chooser; the receiving app reads it through the
     * FileProvider grant.
     */
    public static void shareResult(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share result"));
    }

    /**
     * Forgets the stored user and opens login as the only screen, flagged so that its back
     * leads to the dashboard.
     */
    public static void logout(Activity activity) {
        MyApp.prefUtil.clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(Constant.KEY_IS_LOGOUT, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens a WhatsApp chat with the number, in the app if installed, else on the web.
     */
    public static void sendToWhatsapp(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + mobile));
        context.startActivity(intent);
    }
}
