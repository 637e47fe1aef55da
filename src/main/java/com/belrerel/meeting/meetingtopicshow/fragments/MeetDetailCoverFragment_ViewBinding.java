/*
 * Stores MeetDetailCoverFragment's RecyclerView and count text in the fragment's fields, and
 * clears them on unbind. It attaches no listeners.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;

/**
 * Binds the views of MeetDetailCoverFragment and routes its clicks; clears them in unbind.
 */
public class MeetDetailCoverFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a second unbind finds it null and throws.
   */
  private MeetDetailCoverFragment target;

  @UiThread
  public MeetDetailCoverFragment_ViewBinding(final MeetDetailCoverFragment target, View source) {
    this.target = target;

    // Both ids are required; the fragment hides tv_added, but the view must still exist in the
    // layout or this throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Marked CallSuper, so a subclass override must still call this method to clear the fragment's
    // view fields.
    MeetDetailCoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_added = null;
  }
}
