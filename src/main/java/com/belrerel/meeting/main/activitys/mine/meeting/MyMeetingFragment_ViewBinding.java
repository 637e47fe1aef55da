/*
 * Binds MyMeetingFragment's refreshLayout to the smartRefreshLayout view when constructed, failing
 * if that view is missing, and clears the field on unbind before the base binding unbinds.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMeetingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyMeetingFragment target;

  @UiThread
  public MyMeetingFragment_ViewBinding(MyMeetingFragment target, View source) {
    super(target, source);
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMeetingFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    super.unbind();
  }
}
