/*
 * Binds HistoryMeetingFragment's refreshLayout to the smartRefreshLayout view when constructed and
 * clears it on unbind, leaving the list views to the base binding.
 */
package com.belrerel.meeting.main.activitys.browse;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryMeetingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HistoryMeetingFragment target;

  @UiThread
  public HistoryMeetingFragment_ViewBinding(HistoryMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryMeetingFragment target = this.target;
    // target is set to null below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    super.unbind();
  }
}
