/*
 * Binds QuestionActivity's views to its fields and routes taps on seven views to one method,
 * onViewClicked, which gets the tapped view so it can tell them apart by id. The constructor fills
 * twenty view fields on the target and keeps each tappable view in a field of its own. unbind
 * reverses both steps, nulling the target's fields and removing every click listener. The binding
 * must be built after the layout is set, and unbind can run only once per binding.
 */
package com.valretia.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;
import com.valretia.custom.textview.Medium;
import com.valretia.custom.textview.Regular;

/**
 * Binds QuestionActivity's views. iv_back is both a field and a click target; btn_next, btn_start
 * and the four option cards are click targets only. All of them go to onViewClicked.
 */
public class QuestionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the bindings are live; unbind relies on this to reject a second call.
     */
    private QuestionActivity target;

    /**
     * Kept only so unbind can remove their listeners. btn_next, btn_start and the four cards have
     * no field on the activity, so these are the only references to them held here.
     */
    private View ivBackView;
    private View btnNextView;
    private View btnStartView;
    private View cardOpt1View;
    private View cardOpt2View;
    private View cardOpt3View;
    private View cardOpt4View;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // Looked up from the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; the one-argument constructor passes the window's
     * decor view.
     */
    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or its view has another type, so the
        // layout must hold every id below with the field's type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // A plain lookup followed by castView, rather than one typed lookup, because the same view
        // serves both as the field and as a click target.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Stored untyped, since unbind only needs to clear its listener.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound by typed lookup and get no listener, so nothing about them is kept
        // for unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
        target.tvQueCount = Utils.findRequiredViewAsType(source, R.id.tv_que_count, "field 'tvQueCount'", Medium.class);
        target.tvQueCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_que_count_total, "field 'tvQueCountTotal'", Regular.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Regular.class);
        target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", Medium.class);
        target.tvQue = Utils.findRequiredViewAsType(source, R.id.tv_que, "field 'tvQue'", Regular.class);
        target.tvOpt1 = Utils.findRequiredViewAsType(source, R.id.tv_opt_1, "field 'tvOpt1'", Regular.class);
        target.tvOpt2 = Utils.findRequiredViewAsType(source, R.id.tv_opt_2, "field 'tvOpt2'", Regular.class);
        target.tvOpt3 = Utils.findRequiredViewAsType(source, R.id.tv_opt_3, "field 'tvOpt3'", Regular.class);
        target.tvOpt4 = Utils.findRequiredViewAsType(source, R.id.tv_opt_4, "field 'tvOpt4'", Regular.class);
        target.clQue = Utils.findRequiredViewAsType(source, R.id.cl_que, "field 'clQue'", ConstraintLayout.class);
        target.tvWarnMsg = Utils.findRequiredViewAsType(source, R.id.tv_warn_msg, "field 'tvWarnMsg'", TextView.class);
        target.clWarnMsg = Utils.findRequiredViewAsType(source, R.id.cl_warn_msg, "field 'clWarnMsg'", ConstraintLayout.class);
        // The option layouts cl_opt_1 to cl_opt_4 are bound as fields. The separate card_opt ids
        // further down are what receive the option taps.
        target.clOpt1 = Utils.findRequiredViewAsType(source, R.id.cl_opt_1, "field 'clOpt1'", ConstraintLayout.class);
        target.clOpt2 = Utils.findRequiredViewAsType(source, R.id.cl_opt_2, "field 'clOpt2'", ConstraintLayout.class);
        target.clOpt3 = Utils.findRequiredViewAsType(source, R.id.cl_opt_3, "field 'clOpt3'", ConstraintLayout.class);
        target.clOpt4 = Utils.findRequiredViewAsType(source, R.id.cl_opt_4, "field 'clOpt4'", ConstraintLayout.class);
        // The message names only the method, since btn_next fills no field; the view is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        btnNextView = view;
        // Debouncing drops a second tap that arrives before the first is handled, so a double tap
        // on Next answers one question, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each card gets its own listener instance, but all of them pass the card to the same
        // onViewClicked, so the activity tells the options apart by view id.
        view = Utils.findRequiredView(source, R.id.card_opt_1, "method 'onViewClicked'");
        cardOpt1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_opt_2, "method 'onViewClicked'");
        cardOpt2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_opt_3, "method 'onViewClicked'");
        cardOpt3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_opt_4, "method 'onViewClicked'");
        cardOpt4View = view;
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
        QuestionActivity target = this.target;
        // A second unbind() throws; the cleared target marks the bindings as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a repeat call stops at the null check.
        this.target = null;

        // Nulling all twenty fields drops the activity's references to the bound views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvQueCount = null;
        target.tvQueCountTotal = null;
        target.tvTime = null;
        target.clToolbar = null;
        target.progress = null;
        target.tvEmptyMsg = null;
        target.tvQue = null;
        target.tvOpt1 = null;
        target.tvOpt2 = null;
        target.tvOpt3 = null;
        target.tvOpt4 = null;
        target.clQue = null;
        target.tvWarnMsg = null;
        target.clWarnMsg = null;
        target.clOpt1 = null;
        target.clOpt2 = null;
        target.clOpt3 = null;
        target.clOpt4 = null;

        // The listeners capture the activity through target, so they are removed from the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        // Each listener is removed before its field is nulled, because that field is the only
        // handle on the view held here.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        cardOpt1View.setOnClickListener(null);
        cardOpt1View = null;
        cardOpt2View.setOnClickListener(null);
        cardOpt2View = null;
        cardOpt3View.setOnClickListener(null);
        cardOpt3View = null;
        cardOpt4View.setOnClickListener(null);
        cardOpt4View = null;
    }
}
