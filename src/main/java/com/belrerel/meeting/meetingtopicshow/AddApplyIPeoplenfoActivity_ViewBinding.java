/*
 * Connects AddApplyIPeoplenfoActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's fields and routes clicks on three views to the activity's click
 * method. A lookup throws an exception naming the field when a required view is missing. unbind
 * undoes all of this and may run only once.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * 添加参会人
 */
public class AddApplyIPeoplenfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private AddApplyIPeoplenfoActivity target;

  /**
   * These three views are held only so unbind can detach their click listeners.
   */
  private View tvApplyView;

  private View ivIsrefundView;

  private View llAddView;

  @UiThread
  public AddApplyIPeoplenfoActivity_ViewBinding(AddApplyIPeoplenfoActivity target) {
    // Uses the window's decor view as the root for every lookup, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddApplyIPeoplenfoActivity_ViewBinding(final AddApplyIPeoplenfoActivity target,
      View source) {
    // Parent bindings are applied before this class's own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'bt_apply' and method 'click'");
    target.bt_apply = Utils.castView(view, R.id.tv_apply, "field 'bt_apply'", Button.class);
    tvApplyView = view;
    // DebouncingOnClickListener filters repeat clicks in quick succession before forwarding to
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tiname = Utils.findRequiredViewAsType(source, R.id.tv_tiname, "field 'tv_tiname'", TextView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", TextView.class);
    target.tv_money_muchpeople = Utils.findRequiredViewAsType(source, R.id.tv_money_muchpeople, "field 'tv_money_muchpeople'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv'", ImageView.class);
    target.meetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'meetName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_isrefund, "field 'isRefund' and method 'click'");
    target.isRefund = Utils.castView(view, R.id.iv_isrefund, "field 'isRefund'", ImageView.class);
    ivIsrefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'rights'", TextView.class);
    target.custometime = Utils.findRequiredViewAsType(source, R.id.tv_customtime, "field 'custometime'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.tv_addCompany, "field 'add'", TextView.class);
    // ll_add has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'click'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddApplyIPeoplenfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_apply = null;
    target.tv_tiname = null;
    target.tv_order_total = null;
    target.tv_money_muchpeople = null;
    target.tv_total = null;
    target.recyclerView = null;
    target.iv = null;
    target.meetName = null;
    target.time = null;
    target.address = null;
    target.isRefund = null;
    target.rights = null;
    target.custometime = null;
    target.add = null;

    // The anonymous listeners capture the activity, so they are removed before super.unbind runs.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    ivIsrefundView.setOnClickListener(null);
    ivIsrefundView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;

    super.unbind();
  }
}
