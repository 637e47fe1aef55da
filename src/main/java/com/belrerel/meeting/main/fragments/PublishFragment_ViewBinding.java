/*
 * Connects a PublishFragment to its view tree. Eight views are looked up by id into the fragment's
 * fields, and five views get click listeners that forward to the fragment's click method. llMeet
 * and llPlace are both stored fields and click sources, so each is found once and then cast. The
 * listened views are kept here so that unbind can detach them; unbind works once and throws on a
 * repeat call.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class PublishFragment_ViewBinding implements Unbinder {
  private PublishFragment target;

  private View view2131297216;

  private View view2131297242;

  private View view2131297760;

  private View view2131297758;

  private View view2131297772;

  @UiThread
  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    target.tvMeetNum = Utils.findRequiredViewAsType(source, R.id.tv_meet_num, "field 'tvMeetNum'", TextView.class);
    target.tvPlaceNum = Utils.findRequiredViewAsType(source, R.id.tv_place_num, "field 'tvPlaceNum'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // One required lookup serves both the field and the listener; castView then throws if the view
    // is not a LinearLayout, so no field of the wrong type is assigned.
    view = Utils.findRequiredView(source, R.id.ll_meet, "field 'llMeet' and method 'click'");
    target.llMeet = Utils.castView(view, R.id.ll_meet, "field 'llMeet'", LinearLayout.class);
    view2131297216 = view;
    // Debouncing drops rapid repeat taps, so one tap triggers at most one navigation through
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'click'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", AppCompatTextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
    // These three views are only click sources; no fragment field is assigned for them here.
    view = Utils.findRequiredView(source, R.id.rl_meet_pub, "method 'click'");
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_indus_meet_pub, "method 'click'");
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_place_pub, "method 'click'");
    view2131297772 = view;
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
    PublishFragment target = this.target;
    // Nulling target first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset, so the fragment no longer refers to the old view tree after
    // unbind.
    target.tvMeetNum = null;
    target.tvPlaceNum = null;
    target.ll = null;
    target.llMeet = null;
    target.llPlace = null;
    target.day = null;
    target.week = null;
    target.date = null;

    // Each listener is removed before its reference is dropped, because the listeners capture the
    // fragment, and leaving them in place would keep it reachable from the views.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
  }
}
