/*
 * Shows and edits the signed-in user's profile: the name and mobile come from MyApp.prefUtil, and
 * the department and sub-department spinners are driven by DeptSelectionUtil. The update button
 * checks the name, then sends it with the chosen department ids through RetrofitClient. When the
 * reply's status is 1, the same values are written back to prefUtil and isProfileUpdated is set.
 * Leaving by back or iv_back always returns RESULT_OK carrying that flag, so the caller can decide
 * whether to refresh. Logout is handed to CommonUtil.
 */
package com.valretia.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.MyApp;
import com.valretia.R;
import com.valretia.custom.editText.Regular;
import com.valretia.custom.textview.Medium;
import com.valretia.retrofit.RetrofitClient;
import com.valretia.util.CommonUtil;
import com.valretia.util.Constant;
import com.valretia.util.DeptSelectionUtil;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {

    private static final String TAG = "===profile";
    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.edt_full_name)
    Regular edtFullName;
    @BindView(R.id.edt_mobile)
    Regular edtMobile;
    @BindView(R.id.spinner_dept)
    Spinner spinnerDept;
    @BindView(R.id.spinner_sub_dept)
    Spinner spinnerSubDept;
    @BindView(R.id.progress_update)
    ProgressBar progressUpdate;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.iv_subDone)
    ImageView ivSubDone;
    @BindView(R.id.progress_dept)
    ProgressBar progressDept;
    @BindView(R.id.progress_subDept)
    ProgressBar progressSubDept;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    /**
     * Holds the current spinner choices (idAllDept, idSubDept, deptName, subDeptName), which are
     * read both when the request is built and when the success reply is saved.
     */
    private DeptSelectionUtil deptSelectionUtil;
    /**
     * Captured in update() and reused inside the callback, so the name saved to prefUtil is the
     * one that was sent, not whatever the field holds when the reply arrives.
     */
    private String fullName;
    /**
     * Set only after a reply with status 1, and reported to the caller in onBackPressed.
     */
    private boolean isProfileUpdated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Must run before initUI, because initUI reads the bound views, which are null until
        // binding.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.profile));
        edtFullName.setText(MyApp.prefUtil.getFullName());
        edtMobile.setText(MyApp.prefUtil.getMobile());
        deptSelectionUtil = new DeptSelectionUtil(this, spinnerDept, spinnerSubDept, progressDept, progressSubDept, ivDone, ivSubDone);
        // When DeptSelectionUtil invokes these callbacks, the spinners are preselected with the
        // ids stored in prefUtil, passed as strings.
        deptSelectionUtil.setOnApiCalledListener(new DeptSelectionUtil.DeptSelection() {
            @Override
            public void onCalledDeptApi() {
                deptSelectionUtil.deptSelection(String.valueOf(MyApp.prefUtil.getDeptId()));
            }

            @Override
            public void onCalledSubDeptApi() {
                deptSelectionUtil.subDeptSelection(String.valueOf(MyApp.prefUtil.getSubDeptId()));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_update, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_logout:
                CommonUtil.logout(this);
                break;
            case R.id.btn_update:
                update();
                break;
        }
    }

    private void update() {
        fullName = edtFullName.getText().toString();
        // Only an empty string is rejected; a name of spaces passes and is sent as is.
        if (fullName.isEmpty()) {
            edtFullName.setError(getString(R.string.enter_full_name));
            return;
        }
        callUpdateApi();
    }

    private void callUpdateApi() {
        // Hides the update button while the request runs, so it cannot be tapped again before the
        // reply; null means no toast yet.
        updateLoader(true, null);
        Log.d(TAG, "callUpdateApi: dId::" + deptSelectionUtil.idAllDept);
        Log.d(TAG, "callUpdateApi: sId::" + deptSelectionUtil.idSubDept);
        Log.d(TAG, "callUpdateApi: uId::" + MyApp.prefUtil.getUserId());
        // The mobile number comes from prefUtil, not edtMobile. Both department ids are held as
        // strings and parsed here, so they must hold decimal integers.
        Call<JsonObject> call = RetrofitClient.getApiInterface().updateProfile(MyApp.prefUtil.getUserId(), fullName, MyApp.prefUtil.getMobile(),
                Integer.parseInt(deptSelectionUtil.idAllDept), Integer.parseInt(deptSelectionUtil.idSubDept));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a successful HTTP reply with a body is read, and it must carry "status" and
                // "message" keys.
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject jsonObject = response.body();
                    int status = jsonObject.get("status").getAsInt();
                    String message = jsonObject.get("message").getAsString();
                    // A status of 1 means the update was accepted; any other value only shows the
                    // server's message and leaves prefUtil unchanged.
                    if (status == 1) {
                        updateLoader(false, message);
                        // Keeps the user id and mobile already stored and replaces the name, ids
                        // and department names with what was just sent.
                        MyApp.prefUtil.setLoginData(MyApp.prefUtil.getUserId(), fullName, MyApp.prefUtil.getMobile(),
                                Integer.parseInt(deptSelectionUtil.idAllDept), Integer.parseInt(deptSelectionUtil.idSubDept),
                                deptSelectionUtil.deptName, deptSelectionUtil.subDeptName);
                        isProfileUpdated = true;
                    } else {
                        updateLoader(false, message);
                    }
                } else {
                    updateLoader(false, getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                updateLoader(false, getString(R.string.api_error_msg));
            }
        });
    }

    /**
     * Swaps the progress bar and the update button; a non-null msg is also shown as a toast.
     */
    private void updateLoader(boolean isShow, String msg) {
        progressUpdate.setVisibility(isShow ? View.VISIBLE : View.GONE);
        btnUpdate.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (msg != null) {
            CommonUtil.showToast(this, msg);
        }
    }

    /**
     * Sets the result before finish() so the caller always receives KEY_IS_PROFILE_UPDATE, whether
     * or not an update succeeded.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_IS_PROFILE_UPDATE, isProfileUpdated);
        setResult(RESULT_OK, intent);
        finish();
    }

}
