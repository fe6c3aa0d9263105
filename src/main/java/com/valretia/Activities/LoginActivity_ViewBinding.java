/*
 * Connects LoginActivity's layout views to its annotated fields and sends taps on the login
 * button, the back icon and the forgot-password link to onViewClicked. The constructor performs
 * every lookup against the source view; unbind reverses this once, clearing the fields and
 * removing the three listeners.
 */
package com.valretia.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;
import com.valretia.custom.textview.Medium;
import com.valretia.custom.textview.Regular;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; the forgot-password view is kept
     * only here because the activity has no field for it.
     */
    private View btnLoginView;
    private View ivBackView;
    private View forgotPassView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no source given, lookups start from the window's decor view, which holds the layout
        // set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the quoted field in the message.
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
        target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", Regular.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // The login button is both a field and a click target, so it is found once, cast into the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // The debouncing listener drops repeat taps until the main thread re-enables it, so a
        // double tap does not start two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view has only a click binding, so it is stored here and never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_forgot_pass, "method 'onViewClicked'");
        forgotPassView = view;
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
        LoginActivity target = this.target;
        // A second call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMobile = null;
        target.edtPass = null;
        target.tvSignUp = null;
        target.progress = null;
        target.btnLogin = null;
        target.tvTitle = null;
        target.ivBack = null;

        // Removing each listener drops its reference to the activity.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        forgotPassView.setOnClickListener(null);
        forgotPassView = null;
    }
}
