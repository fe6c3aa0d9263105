/*
 * Connects a SendHomeworkDialog to its layout: it finds the mobile input and both buttons by ID in
 * the dialog window, stores the input in the dialog, and routes both buttons' clicks to
 * onViewClicked. unbind clears the input field and detaches both listeners, and it may run once.
 */
package com.valretia.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;

public class SendHomeworkDialog_ViewBinding implements Unbinder {
    private SendHomeworkDialog target;

    /**
     * Only the input is assigned to the dialog; these two fields keep the buttons so their
     * listeners can be removed.
     */
    private View view7f0901e2;
    private View view7f0901d9;

    @UiThread
    public SendHomeworkDialog_ViewBinding(SendHomeworkDialog target) {
        // The decor view must already hold the inflated layout, so binding happens after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendHomeworkDialog_ViewBinding(final SendHomeworkDialog target, View source) {
        this.target = target;

        View view;
        // The mobile input is required; if it is missing, binding throws here, before any listener
        // is attached.
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pos, "method 'onViewClicked'");
        view7f0901e2 = view;
        // Debouncing stops a quick double tap on send from running the validation and send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_neg, "method 'onViewClicked'");
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendHomeworkDialog target = this.target;
        // Guards against a repeated unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMobile = null;

        // Clearing the listeners breaks the link from the views back to the dialog.
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
    }
}
