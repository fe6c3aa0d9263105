/*
 * Connects a DownloadingProgressDialog to its layout: it looks up the progress bar, the text views
 * and both sections by ID in the dialog window and assigns them to the dialog's fields. It routes
 * clicks on tv_pos and tv_neg to onClick. unbind clears every field and detaches both listeners,
 * and calling it twice throws.
 */
package com.valretia.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;

public class DownloadingProgressDialog_ViewBinding implements Unbinder {
    private DownloadingProgressDialog target;

    /**
     * Keep the two clickable views so that unbind can remove their listeners later.
     */
    private View view7f0901e2;
    private View view7f0901d9;

    @UiThread
    public DownloadingProgressDialog_ViewBinding(DownloadingProgressDialog target) {
        // The decor view holds the inflated content, so this works only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadingProgressDialog_ViewBinding(final DownloadingProgressDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is missing or the view is not of the expected
        // class, so a layout change that drops a view fails here at bind time.
        target.progressDownloading = Utils.findRequiredViewAsType(source, R.id.progress_downloading, "field 'progressDownloading'", ProgressBar.class);
        target.tvDownloadingProgress = Utils.findRequiredViewAsType(source, R.id.tv_downloading_progress, "field 'tvDownloadingProgress'", TextView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvDownloading = Utils.findRequiredViewAsType(source, R.id.tv_downloading, "field 'tvDownloading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pos, "field 'tvPos' and method 'onClick'");
        target.tvPos = Utils.castView(view, R.id.tv_pos, "field 'tvPos'", TextView.class);
        view7f0901e2 = view;
        // Debouncing keeps a rapid double tap on "open" from launching the file twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_neg, "field 'tvNeg' and method 'onClick'");
        target.tvNeg = Utils.castView(view, R.id.tv_neg, "field 'tvNeg'", TextView.class);
        view7f0901d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two section layouts are looked up after the buttons; their order does not matter,
        // since each lookup stands alone.
        target.clProgressLayout = Utils.findRequiredViewAsType(source, R.id.cl_progress_layout, "field 'clProgressLayout'", ConstraintLayout.class);
        target.clBtnsLayout = Utils.findRequiredViewAsType(source, R.id.cl_btns_layout, "field 'clBtnsLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DownloadingProgressDialog target = this.target;
        // Copying target to a local first lets the check and the field clearing use one reference
        // after this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressDownloading = null;
        target.tvDownloadingProgress = null;
        target.tvFileName = null;
        target.tvDownloading = null;
        target.tvPos = null;
        target.tvNeg = null;
        target.clProgressLayout = null;
        target.clBtnsLayout = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f0901d9.setOnClickListener(null);
        view7f0901d9 = null;
    }
}
