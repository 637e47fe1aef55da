/*
 * Binds the fragment's grid, cover button and count label to views found in the given layout, and
 * sends cover button clicks to the fragment's click method. Any of these views missing from the
 * layout makes construction fail. unbind clears these references and the listener, and it may run
 * only once.
 */
package com.belrerel.meeting.meetingtopicpublish.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class EditDetailCoverFragment_ViewBinding implements Unbinder {
  private EditDetailCoverFragment target;

  private View tvCoverView;

  @UiThread
  public EditDetailCoverFragment_ViewBinding(final EditDetailCoverFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'click'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    tvCoverView = view;
    // The debouncing listener drops rapid repeat taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDetailCoverFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCover = null;
    target.tv_added = null;

    tvCoverView.setOnClickListener(null);
    tvCoverView = null;
  }
}
