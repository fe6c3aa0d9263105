/*
 * Connects a CommonDialog to its layout: it finds each required view by ID in the dialog window,
 * stores it in the dialog's fields, and routes clicks on both buttons to onViewClicked. unbind
 * undoes all of this, and it may run only once.
 */
package com.valretia.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    /**
     * Holds the tv_pos view so that unbind can detach its click listener.
     */
    private View view7f0901e2;
    private View view7f0901d9;

    @UiThread
    public CommonDialog_ViewBinding(CommonDialog target) {
        // Searches the window's decor view, so the dialog's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonDialog_ViewBinding(final CommonDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing from the layout or has the wrong view
        // type.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pos, "field 'tvPos' and method 'onViewClicked'");
        target.tvPos = Utils.castView(view, R.id.tv_pos, "field 'tvPos'", TextView.class);
        view7f0901e2 = view;
        // The debouncing listener stops a quick double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_neg, "field 'tvNeg' and method 'onViewClicked'");
        target.tvNeg = Utils.castView(view, R.id.tv_neg, "field 'tvNeg'", TextView.class);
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
        CommonDialog target = this.target;
        // A second unbind call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvTitle = null;
        target.tvPos = null;
        target.tvNeg = null;

        // Removing the listeners drops the views' references back to the dialog.
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
    }
}
