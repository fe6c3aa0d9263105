/*
 * Collects a name, mobile number, password and department choice, validates them, and posts them
 * to the sign-up endpoint through RetrofitClient. initUI sets the title and a tappable closing
 * text, and creates a DeptSelectionUtil that drives both spinners; the submit step later reads
 * that helper's idAllDept and idSubDept. A tap on the sign-up button runs signUp, then
 * isDoneAllField, then callSignUpApi. That request's asynchronous callback either closes the
 * screen on success or restores the button and shows a toast.
 */
package com.valretia.Activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.R;
import com.valretia.custom.editText.Regular;
import com.valretia.custom.textview.Medium;
import com.valretia.retrofit.RetrofitClient;
import com.valretia.util.CommonUtil;
import com.valretia.util.DeptSelectionUtil;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.tv_login_msg)
    TextView tvLoginMsg;
    @BindView(R.id.edt_full_name)
    Regular edtFullName;
    @BindView(R.id.edt_mobile)
    Regular edtMobile;
    @BindView(R.id.edt_pass)
    Regular edtPass;
    @BindView(R.id.spinner_dept)
    Spinner spinnerDept;
    @BindView(R.id.spinner_sub_dept)
    Spinner spinnerSubDept;
    @BindView(R.id.progress_dept)
    ProgressBar progressDept;
    @BindView(R.id.progress_subDept)
    ProgressBar progressSubDept;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.progress_signUp)
    ProgressBar progresSignUp;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.iv_subDone)
    ImageView ivSubDone;

    /**
     * Owns the department and sub-department spinners, their progress bars and done icons; its
     * selected ids are read only at submit time.
     */
    private DeptSelectionUtil deptSelectionUtil;
    private static final String TAG = "===signUp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.sign_up));
        setLoginText();
        deptSelectionUtil = new DeptSelectionUtil(this, spinnerDept, spinnerSubDept,
                progressDept, progressSubDept, ivDone, ivSubDone);
    }

    private void setLoginText() {
        SpannableString ss = new SpannableString(getString(R.string.login_msg));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Finishing closes this screen and returns to the activity below it in the back
                // stack.
                finish();
            }
        };
        // Both spans cover the last five characters of login_msg, so that string must be at least
        // five characters long; a 20-character message, for example, styles indices 15 to 19.
        ss.setSpan(new RelativeSizeSpan(1.1f), ss.length() - 5, ss.length(), 0);
        ss.setSpan(clickableSpan, ss.length() - 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginMsg.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvLoginMsg.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @OnClick({R.id.iv_back, R.id.btn_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_sign_up:
                signUp();
                break;
        }

    }

    private String pass;

    private void signUp() {
        String mEdtFullName = edtFullName.getText().toString();
        String mEdtMobile = edtMobile.getText().toString();
        String mEdtPass = edtPass.getText().toString();
        pass = mEdtPass;
        // Stops here when any field fails; isDoneAllField has already set the error on that field.
        if (isDoneAllField(mEdtFullName, mEdtMobile, pass)) {
            callSignUpApi(mEdtFullName, mEdtMobile, mEdtPass);
        }
    }

    private void callSignUpApi(String Name, String mobileNum, String devicePass) {
        // Hides the button while the request runs, so it cannot be tapped again until
        // signUpLoader(false, ...) brings it back.
        signUpLoader(true, null);
        final String idAllDept = deptSelectionUtil.idAllDept;
        final String idSubDept = deptSelectionUtil.idSubDept;
        // an unselected department is sent as "0"
        final String deptId = (idAllDept == null || idAllDept.length() <= 0) ? "0" : idAllDept;
        final String subDeptId = (idSubDept == null || idSubDept.length() <= 0) ? "0" : idSubDept;

        // Both ids are parsed as ints, so the helper must hold numeric strings, null or empty; an
        // empty sub-department, for example, becomes "0" and is sent as 0.
        RetrofitClient.getApiInterface().signUp(Name, mobileNum,Integer.parseInt(deptId),Integer.parseInt(subDeptId), devicePass)
        .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    signUpLoader(false, SignUpActivity.this.getString(R.string.api_error_msg));
                    return;
                }
                JsonObject mJsonObject = response.body();
                // Only a status of 1 counts as success below; any other value keeps the user on
                // the form and shows the server's message.
                int status = mJsonObject.get("status").getAsInt();
                String message = mJsonObject.get("message").getAsString();
                if (status == 1) {
                    CommonUtil.showToast(getApplicationContext(), message);
                    // The success path never calls signUpLoader, because the screen closes anyway.
                    finish();
                } else {
                    signUpLoader(false, message);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                signUpLoader(false,  SignUpActivity.this.getString(R.string.api_error_msg));
            }
        });

    }

    /**
     * The button and the progress bar swap visibility; a non-null msg is also shown as a toast.
     */
    private void signUpLoader(boolean isVisible, String msg) {
        progresSignUp.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        btnSignUp.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        if (msg != null)
            CommonUtil.showToast(this, msg);
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time. The mobile rule only demands at least ten characters: "98765" fails, while an
     * 11-character value passes.
     */
    private boolean isDoneAllField(String mEdtFullName, String mEdtMobile, String mEdtPass) {
        if (mEdtFullName.isEmpty()) {
            edtFullName.setError(getString(R.string.enter_full_name));
            return false;
        }
        if (mEdtMobile.isEmpty()) {
            edtMobile.setError(getString(R.string.enter_mobile));
            return false;
        }
        if (mEdtMobile.length() < 10) {
            edtMobile.setError(getString(R.string.incorrect_mobile_num));
            return false;
        }
        if (mEdtPass.isEmpty()) {
            edtPass.setError(getString(R.string.enter_pass));
            return false;
        }
        return true;
    }
}
