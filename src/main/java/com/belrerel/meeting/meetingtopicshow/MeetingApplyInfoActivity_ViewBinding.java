/*
 * Connects MeetingApplyInfoActivity's fields to views in its layout and routes taps from six views
 * to target.click(View). After the base binding, each clickable view is looked up, cast into its
 * field, kept in a ...ClickView field and given a listener. The remaining views are only looked up
 * and cast. unbind reverses this: it rejects a second call, nulls every field, detaches and drops
 * the six listeners, then runs the base unbind.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of MeetingApplyInfoActivity. The six clickable views are kept here so their
 * listeners can be removed in unbind().
 */
public class MeetingApplyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private MeetingApplyInfoActivity target;

  private View applyClickView;
  private View wxpayClickView;
  private View alipayClickView;
  private View looelecClickView;
  private View lookapplyClickView;
  private View isrefundClickView;

  @UiThread
  public MeetingApplyInfoActivity_ViewBinding(MeetingApplyInfoActivity target) {
    // Lookups use the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingApplyInfoActivity_ViewBinding(final MeetingApplyInfoActivity target, View source
  ) {
    super(target, source);
    this.target = target;

    View view;
    // Throws when the id is missing; the string names both the field and the method for that
    // error. The id tv_apply feeds the field bt_apply, so the two names differ.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'bt_apply' and method 'click'");
    // Throws if the view found is not a Button.
    target.bt_apply = Utils.castView(view, R.id.tv_apply, "field 'bt_apply'", Button.class);
    // Kept so unbind can clear this listener.
    applyClickView = view;
    // The debouncing listener drops taps that come in quick succession, so one burst calls click()
    // only once. All six clickable views send their taps to the same target.click(View), which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Same pattern as tv_apply: look up, cast, keep the view, attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_wxpay, "field 'iv_wxpay' and method 'click'");
    target.iv_wxpay = Utils.castView(view, R.id.iv_wxpay, "field 'iv_wxpay'", ImageView.class);
    wxpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'click'");
    target.iv_alipay = Utils.castView(view, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_looelec, "field 'll_looelec' and method 'click'");
    target.ll_looelec = Utils.castView(view, R.id.ll_looelec, "field 'll_looelec'", LinearLayout.class);
    looelecClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lookapply, "field 'll_lookapply' and method 'click'");
    target.ll_lookapply = Utils.castView(view, R.id.ll_lookapply, "field 'll_lookapply'", LinearLayout.class);
    lookapplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The views from here down to address are display-only: they are found and cast in one call,
    // with no listener.
    target.tv_tiname = Utils.findRequiredViewAsType(source, R.id.tv_tiname, "field 'tv_tiname'", TextView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", TextView.class);
    target.tv_money_muchpeople = Utils.findRequiredViewAsType(source, R.id.tv_money_muchpeople, "field 'tv_money_muchpeople'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_applyinfo = Utils.findRequiredViewAsType(source, R.id.tv_applyinfo, "field 'tv_applyinfo'", TextView.class);
    // Field names differ from the ids here (tvfirst for tv_first), so a rename must change both
    // the id and the field string.
    target.tvfirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvfirst'", TextView.class);
    target.tvsecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvsecond'", TextView.class);
    target.tvthird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvthird'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.meetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'meetName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    // iv_isrefund is the sixth clickable view, placed among the display-only ones and bound by the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.iv_isrefund, "field 'isRefund' and method 'click'");
    target.isRefund = Utils.castView(view, R.id.iv_isrefund, "field 'isRefund'", ImageView.class);
    isrefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // More display-only views; ids such as tv_tips map to unrelated field names like timeView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv'", ImageView.class);
    target.rights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'rights'", TextView.class);
    target.custome = Utils.findRequiredViewAsType(source, R.id.tv_customtime, "field 'custome'", TextView.class);
    target.tvfee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvfee'", TextView.class);
    target.tvfeedes = Utils.findRequiredViewAsType(source, R.id.tv_fee_des, "field 'tvfeedes'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'timeView'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingApplyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.bt_apply = null;
    target.iv_wxpay = null;
    target.iv_alipay = null;
    target.ll_looelec = null;
    target.ll_lookapply = null;
    target.tv_tiname = null;
    target.tv_order_total = null;
    target.tv_money_muchpeople = null;
    target.tv_total = null;
    target.tv_applyinfo = null;
    target.tvfirst = null;
    target.tvsecond = null;
    target.tvthird = null;
    target.recyclerView = null;
    target.meetName = null;
    target.time = null;
    target.address = null;
    target.isRefund = null;
    target.iv = null;
    target.rights = null;
    target.custome = null;
    target.tvfee = null;
    target.tvfeedes = null;
    target.timeView = null;

    // The listeners hold target, so they are removed before the stored views are dropped.
    applyClickView.setOnClickListener(null);
    applyClickView = null;
    wxpayClickView.setOnClickListener(null);
    wxpayClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    looelecClickView.setOnClickListener(null);
    looelecClickView = null;
    lookapplyClickView.setOnClickListener(null);
    lookapplyClickView = null;
    isrefundClickView.setOnClickListener(null);
    isrefundClickView = null;

    // Base bindings are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
