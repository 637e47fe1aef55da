/*
 * Extends the title bar binding. The superclass constructor first binds and wires the title bar in
 * the same root, then this class assigns BaseRefreshActivity's list, refresh, top and bottom
 * layouts and total text. unbind clears its own fields and then calls super.unbind. Both levels
 * refuse a second unbind.
 */
package com.belrerel.meeting.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views of BaseRefreshActivity on top of what BaseActivity_ViewBinding binds. */
public class BaseRefreshActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the superclass's private target, so each level clears its own fields.
   */
  private BaseRefreshActivity target;

  @UiThread
  public BaseRefreshActivity_ViewBinding(BaseRefreshActivity target) {
    // For an activity, the root searched is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRefreshActivity_ViewBinding(BaseRefreshActivity target, View source) {
    // Runs first, so the title bar is bound before this class's views; every id must exist or
    // construction throws.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.smartRefreshLayout = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.total = null;

    // Called last, after this level's fields are cleared; a second unbind already fails at this
    // level's check above.
    super.unbind();
  }
}
