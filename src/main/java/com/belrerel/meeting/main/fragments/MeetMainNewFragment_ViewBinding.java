/*
 * Fills the refresh layout and list fields of MeetMainNewFragment from its root view; no click
 * listeners are set. Each lookup throws when its id is missing. unbind nulls both fields once and
 * throws if called again.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MeetMainNewFragment and routes its clicks; clears them in unbind.
 */
public class MeetMainNewFragment_ViewBinding implements Unbinder {
  private MeetMainNewFragment target;

  @UiThread
  public MeetMainNewFragment_ViewBinding(final MeetMainNewFragment target, View source) {
    this.target = target;

    // refreshLayout is read from smartRefreshLayout and recyclerView from recycleview; both ids
    // must exist in frag_main_dialog.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetMainNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
