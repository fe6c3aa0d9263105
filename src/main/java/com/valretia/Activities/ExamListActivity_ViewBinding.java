/*
 * Connects ExamListActivity's bound fields to views found under a root view, sends taps on the
 * back icon to the activity, and undoes all of it in unbind. It must be built after the layout is
 * set. unbind may run only once, and afterwards every view field on the activity is null.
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

/**
 * Binds ExamListActivity's views. iv_back is both a field and the click target of onViewClicked.
 */
public class ExamListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, so a second unbind finds it null and throws.
     */
    private ExamListActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's ivBack field has
     * been set to null.
     */
    private View ivBackView;

    @UiThread
    public ExamListActivity_ViewBinding(ExamListActivity target) {
        // Looked up from the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if source has no view with this id, and the description names
        // both the field and the method in that failure.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining view is found and cast to its field's type in one step, failing if the id
        // is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
        target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
        target.rvExam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rvExam'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", Medium.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call hits the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.clToolbar = null;
        target.rvExam = null;
        target.progress = null;
        target.tvEmptyMsg = null;

        // The listener captures the activity through target, so it is removed from the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
