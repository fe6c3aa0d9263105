/*
 * Connects GenerateResultActivity's view fields to the views in its layout through ButterKnife and
 * routes clicks on the back, user and share icons to the activity's onViewClicked. The constructor
 * finds each view by id, casts it to the declared type and stores it on the target. The three
 * clickable views are also kept in fields of their own so unbind can remove their listeners.
 * unbind clears the target's fields and those listeners, and may run only once.
 */
package com.valretia.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;
import com.valretia.custom.textview.Medium;
import com.github.barteksc.pdfviewer.PDFView;

public class GenerateResultActivity_ViewBinding implements Unbinder {
  private GenerateResultActivity target;

  private View view7f090100;

  private View view7f090106;

  private View view7f090104;

  @UiThread
  public GenerateResultActivity_ViewBinding(GenerateResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerateResultActivity_ViewBinding(final GenerateResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", Medium.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable view is kept so unbind can remove its click listener later.
    view7f090100 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clProgress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'clProgress'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f090104 = view;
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
    GenerateResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which is what makes any later call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.clToolbar = null;
    target.tvEmptyMsg = null;
    target.pdfView = null;
    target.ivBack = null;
    target.clProgress = null;
    target.ivUser = null;
    target.ivShare = null;

    // Removing the listeners drops each view's reference back to the activity through the
    // anonymous listener.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
