/*
 * Binds a MainMsgAndTimeShaftFragment to its inflated layout. The constructor looks up three views
 * by id and writes them into the fragment's fields. It then finds four clickable views and sends
 * each of their clicks to the fragment's single click(View) method. unbind() reverses this by
 * clearing the fragment's fields and the click listeners, and it may run only once per binding.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class MainMsgAndTimeShaftFragment_ViewBinding implements Unbinder {
  private MainMsgAndTimeShaftFragment target;

  /**
   * Clickable views are kept here so unbind() can detach their listeners; the fragment never
   * receives them as fields.
   */
  private View llSelectCityView;
  private View ivMeetingSearchView;
  private View ivScanView;
  private View ivMessageView;

  @UiThread
  public MainMsgAndTimeShaftFragment_ViewBinding(final MainMsgAndTimeShaftFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the member in that error.
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.getRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_time_shaft, "field 'getRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'click'");
    llSelectCityView = view;
    // All four listeners pass the clicked view on, so target.click receives the view and must tell
    // the four apart itself; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meeting_search, "method 'click'");
    ivMeetingSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'click'");
    ivMessageView = view;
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
    MainMsgAndTimeShaftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above instead of touching
    // the fields again.
    this.target = null;

    target.tvUnreadNum = null;
    target.recyclerView = null;
    target.getRecyclerView = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // reference the fragment.
    llSelectCityView.setOnClickListener(null);
    llSelectCityView = null;
    ivMeetingSearchView.setOnClickListener(null);
    ivMeetingSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
