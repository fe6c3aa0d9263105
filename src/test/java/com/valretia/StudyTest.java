/*
 * Exercises the study screens against the local API server: the video list and its links, profile
 * update and logout, homework download behind the storage permission, and sending homework to a
 * mobile number. It also checks how the video, homework and exam lists show an empty answer or an
 * unreachable server. Screens are launched one at a time and linked by hand: an intent that one
 * screen started is passed to launch for the next, and a result goes back through receiveResult.
 * The list checks share assertListScreensShow, and the server-down test changes the API URL system
 * property and then restores it.
 */
package com.valretia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.valretia.Activities.ExamListActivity;
import com.valretia.Activities.HomeWorkListActivity;
import com.valretia.Activities.LoginActivity;
import com.valretia.Activities.ProfileActivity;
import com.valretia.Activities.VideoActivity;
import com.valretia.dialog.CommonDialog;
import com.valretia.dialog.DownloadingProgressDialog;
import com.valretia.dialog.SendHomeworkDialog;
import com.valretia.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** Jobs 15 to 18 (videos, profile and logout, homework, sending homework) and the list screens' errors. */
public class StudyTest extends ApiTestBase {

    @Test
    public void videosOfTheUsersSemOpenTheirLinks() throws Exception {
        loginSeedUser();
        VideoActivity videos = launch(new Intent(app(), VideoActivity.class));
        RecyclerView list = listOf(videos, R.id.rv_videos, 2);
        // The server returns the videos for the user's department and sem/std in seed order.
        assertEquals("Introduction to Arrays 12:40", rowText(list, 0, R.id.tv_video_title) + " " + rowText(list, 0, R.id.tv_video_duration));
        assertEquals("Pointers in C 18:05", rowText(list, 1, R.id.tv_video_title) + " " + rowText(list, 1, R.id.tv_video_duration));
        row(list, 0).performClick();
        Intent youtube = next(videos);
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        // A row that has a youtube_url opens it with an ACTION_VIEW intent.
        assertEquals("https://www.youtube.com/watch?v=arrays101", youtube.getDataString());
        row(list, 1).performClick();
        // The second row's link is an absolute URL, which the server passes through unchanged, and
        // the row opens that URL.
        assertEquals("https://media.example.org/bca/pointers.mp4", next(videos).getDataString());
    }

