/*
 * Shows a confirmation dialog with a title, a message and a positive button, plus a negative
 * button only when one is given. Callers chain setOnDialogOkBtn to register the positive-button
 * callback, then call show(title, msg, pos, neg). ButterKnife fills the TextViews in onCreate, and
 * clicks on either button reach onViewClicked.
 */
package com.valretia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.R;

public class CommonDialog extends Dialog {

    private static final String TAG = "===common";
    public Activity activity;
    public Dialog dialog;

    private DialogOkBtn dialogOkBtn;
    private String title, msg;

    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_neg)
    TextView tvNeg;

    public CommonDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_neg, R.id.tv_pos})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_pos:
                // The positive case has no break, so it falls through and dismisses after the
                // callback. dialogOkBtn must be set before this runs, or the call throws
                // NullPointerException.
                dialogOkBtn.onDialogOkBtn();
            case R.id.tv_neg:
                dismiss();
        }
    }

    public void show(String sTitle, String sMsg, String sPos, String sNeg) {
        Log.d(TAG, "show: sNeg::" + sNeg + " pos::" + sPos);
        // show() comes first because onCreate, where the TextViews get bound, runs on the first
        // show. Setting text before that would hit null fields.
        show();
        tvTitle.setText(sTitle);
        tvMsg.setText(sMsg);
        tvPos.setText(sPos);

        // A null negative label hides that button, leaving a one-button dialog.
        if (sNeg != null) {
            tvNeg.setVisibility(View.VISIBLE);
            tvNeg.setText(sNeg);
        } else {
            tvNeg.setVisibility(View.GONE);
        }
    }

    public CommonDialog setOnDialogOkBtn(DialogOkBtn dialogOkBtn) {
        this.dialogOkBtn = dialogOkBtn;
        return this;
    }

    public interface DialogOkBtn {
        void onDialogOkBtn();
    }


}
