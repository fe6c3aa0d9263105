/*
 * Shows a non-cancelable dialog for a file download: a progress section while the file downloads,
 * then, once setDownlComplLayout is called, a button section to open the downloaded file. The
 * views are bound in onCreate, so the setters should be called only after the dialog has been
 * shown. The path stored by setDownlComplLayout is what the positive button opens.
 */
package com.valretia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.R;
import com.valretia.util.CommonUtil;

import java.io.File;

public class DownloadingProgressDialog extends Dialog {

    public Activity activity;
    public Dialog dialog;

    @BindView(R.id.progress_downloading)
    public ProgressBar progressDownloading;
    @BindView(R.id.tv_downloading_progress)
    public TextView tvDownloadingProgress;
    @BindView(R.id.tv_file_name)
    public TextView tvFileName;
    @BindView(R.id.tv_downloading)
    TextView tvDownloading;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_neg)
    TextView tvNeg;
    @BindView(R.id.cl_progress_layout)
    public ConstraintLayout clProgressLayout;
    @BindView(R.id.cl_btns_layout)
    public ConstraintLayout clBtnsLayout;
    private String path;
    /**
     * Stored by setOnProgressComp; nothing in this class calls it.
     */
    private ProgressCompListener progressCompListener;

    public DownloadingProgressDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downloading_progress);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // With the dialog non-cancelable, back presses and outside taps do not close it; only the
        // two buttons call cancel().
        setCancelable(false);
    }

    public DownloadingProgressDialog setOnProgressComp(ProgressCompListener progressCompListener){
        this.progressCompListener=progressCompListener;
        return this;
    }

    /**
     * Hides the progress section, shows the button section, and labels the dialog as complete with
     * the file path. The path is kept for the positive button.
     */
    public void setDownlComplLayout(String path) {
        this.path = path;
        clProgressLayout.setVisibility(View.GONE);
        clBtnsLayout.setVisibility(View.VISIBLE);

        tvDownloading.setText(activity.getString(R.string.download_complete));
        tvFileName.setText(path);
    }

    /**
     * A null label hides its button, and the hidden button also receives null text. For example,
     * setButton("Open", null) leaves only the positive button visible.
     */
    public void setButton(String pos, String neg) {
        if (pos == null) tvPos.setVisibility(View.GONE);
        if (neg == null) tvNeg.setVisibility(View.GONE);
        tvPos.setText(pos);
        tvNeg.setText(neg);
    }

    @OnClick({R.id.tv_pos, R.id.tv_neg})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_pos:
                // path must have been set through setDownlComplLayout first; otherwise new
                // File(null) throws NullPointerException.
                CommonUtil.openFile(activity.getApplicationContext(), new File(path));
                cancel();
                break;
            case R.id.tv_neg:
                cancel();
        }
    }

    public interface ProgressCompListener {
        void onProgressComp();
    }

}
