/*
 * Binds the fragment's refreshLayout field to the view with id smartRefreshLayout after the base
 * binding has bound its own views, and clears that field on unbind before the base unbind runs.
 */
package com.belrerel.meeting.main.ui.mine.site.order.fragments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderBuyFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private OrderBuyFragment target;

  @UiThread
  public OrderBuyFragment_ViewBinding(OrderBuyFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderBuyFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    super.unbind();
  }
}
