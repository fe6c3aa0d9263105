/*
 * Signs a user in with a mobile number and password, then opens the screen chosen by the boolean
 * extras it was started with. onCreate reads the three flags and sets up a clickable sign-up link;
 * a tap on login validates the fields and calls the login API through Retrofit. On a status of 1
 * the returned user data is saved through MyApp.prefUtil, the next activity starts and this one
 * finishes; every other outcome restores the button and shows a toast. A forgot-password link
 * opens ForgetPasswordDialog.
 */
package com.valretia.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.MyApp;
import com.valretia.R;
import com.valretia.custom.textview.Medium;
import com.valretia.custom.textview.Regular;
import com.valretia.dialog.CommonDialog;
import com.valretia.dialog.ForgetPasswordDialog;
import com.valretia.pojo.login.Data;
import com.valretia.pojo.login.LoginPojo;
import com.valretia.retrofit.RetrofitClient;
import com.valretia.util.CommonUtil;
import com.valretia.util.Constant;
import com.valretia.util.PermissionUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_pass)
    EditText edtPass;
    @BindView(R.id.tv_sign_up)
    Regular tvSignUp;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * These three flags come from the intent extras and default to false; they choose the
     * destination after login, and isFromLogout also changes what back does.
     */
    private boolean isFromLogout;
    private boolean isFromVideoTut;
    private boolean isFromExam;
    private static final String TAG = "===login";
    private PermissionUtil permissionUtil;
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        isFromLogout = getIntent().getBooleanExtra(Constant.KEY_IS_LOGOUT, false);
        isFromVideoTut = getIntent().getBooleanExtra(Constant.KEY_IS_FROM_VIDEO_TUT, false);
        isFromExam = getIntent().getBooleanExtra(Constant.KEY_IS_FROM_EXAM, false);

        initUI();
    }

    private void initUI() {

        setSignUpText();
    }

    private void setSignUpText() {
        tvTitle.setText(getString(R.string.login));
        String str = getString(R.string.sign_up_msg);
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Sign-up opens on top of this screen without finishing it.
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            }
        };
        // Both spans cover the last seven characters of sign_up_msg, so that string needs at least
        // seven characters or setSpan throws; the size span enlarges that part by a tenth.
        spannableString.setSpan(new RelativeSizeSpan(1.1f), spannableString.length() - 7, spannableString.length(), 0);
        spannableString.setSpan(clickableSpan, spannableString.length() - 7, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignUp.setText(spannableString);
        // Without LinkMovementMethod the clickable span would not receive taps.
        tvSignUp.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.btn_login, R.id.tv_forgot_pass, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forgot_pass:
                ForgetPasswordDialog forgetPasswordDialog = new ForgetPasswordDialog(this);
                forgetPasswordDialog.show();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private void login() {
        String mobileNum = edtMobile.getText().toString();
        String pass = edtPass.getText().toString();

        // Nothing is sent until every field passes; the failing field shows its own error.
        if (isDoneAllField(mobileNum, pass)) {
            callLoginApi(mobileNum, pass);

        }
    }

    private void callLoginApi(String mobileNum, String pass) {
        loader(true, null);
        RetrofitClient.getApiInterface().login(mobileNum, pass).enqueue(new Callback<LoginPojo>() {
            @Override
            public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LoginPojo pojo = response.body();
                    // A successful HTTP response can still report failure; any status other than 1
                    // shows the server's message and brings the button back.
                    if (pojo.getStatus() == 1) {
                        Data data = pojo.getData();
                        // The user, department and semester ids arrive as strings and are parsed
                        // to int; a non-numeric value throws NumberFormatException inside this
                        // callback.
                        MyApp.prefUtil.setLoginData(Integer.parseInt(data.getUserId()),
                                data.getFullName(), data.getMobileNo(), Integer.parseInt(data.getDepartmentId()),
                                Integer.parseInt(data.getSemstdId()), data.getDepartmentName(),
                                data.getSemstdName());
                        CommonUtil.showToast(getApplicationContext(), pojo.getMessage());
                        // Logout and video-tutorial starts both go to VideoActivity, the exam flag
                        // is checked next, and HomeWorkListActivity is the default; finish removes
                        // the login screen from the back stack.
                        if (isFromLogout || isFromVideoTut)
                            startActivity(new Intent(LoginActivity.this, VideoActivity.class));
                        else if (isFromExam)
                            startActivity(new Intent(LoginActivity.this, ExamListActivity.class));
                        else
                            startActivity(new Intent(LoginActivity.this, HomeWorkListActivity.class));
                        finish();
                    } else {
                        loader(false, pojo.getMessage());
                    }
                } else {
                    loader(false, getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onFailure(Call<LoginPojo> call, Throwable t) {
                loader(false, getString(R.string.api_error_msg));
            }
        });

    }

    /**
     * Checks in order and stops at the first failure: an empty mobile, a mobile under ten
     * characters, then an empty password. For example "98765" has length 5, fails the length
     * check, and the password is not examined. Only the mobile's length is checked, not its
     * characters.
     */
    private boolean isDoneAllField(String mobile, String pass) {
        if (mobile.isEmpty()) {
            edtMobile.setError(getString(R.string.enter_mobile));
            return false;
        } else if (mobile.length() < 10) {
            edtMobile.setError(getString(R.string.incorrect_mobile_num));
            return false;
        } else if (pass.isEmpty()) {
            edtPass.setError(getString(R.string.enter_pass));
            return false;
        } else {
            return true;
        }
    }

    private void loader(boolean isDoProgress, String msg) {

        progress.setVisibility(isDoProgress ? View.VISIBLE : View.GONE);
        // Hiding the button while the spinner shows keeps a second request from starting; every
        // response path calls loader(false, ...) to show it again.
        btnLogin.setVisibility(isDoProgress ? View.GONE : View.VISIBLE);
        if (msg != null) {
            CommonUtil.showToast(this, msg);
        }
    }

    @Override
    public void onBackPressed() {
        // When started from logout, back finishes this screen and opens DashboardActivity instead
        // of the default back behaviour.
        if (isFromLogout) {
            finish();
            startActivity(new Intent(this, DashboardActivity.class));
        } else
            super.onBackPressed();
    }
}
