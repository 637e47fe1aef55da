/*
 * Finds MeetDetailPicFragment's recyclerView and tv_added in the source view and stores them in
 * the fragment's fields; unbind sets both fields back to null and may be called only once.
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

public class MeetDetailPicFragment_ViewBinding implements Unbinder {
  private MeetDetailPicFragment target;

  @UiThread
  public MeetDetailPicFragment_ViewBinding(MeetDetailPicFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_added = null;
  }
}
