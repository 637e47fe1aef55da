/*
 * Assigns BaseListNewFragment's RecyclerView and SmartRefreshLayout from the view passed in. An
 * absent or wrongly typed id makes construction throw IllegalStateException, and unbind nulls both
 * fields again.
 */
package com.belrerel.meeting.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views of BaseListNewFragment. */
public class BaseListNewFragment_ViewBinding implements Unbinder {
  private BaseListNewFragment target;

  @UiThread
  public BaseListNewFragment_ViewBinding(BaseListNewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
