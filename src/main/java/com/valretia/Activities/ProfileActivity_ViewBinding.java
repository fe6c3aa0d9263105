/*
 * Connects ProfileActivity's annotated fields to views found under a root view and sends taps on
 * btn_update, iv_back and btn_logout to its onViewClicked. unbind reverses both steps: it nulls
 * the fields and detaches the listeners, and it can run only once.
 */
package com.valretia.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;
import com.valretia.custom.editText.Regular;
import com.valretia.custom.textview.Medium;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Holds the btn_update view set below so unbind can detach its listener; the next two fields
   * hold iv_back and btn_logout for the same purpose.
   */
  private View view7f090059;

  private View view7f090100;

  private View view7f090055;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content is searched;
   * setContentView must already have run.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field when the id is missing or the view is
    // not of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edtFullName'", Regular.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", Regular.class);
    target.spinnerDept = Utils.findRequiredViewAsType(source, R.id.spinner_dept, "field 'spinnerDept'", Spinner.class);
    target.spinnerSubDept = Utils.findRequiredViewAsType(source, R.id.spinner_sub_dept, "field 'spinnerSubDept'", Spinner.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", ImageView.class);
    target.ivSubDone = Utils.findRequiredViewAsType(source, R.id.iv_subDone, "field 'ivSubDone'", ImageView.class);
    target.progressUpdate = Utils.findRequiredViewAsType(source, R.id.progress_update, "field 'progressUpdate'", ProgressBar.class);
    target.progressDept = Utils.findRequiredViewAsType(source, R.id.progress_dept, "field 'progressDept'", ProgressBar.class);
    target.progressSubDept = Utils.findRequiredViewAsType(source, R.id.progress_subDept, "field 'progressSubDept'", ProgressBar.class);
    // btn_update is looked up once and then both stored in the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view7f090059 = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and btn_logout have no field; they are looked up only so their clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtFullName = null;
    target.edtMobile = null;
    target.spinnerDept = null;
    target.spinnerSubDept = null;
    target.ivDone = null;
    target.ivSubDone = null;
    target.progressUpdate = null;
    target.progressDept = null;
    target.progressSubDept = null;
    target.btnUpdate = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
  }
}
