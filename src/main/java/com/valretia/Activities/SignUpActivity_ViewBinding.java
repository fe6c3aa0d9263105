/*
 * Connects SignUpActivity's annotated fields and its onViewClicked handler to the views in its
 * layout, and undoes that connection on unbind. The constructor looks up each required view by id
 * and stores it into the activity's package-visible fields. It then attaches debouncing click
 * listeners to the sign-up button and the back icon, and both forward to onViewClicked. unbind may
 * run only once after construction; it nulls the fields and removes the listeners it attached.
 */
package com.valretia.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;
import com.valretia.custom.editText.Regular;
import com.valretia.custom.textview.Medium;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * These are kept so unbind can detach the listeners; iv_back has no field in the activity, so
   * this is its only reference here.
   */
  private View btnSignUpClickView;
  private View ivBackClickView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The decor view is the root of the activity window, so lookups search everything set by
    // setContentView, which must therefore run first.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
    target.tvLoginMsg = Utils.findRequiredViewAsType(source, R.id.tv_login_msg, "field 'tvLoginMsg'", TextView.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edtFullName'", Regular.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", Regular.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", Regular.class);
    target.spinnerDept = Utils.findRequiredViewAsType(source, R.id.spinner_dept, "field 'spinnerDept'", Spinner.class);
    target.spinnerSubDept = Utils.findRequiredViewAsType(source, R.id.spinner_sub_dept, "field 'spinnerSubDept'", Spinner.class);
    target.progressDept = Utils.findRequiredViewAsType(source, R.id.progress_dept, "field 'progressDept'", ProgressBar.class);
    target.progressSubDept = Utils.findRequiredViewAsType(source, R.id.progress_subDept, "field 'progressSubDept'", ProgressBar.class);
    target.progresSignUp = Utils.findRequiredViewAsType(source, R.id.progress_signUp, "field 'progresSignUp'", ProgressBar.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.ivSubDone = Utils.findRequiredViewAsType(source, R.id.iv_subDone, "field 'ivSubDone'", ImageView.class);
    View view;
    // One lookup serves both the field and the click binding, so the typed reference and the
    // listener come from the same view.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    btnSignUpClickView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second call fails fast instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLoginMsg = null;
    target.edtFullName = null;
    target.edtMobile = null;
    target.edtPass = null;
    target.spinnerDept = null;
    target.spinnerSubDept = null;
    target.progressDept = null;
    target.progressSubDept = null;
    target.progresSignUp = null;
    target.ivDone = null;
    target.ivSubDone = null;
    target.btnSignUp = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    btnSignUpClickView.setOnClickListener(null);
    btnSignUpClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
