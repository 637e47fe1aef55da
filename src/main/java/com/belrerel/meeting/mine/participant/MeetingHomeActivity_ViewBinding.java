/*
 * Connects MeetingHomeActivity's annotated views and click handler to the inflated layout. The
 * constructor looks up each required view, fails if one is missing, fills the fields, and attaches
 * debouncing listeners that all call the one click method. unbind reverses this by clearing the
 * fields and listeners, and it can run only once per binding.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.bottom.BottomBarItem;
import com.belrerel.meeting.widgets.bottom.BottomBarLayout;

public class MeetingHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetingHomeActivity target;

  private View checkView;
  private View ivDrawCloseView;
  private View clearFilterView;
  private View confirmFilterView;

  @UiThread
  public MeetingHomeActivity_ViewBinding(MeetingHomeActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingHomeActivity_ViewBinding(final MeetingHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBarLayout.class);
    View view;
    // check is both a field and a click target, so it is fetched once as a View, cast into the
    // field, and kept in checkView for unbinding.
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'click'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", BottomBarItem.class);
    checkView = view;
    // Debouncing drops rapid repeat taps, so a double tap on check starts the permission flow only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.incomeManage = Utils.findRequiredViewAsType(source, R.id.income_manage, "field 'incomeManage'", BottomBarItem.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filterRv, "field 'filterRv'", RecyclerView.class);
    // These three views are click targets with no field; their references are kept only so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.iv_draw_close, "method 'click'");
    ivDrawCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearFilter, "method 'click'");
    clearFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmFilter, "method 'click'");
    confirmFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingHomeActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.check = null;
    target.incomeManage = null;
    target.line = null;
    target.filterLayout = null;
    target.filterRv = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbinding.
    checkView.setOnClickListener(null);
    checkView = null;
    ivDrawCloseView.setOnClickListener(null);
    ivDrawCloseView = null;
    clearFilterView.setOnClickListener(null);
    clearFilterView = null;
    confirmFilterView.setOnClickListener(null);
    confirmFilterView = null;

    super.unbind();
  }
}
