/*
 * Looks up JoinedMeetingFragment's smartRefreshLayout by id and assigns it, on top of the base
 * list binding. findRequiredViewAsType throws if the id is missing or the view has another type.
 * unbind clears the field and then the base bindings; a second call throws IllegalStateException.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinedMeetingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private JoinedMeetingFragment target;

  @UiThread
  public JoinedMeetingFragment_ViewBinding(JoinedMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JoinedMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    super.unbind();
  }
}
