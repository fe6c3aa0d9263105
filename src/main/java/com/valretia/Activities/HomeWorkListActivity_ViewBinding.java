/*
 * Connects the views of HomeWorkListActivity's layout to its annotated fields and routes taps on
 * the back and send icons to onViewClicked. The constructor looks up every view in the source
 * view; unbind clears the fields and the listeners, and may be called only once.
 */
package com.valretia.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;
import com.valretia.custom.textview.Medium;

public class HomeWorkListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; the two view fields keep the clickable views so their
     * listeners can be removed later.
     */
    private HomeWorkListActivity target;

    private View ivBackView;
    private View ivUserView;

    @UiThread
    public HomeWorkListActivity_ViewBinding(HomeWorkListActivity target) {
        // With no source given, lookups start from the window's decor view, which contains the
        // layout set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeWorkListActivity_ViewBinding(final HomeWorkListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, naming the
        // quoted field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", Medium.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.rvHomeWork = Utils.findRequiredViewAsType(source, R.id.rv_home_work, "field 'rvHomeWork'", RecyclerView.class);
        target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops repeat taps that arrive before the main thread has
        // re-enabled it, so a quick double tap does not open two send dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
        target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
        ivUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWorkListActivity target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEmptyMsg = null;
        target.progress = null;
        target.rvHomeWork = null;
        target.clToolbar = null;
        target.ivBack = null;
        target.ivUser = null;

        // Removing the listeners drops their references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivUserView.setOnClickListener(null);
        ivUserView = null;
    }
}
