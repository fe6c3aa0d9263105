/*
 * Asks the user for a mobile number and, when it passes two checks, hands it to
 * CommonUtil.sendToWhatsapp and closes the dialog. The negative button simply closes it. The edit
 * field is bound in onCreate and read only when the positive button is clicked.
 */
package com.valretia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretia.R;
import com.valretia.util.CommonUtil;

public class SendHomeworkDialog extends Dialog {

    private static final String TAG = "===common";
    public Activity activity;
    public Dialog dialog;

    @BindView(R.id.edt_mobile)
    EditText edtMobile;

    public SendHomeworkDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_homework);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_neg, R.id.tv_pos})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_pos:

                // The check counts characters and does not require them to be digits.
                String mobile = edtMobile.getText().toString();

                // An error shows on the field and return keeps the dialog open so the user can
                // correct the input.
                if (mobile.isEmpty()) {
                    edtMobile.setError(getContext().getString(R.string.enter_mobile));
                    return;
                }

                // Any input of 10 or more characters is accepted. For example, "98765" (5
                // characters) shows the incorrect-number error, while "9876543210" (10 characters)
                // moves on to sending.
                if (mobile.length() < 10) {
                    edtMobile.setError(getContext().getString(R.string.incorrect_mobile_num));
                    return;
                }

                CommonUtil.sendToWhatsapp(getContext(), mobile);

                // The dialog closes only after a successful hand-off; the invalid cases return
                // before reaching this line.
                cancel();
                break;

            case R.id.tv_neg:
                cancel();
        }
    }

}
