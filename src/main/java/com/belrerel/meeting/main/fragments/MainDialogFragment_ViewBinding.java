/*
 * Connects MainDialogFragment's two @BindView fields to views in the inflated layout, and later
 * releases them. The constructor looks up smartRefreshLayout and recycleview in source, and
 * findRequiredViewAsType throws if either is missing or of another type. unbind sets both fields
 * and its own target to null, so a second call throws IllegalStateException.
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

public class MainDialogFragment_ViewBinding implements Unbinder {
  private MainDialogFragment target;

  @UiThread
  public MainDialogFragment_ViewBinding(MainDialogFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
