/*
 * Binds AppleyManageFragment to a view it is given: four views fill the fragment's fields, and
 * four others (tv_select, img_back, bt_confirm, bt_clear) send taps to its click method. Unlike
 * the activity bindings, it extends no base class and has no decor-view constructor. The caller
 * must pass a root view that holds every id and keep the returned Unbinder in order to call
 * unbind.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/** Binds the views and click handlers of AppleyManageFragment. */
public class AppleyManageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; its null state is what marks this binding as used
   * up.
   */
  private AppleyManageFragment target;

  private View view2131297724;

  private View view2131296626;

  private View view2131296358;

  private View view2131296357;

  @UiThread
  public AppleyManageFragment_ViewBinding(final AppleyManageFragment target, View source) {
    this.target = target;

    View view;
    // mFlowLayout must be a TagFlowLayout from the com.zhy flow-layout library; any other class at
    // that id fails the type check.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_meeting, "field 'drawerLayout'", DrawerLayout.class);
    target.dlRecycleview = Utils.findRequiredViewAsType(source, R.id.dl_recycleView, "field 'dlRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'click'");
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'click'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'click'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppleyManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.dlRecycleview = null;

    // No super.unbind follows, because this class implements Unbinder directly; these lines are
    // the whole teardown.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
