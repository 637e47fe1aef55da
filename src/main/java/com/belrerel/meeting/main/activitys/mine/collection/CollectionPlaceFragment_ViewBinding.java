/*
 * Binds the fragment's refresh layout to the view with id smartRefreshLayout when constructed, and
 * unbind sets that field back to null before the base bindings are released.
 */
package com.belrerel.meeting.main.activitys.mine.collection;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionPlaceFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CollectionPlaceFragment target;

  @UiThread
  public CollectionPlaceFragment_ViewBinding(CollectionPlaceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionPlaceFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    super.unbind();
  }
}
