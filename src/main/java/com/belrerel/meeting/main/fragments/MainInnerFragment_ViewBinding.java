/*
 * Fills the list, refresh layout and total label fields of MainInnerFragment from its root view;
 * no clicks are bound here. Each lookup throws if the id is missing from the layout. unbind nulls
 * the three fields once and throws on a second call.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views of MainInnerFragment. */
public class MainInnerFragment_ViewBinding implements Unbinder {
  private MainInnerFragment target;

  @UiThread
  public MainInnerFragment_ViewBinding(MainInnerFragment target, View source) {
    this.target = target;

    // The field recyclerView is read from the id recycleview, spelled as it stands in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTotal = null;
  }
}
