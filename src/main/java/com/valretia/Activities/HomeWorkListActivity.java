/*
 * Shows the homework list for the department and sub-department stored in MyApp.prefUtil, fetched
 * over Retrofit, and downloads or opens a tapped item's document. onCreate binds the views and
 * calls initUI, which styles the toolbar and starts callHomeWorkApi. The API callback either fills
 * the RecyclerView through setList or shows a message through loader. A row tap stores its
 * position in selectedPos and, once storage permissions pass, download either opens an existing
 * local copy or starts DownloadHomeWorkTasks behind a progress dialog. The list field holds the
 * last fetched results and is read by position in download, so it must match the adapter's data.
 */
package com.valretia.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.Adapters.AdaHomeWork;
import com.valretia.MyApp;
import com.valretia.R;
import com.valretia.asyncTasks.DownloadHomeWorkTasks;
import com.valretia.custom.textview.Medium;
import com.valretia.dialog.CommonDialog;
import com.valretia.dialog.DownloadingProgressDialog;
import com.valretia.dialog.SendHomeworkDialog;
import com.valretia.pojo.homeWork.HomeWorkPojo;
import com.valretia.pojo.homeWork.ResultItem;
import com.valretia.retrofit.RetrofitClient;
import com.valretia.util.CommonUtil;
import com.valretia.util.PermissionUtil;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeWorkListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.rv_home_work)
    RecyclerView rvHomeWork;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_empty_msg)
    Medium tvEmptyMsg;
    /**
     * Created anew on each permission check on API 23 and later; the settings dialog's OK callback
     * uses the latest instance.
     */
    private PermissionUtil permissionUtil;
    /**
     * Built only when storage permission is missing and shown from onRequestPermissionsResult on a
     * denial; it stays null until the first failed check, which is why the handler tests it for
     * null.
     */
    private CommonDialog commonDialog;
    private static final String TAG = "===homeWork";
    private DownloadingProgressDialog downloadingProgressDialog;
    /**
     * Results of the last fetch; download indexes into it with the positions the adapter reports.
     */
    private List<ResultItem> list;
    /**
     * Row tapped last, kept so onRequestPermissionsResult can start that same download after the
     * permissions are granted.
     */
    private int selectedPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_list);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.home_work));
        clToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        ivUser.setVisibility(View.VISIBLE);
        // The right toolbar icon is reused as a send button; its taps go to onViewClicked.
        ivUser.setImageResource(R.drawable.ic_send);
        ivBack.setColorFilter(ContextCompat.getColor
                (getApplicationContext(), R.color.colorWhite), PorterDuff.Mode.SRC_IN);

        callHomeWorkApi();
    }

    private void callHomeWorkApi() {
        // Shows only the spinner until the callback arrives.
        loader(true, null);

        RetrofitClient.getApiInterface().getHomeWorkList(MyApp.prefUtil.getDeptId(),
                MyApp.prefUtil.getSubDeptId()).enqueue(new Callback<HomeWorkPojo>() {
            @Override
            public void onResponse(Call<HomeWorkPojo> call, Response<HomeWorkPojo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Stored before the emptiness check, so an empty or null result still replaces
                    // the previous list.
                    list= response.body().getResult();
                    if (list != null &&
                            list.size() > 0) {
                        setList(response.body().getResult());
                    } else {
                        // An empty or null result shows the server's own message in place of the
                        // list.
                        loader(false, response.body().getMessage());
                    }
                } else {
                    // An HTTP error and an empty body show the same generic message as a network
                    // failure.
                    loader(false, getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onFailure(Call<HomeWorkPojo> call, Throwable t) {
                loader(false, getString(R.string.api_error_msg));
            }
        });
    }

    /**
     * Sets three views from two inputs: (true, null) shows only the spinner, (false, null) shows
     * only the list, and (false, msg) shows only the message. A message hides the list again after
     * the line above has shown it.
     */
    private void loader(boolean isDoProgress, String msg) {

        progress.setVisibility(isDoProgress ? View.VISIBLE : View.GONE);
        tvEmptyMsg.setVisibility(msg != null ? View.VISIBLE : View.GONE);
        rvHomeWork.setVisibility(isDoProgress ? View.GONE : View.VISIBLE);
        if (msg != null) {
            tvEmptyMsg.setText(msg);
            rvHomeWork.setVisibility(View.GONE);
        }
    }

    private void setList(List<ResultItem> arrayList) {
        // A new layout manager and adapter are set on each call; the adapter's click positions
        // index into the list field.
        rvHomeWork.setLayoutManager(new LinearLayoutManager(this));
        AdaHomeWork adaHomeWork = new AdaHomeWork(this, arrayList);
        rvHomeWork.setAdapter(adaHomeWork);
        loader(false, null);
        adaHomeWork.setOnClickListener(pos -> {
            selectedPos=pos;
            // When permissions are missing nothing downloads here; the download is retried from
            // onRequestPermissionsResult using selectedPos.
            if (isPermChecked())
                download(pos);
        });
    }

    private boolean isPermChecked() {
        // Below API 23 the storage permissions are granted at install, so the check is skipped and
        // the result is always true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionUtil = new PermissionUtil(this);
            if (!permissionUtil.checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                Log.d(TAG, "isPermChecked: if");
                // The dialog's OK button opens the app's permission settings through
                // PermissionUtil and then closes the dialog.
                commonDialog = new CommonDialog(this).setOnDialogOkBtn(() -> {
                    permissionUtil.openAppPerm();
                    commonDialog.dismiss();
                });

                return false;
            } else {
               return true;
            }
        } else {
            return true;
        }
    }

    private void download(int pos) {
        // The local name is the item's title followed by the extension getFileExtension takes from
        // the document path, inside the homework folder, so two items with the same title and
        // extension map to one file.
        File file = new File(CommonUtil.getHomeWorkPath(getApplicationContext()),
                list.get(pos).getTitle() + CommonUtil.getFileExtension(list.get(pos).getDocument()));
        // An existing file is opened with a toast instead of being downloaded again.
        if (file.exists()) {
            CommonUtil.showToast(this, getString(R.string.homework_already_downloaded));
            CommonUtil.openFile(this, file);
        } else {
            // A new dialog is created for each download and kept in the field so the completion
            // listener can update or dismiss it.
            downloadingProgressDialog = new DownloadingProgressDialog(this);
            downloadingProgressDialog.show();
            downloadingProgressDialog.tvFileName.setText(list.get(pos).getTitle());
            // The dialog's progress bar and text are handed to the task so it can report progress.
            // On completion the dialog switches to its finished layout; a failed download (an empty
            // path, already reported by the task) closes it.
            new DownloadHomeWorkTasks(this, list.get(pos).getDocument()
                    , list.get(pos).getTitle(),
                    downloadingProgressDialog.progressDownloading,
                    downloadingProgressDialog.tvDownloadingProgress, true)
                    .downloadCompListener(result -> {
                        if (result.isEmpty()) downloadingProgressDialog.dismiss();
                        else downloadingProgressDialog.setDownlComplLayout(result);
                    }).execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: "+requestCode+","+permissions+"<==>"+grantResults);
        // Only REQ_PERMISSION_CODE is handled; other codes are ignored.
        switch (requestCode) {
            case PermissionUtil.REQ_PERMISSION_CODE:

                // Stops at the first denied result and shows the settings dialog if it exists. An
                // empty grantResults array, as when the request is cancelled, starts nothing.
                boolean isGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        Log.d(TAG, "onRequestPermissionsResult: ");
                        if (commonDialog != null) {
                            if (!commonDialog.isShowing())
                                commonDialog.show();
                        }

                        break;
                    }
                }
                Log.d(TAG, "onRequestPermissionsResult: "+isGranted);
                // selectedPos still holds the row tapped before the permission request.
                if (isGranted)
                    download(selectedPos);
                break;
        }
    }


    /**
     * The back arrow acts like the system back key; the send icon opens SendHomeworkDialog.
     */
    @OnClick({R.id.iv_back, R.id.iv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_user:
                SendHomeworkDialog sendHomeworkDialog = new SendHomeworkDialog(this);
                sendHomeworkDialog.show();
                break;
        }
    }
}
