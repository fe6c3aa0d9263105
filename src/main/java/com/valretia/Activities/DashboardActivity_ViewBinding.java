/*
 * Binds DashboardActivity's four clickable views for Butter Knife. Each view is looked up by id
 * under the activity's decor view, and its taps go to target.onViewClicked through a debouncing
 * listener that filters rapid repeat taps. unbind removes the listeners and drops every reference,
 * and may be called only once.
 */
package com.valretia.Activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DashboardActivity target;

  private View btnVideoTutView;
  private View btnHomeWorkView;
  private View btnExamView;
  private View tvUpdateView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Using the decor view as the root lets the lookups find any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the method in
    // that error, so tvUpdate must also exist in the activity layout, not only in the update
    // dialog.
    view = Utils.findRequiredView(source, R.id.btn_video_tut, "method 'onViewClicked'");
    btnVideoTutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_work, "method 'onViewClicked'");
    btnHomeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam, "method 'onViewClicked'");
    btnExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdate, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the activity held by the inner class, so the
    // views no longer point at it.
    btnVideoTutView.setOnClickListener(null);
    btnVideoTutView = null;
    btnHomeWorkView.setOnClickListener(null);
    btnHomeWorkView = null;
    btnExamView.setOnClickListener(null);
    btnExamView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