    @Test
    public void profileUpdateReloadsVideosAndLogoutClearsTheUser() throws Exception {
        loginNewUser(1, 1);
        String name = MyApp.prefUtil.getFullName();
        VideoActivity videos = launch(new Intent(app(), VideoActivity.class));
        listOf(videos, R.id.rv_videos, 2);
        click(videos, R.id.iv_user);
        ShadowActivity.IntentForResult toProfile = shadowOf(videos).getNextStartedActivityForResult();
        ProfileActivity profile = launch(toProfile.intent);
        Spinner dept = profile.findViewById(R.id.spinner_dept), sem = profile.findViewById(R.id.spinner_sub_dept);
        // The sem/std spinner is filled by a server call for the selected department; waiting for
        // three entries with Sem 1 selected keeps the test from reading it too early.
        until(() -> sem.getCount() == 3 && "Sem 1".equals(sem.getSelectedItem()));
        assertEquals(name, text(profile, R.id.edt_full_name));
        assertEquals("BCA", dept.getSelectedItem());

        ((EditText) profile.findViewById(R.id.edt_full_name)).setText("Meera Shah");
        sem.setSelection(1);
        // Index 1 is Sem 2, and idle lets the selection listener run before update reads the
        // choice.
        idle();
        click(profile, R.id.btn_update);
        // The update button shows again when the request has ended.
        until(() -> shown(profile, R.id.btn_update));
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // The preferences now hold the new name and sem/std 2.
        assertEquals("Meera Shah 2 Sem 2", MyApp.prefUtil.getFullName() + " " + MyApp.prefUtil.getSubDeptId()
                + " " + MyApp.prefUtil.getSubDeptName());
        profile.onBackPressed();
        Intent result = shadowOf(profile).getResultIntent();
        assertTrue(result.getBooleanExtra("keyIsProfileUpdate", false));
        // Passes the profile screen's result code and intent back to the video screen;
        // keyIsProfileUpdate makes it fetch again for sem/std 2, which has one video.
        shadowOf(videos).receiveResult(toProfile.intent, shadowOf(profile).getResultCode(), result);
        RecyclerView list = listOf(videos, R.id.rv_videos, 1);
        assertEquals("Normalization", rowText(list, 0, R.id.tv_video_title));

        click(videos, R.id.iv_user);
        ProfileActivity again = launch(next(videos));
        until(() -> ((Spinner) again.findViewById(R.id.spinner_sub_dept)).getCount() > 0);
        click(again, R.id.btn_logout);
        assertFalse(MyApp.prefUtil.isLoggedIn());
        // Logout clears the stored user, so getFullName returns an empty string.
        assertEquals("", MyApp.prefUtil.getFullName());
        Intent toLogin = next(again);
        assertOpens(LoginActivity.class, toLogin);
        assertTrue(toLogin.getBooleanExtra("keyIsLogout", false));
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeworkDownloadsAfterThePermissionThenOpensTheSavedFile() throws Exception {
        loginSeedUser();
        HomeWorkListActivity homework = launch(new Intent(app(), HomeWorkListActivity.class));
        RecyclerView list = listOf(homework, R.id.rv_home_work, 2);
        assertEquals("Data Structures Worksheet", rowText(list, 0, R.id.tv_hw_title));
        assertEquals("Arrays and linked lists, questions 1 to 10.", rowText(list, 0, R.id.tv_hw_description));
        assertEquals("C Programming Assignment", rowText(list, 1, R.id.tv_hw_title));

        row(list, 0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(homework).getLastRequestedPermission();
        // The first tap only asks for storage permission, with code 1001.
        assertEquals(1001, asked.requestCode);
        assertArrayEquals(STORAGE, asked.requestedPermissions);
        // Refused: the settings dialog says why, and its OK opens this app's settings.
        answerPermissions(homework, false, STORAGE);
        CommonDialog settings = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("Storage access needed", settings.tvTitle.getText().toString());
        assertTrue(settings.tvMsg.getText().toString().startsWith("Storage access is needed to save files."));
        click(settings.findViewById(R.id.tv_pos));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(homework).getAction());

        row(list, 0).performClick();
        answerPermissions(homework, true, STORAGE);
        DownloadingProgressDialog progress = (DownloadingProgressDialog) ShadowDialog.getLatestDialog();
        // The dialog shows its buttons when the download ends, so the file is complete before it
        // is read.
        until(() -> progress.clBtnsLayout.getVisibility() == View.VISIBLE);
        // The file is named after the homework title plus .txt and is stored in the homework
        // folder.
        File saved = new File(CommonUtil.getHomeWorkPath(homework), "Data Structures Worksheet.txt");
        // The saved text must equal the text of the file the server serves from its files folder.
        assertEquals(Files.readString(new File("stubs/apiserver/files/ds_worksheet.txt").toPath()), Files.readString(saved.toPath()));
        assertEquals(View.GONE, progress.clProgressLayout.getVisibility());
        assertEquals(saved.getAbsolutePath(), progress.tvFileName.getText().toString());
        click(progress.findViewById(R.id.tv_pos));
        Intent open = next(homework);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file opens through the app's FileProvider content URI, with the space in the title
        // encoded as %20.
        assertTrue(open.getDataString().startsWith("content://com.valretia.fileprovider/"));
        assertTrue(open.getDataString().endsWith("/HomeWork/Data%20Structures%20Worksheet.txt"));
        assertFalse(progress.isShowing());

        // A third tap finds the saved file: it shows a toast, opens the same URI again and creates
        // no new dialog, so the latest dialog is still the download one.
        row(list, 0).performClick();
        assertEquals(homework.getString(R.string.homework_already_downloaded), ShadowToast.getTextOfLatestToast());
        assertEquals(open.getData(), next(homework).getData());
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sendHomeworkChecksTheNumberThenOpensWhatsApp() throws Exception {
        loginSeedUser();
        HomeWorkListActivity homework = launch(new Intent(app(), HomeWorkListActivity.class));
        listOf(homework, R.id.rv_home_work, 2);
        click(homework, R.id.iv_user);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SendHomeworkDialog);
        EditText mobile = dialog.findViewById(R.id.edt_mobile);
        click(dialog.findViewById(R.id.tv_pos));
        // An empty number gets the enter_mobile error.
        assertEquals(homework.getString(R.string.enter_mobile), mobile.getError().toString());
        mobile.setText("98765");
        click(dialog.findViewById(R.id.tv_pos));
        // Five digits get incorrect_mobile_num; the dialog stays open and nothing is started.
        assertEquals(homework.getString(R.string.incorrect_mobile_num), mobile.getError().toString());
        assertTrue(dialog.isShowing());
        assertNull(next(homework));
        mobile.setText("9123456780");
        // Ten digits pass and go into the link's phone parameter, and the dialog closes.
        click(dialog.findViewById(R.id.tv_pos));
        Intent whatsapp = next(homework);
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=9123456780", whatsapp.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** Video, homework and exam lists for a department/sem the server has nothing for, or with no server. */
    private static void assertListScreensShow(String video, String homework, String exam) throws Exception {
        // Each row holds the screen class, its list's view id and the expected message.
        Object[][] screens = {{VideoActivity.class, R.id.rv_videos, video},
                {HomeWorkListActivity.class, R.id.rv_home_work, homework}, {ExamListActivity.class, R.id.rv_exam, exam}};
        for (Object[] screen : screens) {
            Activity activity = launch(new Intent(app(), (Class<?>) screen[0]));
            // The progress bar hides when the call has ended, whether it succeeded or failed.
            until(() -> !shown(activity, R.id.progress));
            assertTrue(shown(activity, R.id.tv_empty_msg));
            assertEquals(screen[2], text(activity, R.id.tv_empty_msg));
            // The list itself must be hidden, not just empty.
            assertFalse(shown(activity, (int) screen[1]));
        }
    }

    @Test
    public void listsShowTheServersMessageWhenItHasNothing() throws Exception {
        // This B.Ed login's department and sem/std have no videos, homework or exams, so each list
        // call returns status 0 with its own empty message.
        MyApp.prefUtil.setLoginData(1, "Asha Verma", SEED_MOBILE, 3, 6, "B.Ed", "Year 1");
        assertListScreensShow("No video found", "No homework found", "No exam found");
    }

    @Test
    public void listsShowTheApiErrorWhenTheServerIsDown() throws Exception {
        loginSeedUser();
        int closedPort;
        // Port 0 takes a free loopback port; closing the socket right away leaves that port with
        // nothing listening, so connections to it fail.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Points the API base URL at that closed port for the screens launched below.
        System.setProperty("valretia.api.url", "http://127.0.0.1:" + closedPort + "/");
        try {
            String error = app().getString(R.string.api_error_msg);
            assertListScreensShow(error, error, error);
        } finally {
            // Restoring the URL in finally keeps a failure here from leaving later tests pointed
            // at the closed port.
            System.setProperty("valretia.api.url", server.getBaseUrl());
        }
    }
}
