/*
 * Binds CollectionMeetingFragment's list and refresh container on top of the list-fragment base
 * binding, and reverses this in unbind. Unlike the activity bindings there is no window to search,
 * so the caller must supply the fragment's root view.
 */
package com.belrerel.meeting.main.activitys.mine.collection;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views of CollectionMeetingFragment on top of what BaseListFragment_ViewBinding binds. */
public class CollectionMeetingFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CollectionMeetingFragment target;

  /**
   * The only constructor needs an explicit source view; the lookups search under that view alone.
   */
  @UiThread
  public CollectionMeetingFragment_ViewBinding(CollectionMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Binding after the base constructor means these fields are set once the base has bound its
    // own views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionMeetingFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The base binding is cleared after this class's fields, mirroring construction order.
    super.unbind();
  }
}
