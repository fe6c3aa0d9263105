/*
 * Connects a ForgetPasswordDialog to its layout by finding tv_pos in the dialog window and sending
 * its clicks to onViewClicked. No view is stored on the dialog, so unbind only detaches the
 * listener and blocks a second call.
 */
package com.valretia.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;

public class ForgetPasswordDialog_ViewBinding implements Unbinder {
    private ForgetPasswordDialog target;

    private View view7f0901e2;

    @UiThread
    public ForgetPasswordDialog_ViewBinding(ForgetPasswordDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordDialog_ViewBinding(final ForgetPasswordDialog target, View source) {
        this.target = target;

        View view;
        // The view is required even though no field receives it; a layout without tv_pos throws
        // here.
        view = Utils.findRequiredView(source, R.id.tv_pos, "method 'onViewClicked'");
        view7f0901e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // There are no dialog fields to clear, so target is checked and nulled directly, without a
        // local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
    }
}
