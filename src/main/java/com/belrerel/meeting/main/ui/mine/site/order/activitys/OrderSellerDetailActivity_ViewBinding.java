/*
 * Connects the activity's fields to views in its layout by id and wires the clickable ones to its
 * click method. Each lookup is required, so a missing view or one of the wrong type throws during
 * construction, and the message names the field or method. The five clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners. unbind nulls every
 * activity field and listener and can run only once.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class OrderSellerDetailActivity_ViewBinding extends  BaseActivity_ViewBinding{
  private OrderSellerDetailActivity target;

  private View view2131296402;
  private View view2131296410;
  private View view2131296399;
  private View view2131298215;
  private View view2131298253;
  @UiThread
  public OrderSellerDetailActivity_ViewBinding(OrderSellerDetailActivity target) {
    // Uses the window's decor view as the root, so any id anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSellerDetailActivity_ViewBinding(final OrderSellerDetailActivity target, View source) {
    // The base binding runs first, so its own views are bound before these.
    super(target,source);
    this.target = target;

    View view;
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_meeting = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'tv_meeting'", TextView.class);
    target.tv_meeting_fir_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_fir_dec, "field 'tv_meeting_fir_dec'", TextView.class);
    target.tv_meeting_sec_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_sec_dec, "field 'tv_meeting_sec_dec'", TextView.class);
    target.tv_order_usetime = Utils.findRequiredViewAsType(source, R.id.tv_order_usetime, "field 'tv_order_usetime'", TextView.class);
    target.tv_order_addtion = Utils.findRequiredViewAsType(source, R.id.tv_order_addtion, "field 'tv_order_addtion'", TextView.class);
    target.tv_order_whobook = Utils.findRequiredViewAsType(source, R.id.tv_order_whobook, "field 'tv_order_whobook'", TextView.class);
    target.tv_order_telephone = Utils.findRequiredViewAsType(source, R.id.tv_order_telephone, "field 'tv_order_telephone'", TextView.class);
    target.tv_order_othermsg = Utils.findRequiredViewAsType(source, R.id.tv_order_othermsg, "field 'tv_order_othermsg'", TextView.class);
    target.tv_usedays = Utils.findRequiredViewAsType(source, R.id.tv_usedays, "field 'tv_usedays'", TextView.class);
    target.bt_isConfirmed = Utils.findRequiredViewAsType(source, R.id.bt_isConfirmed, "field 'bt_isConfirmed'", TextView.class);
    target.bt_isPayed = Utils.findRequiredViewAsType(source, R.id.bt_isPayed, "field 'bt_isPayed'", TextView.class);
    // Looked up as a plain view first so the same view can be kept for unbind and cast for the
    // field; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.bt_cancelorder, "field 'bt_cancelorder' and method 'click'");
    target.bt_cancelorder = Utils.castView(view, R.id.bt_cancelorder, "field 'bt_cancelorder'", TextView.class);
    view2131296402 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is still
    // being handled, so rapid taps do not open duplicate dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gotopay, "field 'bt_gotopay' and method 'click'");
    target.bt_gotopay = Utils.castView(view, R.id.bt_gotopay, "field 'bt_gotopay'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_backpay, "field 'bt_backpay' and method 'click'");
    target.bt_backpay = Utils.castView(view, R.id.bt_backpay, "field 'bt_backpay'", TextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'click'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.ll_fun = Utils.findRequiredViewAsType(source, R.id.ll_fun, "field 'll_fun'", LinearLayout.class);
    target.sell_payed_hint = Utils.findRequiredViewAsType(source, R.id.sell_payed_hint, "field 'sell_payed_hint'", LinearLayout.class);
    target.sell_code_hint = Utils.findRequiredViewAsType(source, R.id.sell_code_hint, "field 'sell_code_hint'", TextView.class);
    target.textviewTotal = Utils.findRequiredViewAsType(source, R.id.textview_total, "field 'textviewTotal'", TextView.class);
    target.hint_type = Utils.findRequiredViewAsType(source, R.id.hint_type, "field 'hint_type'", TextView.class);
    target.hint_type2 = Utils.findRequiredViewAsType(source, R.id.hint_type2, "field 'hint_type2'", TextView.class);
    target.tvOrderBooktime = Utils.findRequiredViewAsType(source, R.id.tv_order_booktime, "field 'tvOrderBooktime'", TextView.class);
    // This view feeds only the click method, so no activity field is set; it is kept here only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_contractplace, "method 'click'");
    view2131298253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSellerDetailActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of dereferencing
    // the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard holds even if a later step throws.
    this.target = null;

    target.tv_order_num = null;
    target.tv_meeting = null;
    target.tv_meeting_fir_dec = null;
    target.tv_meeting_sec_dec = null;
    target.tv_order_usetime = null;
    target.tv_order_addtion = null;
    target.tv_order_whobook = null;
    target.tv_order_telephone = null;
    target.tv_order_othermsg = null;
    target.tv_usedays = null;
    target.bt_isConfirmed = null;
    target.bt_isPayed = null;
    target.bt_cancelorder = null;
    target.bt_gotopay = null;
    target.bt_backpay = null;
    target.iv_order = null;
    target.tv_order_total = null;
    target.tv_call = null;
    target.tv_order_type = null;
    target.ll_fun = null;
    target.sell_payed_hint = null;
    target.sell_code_hint = null;
    target.textviewTotal = null;
    target.hint_type = null;
    target.hint_type2 = null;
    target.tvOrderBooktime = null;

    // Detaching the listeners drops their references to target, because each listener calls
    // target.click.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131298253.setOnClickListener(null);
    view2131298253 = null;

    // The base class unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
