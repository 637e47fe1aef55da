/*
 * Binds MeetHistoryFragment's historyMeetRv field to the R.id.historyMeetRv view under a root
 * view, and clears it on unbind.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class MeetHistoryFragment_ViewBinding implements Unbinder {
  private MeetHistoryFragment target;

  @UiThread
  public MeetHistoryFragment_ViewBinding(MeetHistoryFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a RecyclerView, so the
    // field is non-null once binding succeeds.
    target.historyMeetRv = Utils.findRequiredViewAsType(source, R.id.historyMeetRv, "field 'historyMeetRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetHistoryFragment target = this.target;
    // Unbinding twice throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyMeetRv = null;
  }
}
