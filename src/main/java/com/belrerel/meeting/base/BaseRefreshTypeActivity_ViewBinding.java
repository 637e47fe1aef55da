/*
 * Extends the title bar binding for BaseRefreshTypeActivity. The superclass constructor first
 * binds the title bar in the same root, then the top, bottom and refresh layouts, the RecyclerView
 * and the SmartRefreshLayout are assigned. unbind clears these fields before calling super.unbind.
 */
package com.belrerel.meeting.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views of BaseRefreshTypeActivity on top of what BaseActivity_ViewBinding binds. */
public class BaseRefreshTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseRefreshTypeActivity target;

  @UiThread
  public BaseRefreshTypeActivity_ViewBinding(BaseRefreshTypeActivity target) {
    // For an activity, the root searched is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRefreshTypeActivity_ViewBinding(BaseRefreshTypeActivity target, View source) {
    // Runs first, so the title bar is bound before these views; every id is required.
    super(target, source);

    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.bottomLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Called last, so the title bar fields and listeners are cleared after this level's fields.
    super.unbind();
  }
}
