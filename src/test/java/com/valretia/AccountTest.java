/*
 * Drives the login and sign-up screens against the stub API server and checks what follows each
 * answer: the next started intent, toasts, field errors and the login state in MyApp.prefUtil. API
 * answers arrive off the main thread, so every network step is followed by until, which runs the
 * main looper until the screen finishes or a toast shows. Most tests log in as the seed user with
 * mobile SEED_MOBILE and password "secret". Sign-up tests use uniqueMobile so that users made
 * earlier on the same server never clash.
 */
package com.valretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valretia.Activities.DashboardActivity;
import com.valretia.Activities.ExamListActivity;
import com.valretia.Activities.HomeWorkListActivity;
import com.valretia.Activities.LoginActivity;
import com.valretia.Activities.SignUpActivity;
import com.valretia.Activities.VideoActivity;
import com.valretia.dialog.ForgetPasswordDialog;
import com.valretia.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 13 (login) and 14 (sign up), and the field checks, flags and login state they rest on. */
public class AccountTest extends ApiTestBase {

    /** Created only: its onResume looks up the store's version on the network. */
    private static DashboardActivity dashboard() {
        return Robolectric.buildActivity(DashboardActivity.class).create().get();
    }

    /**
     * Fills both fields and taps login. The login itself completes later, so callers wait on
     * isFinishing or on a toast.
     */
    private static void logIn(LoginActivity login, String mobile, String pass) {
        ((EditText) login.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_pass)).setText(pass);
        click(login, R.id.btn_login);
    }

    @Test
    public void lockedButtonsLeadThroughLoginToTheirScreen() throws Exception {
        DashboardActivity dashboard = dashboard();
        // Each row holds the button id, the boolean extra the login intent must carry (null means
        // the intent has no extras at all), and the screen opened after a successful login.
        Object[][] buttons = {{R.id.btn_video_tut, "isFromVideoTut", VideoActivity.class},
                {R.id.btn_exam, "isFromExam", ExamListActivity.class},
                {R.id.btn_home_work, null, HomeWorkListActivity.class}};
        for (Object[] button : buttons) {
            click(dashboard, (int) button[0]);
            Intent toLogin = next(dashboard);
            assertOpens(LoginActivity.class, toLogin);
            // The homework button sends a bare intent, so getExtras is null rather than a bundle
            // holding a false flag.
            if (button[1] != null) assertTrue(toLogin.getBooleanExtra((String) button[1], false));
            else assertNull(toLogin.getExtras());
            LoginActivity login = launch(toLogin);
            logIn(login, SEED_MOBILE, "secret");
            // The login screen finishes only once the API has answered, so the looper must run
            // until then.
            until(login::isFinishing);
            assertOpens((Class<?>) button[2], next(login));
            PrefUtil pref = MyApp.prefUtil;
            assertEquals(1, pref.getUserId());
            // The stored fields are joined so one assertion checks them all: name, mobile,
            // department 1 "BCA" and sub-department 1 "Sem 1", all taken from the server's answer.
            assertEquals("Asha Verma|" + SEED_MOBILE + "|1 BCA|1 Sem 1", pref.getFullName() + "|" + pref.getMobile()
                    + "|" + pref.getDeptId() + " " + pref.getDeptName() + "|" + pref.getSubDeptId() + " " + pref.getSubDeptName());
            // Logging out again leaves the next button locked, so it too must lead to the login
            // screen.
            pref.clear();
        }
        LoginActivity login = launch(new Intent(app(), LoginActivity.class));
        click(login, R.id.tv_forgot_pass);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForgetPasswordDialog);
        // The dialog's positive button dismisses it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pos));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signUpFromLoginsLinkThenLogIn() throws Exception {
        LoginActivity login = launch(new Intent(app(), LoginActivity.class));
        TextView link = login.findViewById(R.id.tv_sign_up);
        Spanned text = (Spanned) link.getText();
        // The link is a single clickable span over the words "Sign Up" only. Calling its onClick
        // stands for a tap on those words.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Sign Up", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        span.onClick(link);
        SignUpActivity signUp = launch(next(login));
        Spinner dept = signUp.findViewById(R.id.spinner_dept), sem = signUp.findViewById(R.id.spinner_sub_dept);
        // The spinners are filled from the API, so the test waits until the sub-department spinner
        // has rows.
        until(() -> sem.getCount() > 0);
        assertEquals(List.of("B.Ed", "BSc", "BCA", "MSW"), rows(dept));
        // The first department, B.Ed, is selected by default and brings its two years.
        assertEquals(List.of("Year 2", "Year 1"), rows(sem));
        dept.setSelection(3); // MSW has no sem/std: B.Ed's are cleared
        until(() -> sem.getCount() == 0);
        dept.setSelection(2);
        until(() -> rows(sem).equals(List.of("Sem 3", "Sem 2", "Sem 1")));
        sem.setSelection(1);
        // With real spinner selection, the chosen "Sem 2" is reported only at layout, which idle
        // runs.
        idle();

        String mobile = uniqueMobile();
        ((EditText) signUp.findViewById(R.id.edt_full_name)).setText("Ravi Nair");
        ((EditText) signUp.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) signUp.findViewById(R.id.edt_pass)).setText("pw1");
        click(signUp, R.id.btn_sign_up);
        until(signUp::isFinishing);
        assertEquals("Sign up successful, please login", ShadowToast.getTextOfLatestToast());

        LoginActivity again = launch(new Intent(app(), LoginActivity.class));
        logIn(again, mobile, "pw1");
        until(again::isFinishing);
        // BCA at spinner row 2 is stored as department id 1, as for the seed user, and "Sem 2" at
        // row 1 as sub-department id 2.
        assertEquals("Ravi Nair 1 2 Sem 2", MyApp.prefUtil.getFullName() + " " + MyApp.prefUtil.getDeptId()
                + " " + MyApp.prefUtil.getSubDeptId() + " " + MyApp.prefUtil.getSubDeptName());
    }

    @Test
    public void loginFlagsMissingMobileThenShortMobileThenMissingPassword() throws Exception {
        LoginActivity login = launch(new Intent(app(), LoginActivity.class));
        EditText mobile = login.findViewById(R.id.edt_mobile), pass = login.findViewById(R.id.edt_pass);
        // Checks run in field order, and each click reports only the first failing field, so the
        // password error stays null until the mobile passes.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.enter_mobile), mobile.getError().toString());
        assertNull(pass.getError());
        // Nine digits: present but too short.
        mobile.setText("987654321");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.incorrect_mobile_num), mobile.getError().toString());
        assertNull(pass.getError());
        mobile.setText(SEED_MOBILE);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.enter_pass), pass.getError().toString());
        // No request was sent: the button stays visible, the progress bar hidden, and no screen is
        // started.
        assertTrue(shown(login, R.id.btn_login));
        assertFalse(shown(login, R.id.progress));
        assertNull(next(login));
    }

    @Test
    public void signUpFlagsFullNameFirst() throws Exception {
        SignUpActivity signUp = launch(new Intent(app(), SignUpActivity.class));
        // The form is tapped only once the sub-department spinner has rows.
        until(() -> ((Spinner) signUp.findViewById(R.id.spinner_sub_dept)).getCount() > 0);
        EditText name = signUp.findViewById(R.id.edt_full_name), mobile = signUp.findViewById(R.id.edt_mobile),
                pass = signUp.findViewById(R.id.edt_pass);
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.enter_full_name), name.getError().toString());
        assertNull(mobile.getError());
        name.setText("Ravi Nair");
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.enter_mobile), mobile.getError().toString());
        // Five digits gets the same "incorrect" error as the login's nine.
        mobile.setText("98765");
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.incorrect_mobile_num), mobile.getError().toString());
        assertNull(pass.getError());
        mobile.setText(uniqueMobile());
        click(signUp, R.id.btn_sign_up);
        assertEquals(signUp.getString(R.string.enter_pass), pass.getError().toString());
        assertTrue(shown(signUp, R.id.btn_sign_up));
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndTheButtonAgain() throws Exception {
        LoginActivity login = launch(new Intent(app(), LoginActivity.class));
        logIn(login, SEED_MOBILE, "wrong");
        // The toast carries the server's message for a failed login.
        until(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(login, R.id.btn_login));
        assertFalse(shown(login, R.id.progress));
        assertFalse(login.isFinishing());
        assertFalse(MyApp.prefUtil.isLoggedIn());
    }

    @Test
    public void onlyAUserIdAboveZeroCountsAsLoggedInAndClearLogsOut() {
        DashboardActivity dashboard = dashboard();
        // A user id of 0 counts as logged out, so the locked button leads to login.
        MyApp.prefUtil.setUserId(0);
        click(dashboard, R.id.btn_video_tut);
        assertOpens(LoginActivity.class, next(dashboard));
        // Stores the seed user in prefUtil directly, with no network call.
        loginSeedUser();
        click(dashboard, R.id.btn_video_tut);
        assertOpens(VideoActivity.class, next(dashboard));
        MyApp.prefUtil.clear();
        click(dashboard, R.id.btn_exam);
        assertOpens(LoginActivity.class, next(dashboard));
        // clear resets the department id to 0 and the name to the empty string.
        assertEquals(0, MyApp.prefUtil.getDeptId());
        assertEquals("", MyApp.prefUtil.getFullName());
    }

    @Test
    public void logoutFlagLeadsToVideosAheadOfExamAndBackToDashboard() throws Exception {
        // With both keyIsLogout and isFromExam set, a successful login opens VideoActivity, not
        // the exam list.
        LoginActivity login = launch(new Intent(app(), LoginActivity.class)
                .putExtra("keyIsLogout", true).putExtra("isFromExam", true));
        logIn(login, SEED_MOBILE, "secret");
        until(login::isFinishing);
        assertOpens(VideoActivity.class, next(login));

        LoginActivity afterLogout = launch(new Intent(app(), LoginActivity.class).putExtra("keyIsLogout", true));
        // Back on a login reached by logout starts the dashboard. On a plain login it only
        // finishes.
        afterLogout.onBackPressed();
        assertTrue(afterLogout.isFinishing());
        assertOpens(DashboardActivity.class, next(afterLogout));
        LoginActivity plain = launch(new Intent(app(), LoginActivity.class));
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(next(plain));
    }
}
