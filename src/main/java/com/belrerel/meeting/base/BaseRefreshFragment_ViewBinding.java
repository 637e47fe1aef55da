/*
 * Binds BaseRefreshFragment's ten layout, list, refresh, image and text views from the fragment's
 * root view, without any click listeners. Every id is required: construction throws
 * IllegalStateException naming the field when one is absent or has another type, so any layout
 * used with this fragment must carry all of them. unbind nulls the same fields and throws when
 * called twice.
 */
package com.belrerel.meeting.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRefreshFragment_ViewBinding implements Unbinder {
  private BaseRefreshFragment target;

  /**
   * There is no single-argument constructor, because a fragment supplies its own root view rather
   * than a window.
   */
  @UiThread
  public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
    target.ivHelpDelete = Utils.findRequiredViewAsType(source, R.id.iv_help_delete, "field 'ivHelpDelete'", ImageView.class);
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRefreshFragment target = this.target;
    // target is cleared first, so a repeated unbind fails before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.topLayout = null;
    target.centerLayout = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.finger = null;
    target.ivHelpDelete = null;
    target.llNotify = null;
    target.total = null;
  }
}
