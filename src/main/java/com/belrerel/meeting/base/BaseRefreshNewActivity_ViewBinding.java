/*
 * Binds the view fields of a BaseRefreshNewActivity to the views with matching ids and clears them
 * again on unbind. The parent binding handles the BaseActivity fields first. unbind clears this
 * class's fields before calling up, so the two levels are torn down in the reverse of the order
 * they were set up.
 */
package com.belrerel.meeting.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRefreshNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseRefreshNewActivity target;

  @UiThread
  public BaseRefreshNewActivity_ViewBinding(BaseRefreshNewActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRefreshNewActivity_ViewBinding(BaseRefreshNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all nine views.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
    target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
    target.ivHelpDelete = Utils.findRequiredViewAsType(source, R.id.iv_help_delete, "field 'ivHelpDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseRefreshNewActivity target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled first, so this binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.bottomLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.total = null;
    target.finger = null;
    target.llNotify = null;
    target.ivHelpDelete = null;

    // The parent binding runs last and clears the BaseActivity fields.
    super.unbind();
  }
}
