/*
 * Attaches MainSearchFragment's refresh layout and recycler view by id when constructed and clears
 * both fields in unbind(). A second unbind() throws IllegalStateException because target is nulled
 * on the first.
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

public class MainSearchFragment_ViewBinding implements Unbinder {
  private MainSearchFragment target;

  @UiThread
  public MainSearchFragment_ViewBinding(MainSearchFragment target, View source) {
    this.target = target;

    // Both lookups throw if their id is absent from source or resolves to another view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
