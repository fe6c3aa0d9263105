/*
 * Connects VideoActivity's annotated fields and its onViewClicked handler to the views in its
 * layout, and reverses that on unbind. The back and user icons are each looked up once, stored
 * into their fields, and given debouncing click listeners that forward to onViewClicked. The other
 * views are only assigned to fields. unbind may run only once, and it clears both the fields and
 * those two listeners.
 */
package com.valretia.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretia.R;
import com.valretia.custom.textview.Medium;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View ivBackClickView;
  private View ivUserClickView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so a single lookup supplies the view for
    // the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", Medium.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing or wrongly typed view makes this lookup throw, as with every required lookup here.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second call fails here before touching any field that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEmptyMsg = null;
    target.clToolbar = null;
    target.rvVideos = null;
    target.ivUser = null;
    target.progress = null;

    // Detaching the listeners releases the references to the activity that they hold through
    // target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivUserClickView.setOnClickListener(null);
    ivUserClickView = null;
  }
}
