/*
 * Shows an informational dialog from the forgot-password layout whose only action, the tv_pos
 * button, closes it. The layout is inflated and the click is bound in onCreate.
 */
package com.valretia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.R;

public class ForgetPasswordDialog extends Dialog {

    private static final String TAG = "===common";
    public Activity activity;
    public Dialog dialog;

    public ForgetPasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forgetpassword);
        // Stretches the window to full width while its height follows the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_pos)
    public void onViewClicked(View view) {
        // cancel() closes the dialog and triggers any registered cancel listener.
        cancel();
    }
}
