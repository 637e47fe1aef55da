/*
 * Fills all thirteen @BindView fields of a BaseRefreshNewFragment from a root view the caller
 * supplies, and nulls them again on unbind. It implements Unbinder directly with no parent
 * binding, so only the fields declared in BaseRefreshNewFragment are handled here.
 */
package com.belrerel.meeting.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.widgets.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRefreshNewFragment_ViewBinding implements Unbinder {
  private BaseRefreshNewFragment target;

  @UiThread
  public BaseRefreshNewFragment_ViewBinding(BaseRefreshNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so
    // layout_fresh_list_new must contain all thirteen views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.centerLayout, "field 'centerLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTops = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTops'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked for this one.
    target.views = Utils.findRequiredView(source, R.id.view, "field 'views'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvregions = Utils.findRequiredViewAsType(source, R.id.region, "field 'tvregions'", DrawableCenterTextView.class);
    target.tvtypes = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvtypes'", DrawableCenterTextView.class);
    target.tvareas = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvareas'", DrawableCenterTextView.class);
    target.tvholds = Utils.findRequiredViewAsType(source, R.id.tv_cubage, "field 'tvholds'", DrawableCenterTextView.class);
    target.smartRefreshLayoutTop = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayoutTop, "field 'smartRefreshLayoutTop'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshNewFragment target = this.target;
    // Calling unbind a second time throws. target is cleared first, so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.topLayout = null;
    target.centerLayout = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.llTops = null;
    target.views = null;
    target.nestedScrollView = null;
    target.tvregions = null;
    target.tvtypes = null;
    target.tvareas = null;
    target.tvholds = null;
    target.smartRefreshLayoutTop = null;
  }
}
