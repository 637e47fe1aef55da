/*
 * Binds the order detail screen's view fields to views found by id under a root view, and sends
 * clicks from nine of those views to the activity's single click(View) method. The constructor
 * does each lookup through ButterKnife's Utils, which throws when an id is missing or the view has
 * the wrong class. Every listener is a DebouncingOnClickListener. The binding keeps the target and
 * the nine clickable views so that unbind can later null the activity's fields, detach every
 * listener and then let the base binding clear its own fields.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class OrderBuyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null afterwards means the bindings are already
   * cleared.
   */
  private OrderBuyDetailActivity target;

  /**
   * These nine views are held only so unbind can remove their listeners. The first five also go
   * into target fields, while the last four are bound for clicks alone.
   */
  private View viewCancelOrder;
  private View viewGoToPay;
  private View viewTextRightS;
  private View viewApplyBackPay;
  private View viewOrderOpera;
  private View viewNavigate;
  private View viewImgBack;
  private View viewContractPlace;
  private View viewCall;

  @UiThread
  public OrderBuyDetailActivity_ViewBinding(OrderBuyDetailActivity target) {
    // Searches the window's decor view, so every id in the activity's content can be found. It
    // must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBuyDetailActivity_ViewBinding(final OrderBuyDetailActivity target, View source) {
    // Lets the base binding fill its own fields from the same root before this class binds the
    // order views.
    super(target, source);

    this.target = target;

    // A scratch reference reused for each view that needs both a field and a listener, so the same
    // instance gets the field, the listener and the saved reference.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not an
    // AppCompatTextView. The quoted text only names the field in that error.
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", AppCompatTextView.class);
    target.tv_meeting = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'tv_meeting'", AppCompatTextView.class);
    target.tv_meeting_fir_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_fir_dec, "field 'tv_meeting_fir_dec'", AppCompatTextView.class);
    target.tv_meeting_sec_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_sec_dec, "field 'tv_meeting_sec_dec'", AppCompatTextView.class);
    target.tv_order_usetime = Utils.findRequiredViewAsType(source, R.id.tv_order_usetime, "field 'tv_order_usetime'", AppCompatTextView.class);
    target.tv_order_addtion = Utils.findRequiredViewAsType(source, R.id.tv_order_addtion, "field 'tv_order_addtion'", AppCompatTextView.class);
    target.tv_order_whobook = Utils.findRequiredViewAsType(source, R.id.tv_order_whobook, "field 'tv_order_whobook'", AppCompatTextView.class);
    target.tv_order_telephone = Utils.findRequiredViewAsType(source, R.id.tv_order_telephone, "field 'tv_order_telephone'", AppCompatTextView.class);
    target.tv_order_othermsg = Utils.findRequiredViewAsType(source, R.id.tv_order_othermsg, "field 'tv_order_othermsg'", AppCompatTextView.class);
    target.tv_usedays = Utils.findRequiredViewAsType(source, R.id.tv_usedays, "field 'tv_usedays'", AppCompatTextView.class);
    target.bt_isConfirmed = Utils.findRequiredViewAsType(source, R.id.bt_isConfirmed, "field 'bt_isConfirmed'", AppCompatTextView.class);
    target.bt_isPayed = Utils.findRequiredViewAsType(source, R.id.bt_isPayed, "field 'bt_isPayed'", AppCompatTextView.class);
    // A clickable field is first fetched as a plain View, then castView checks its class. This
    // lets one lookup serve the field, the listener and viewCancelOrder.
    view = Utils.findRequiredView(source, R.id.bt_cancelorder, "field 'bt_cancelorder' and method 'click'");
    target.bt_cancelorder = Utils.castView(view, R.id.bt_cancelorder, "field 'bt_cancelorder'", AppCompatTextView.class);
    viewCancelOrder = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a fast
    // double tap on cancel calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.click, so the activity has to tell the buttons
        // apart by the clicked view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gotopay, "field 'bt_gotopay' and method 'click'");
    target.bt_gotopay = Utils.castView(view, R.id.bt_gotopay, "field 'bt_gotopay'", AppCompatTextView.class);
    viewGoToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.text_right = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'text_right'", AppCompatTextView.class);
    // iv_order is the only image view bound here. The checks against LinearLayout, TextView and
    // AppCompatImageView must match the layout, or binding fails at startup.
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", AppCompatImageView.class);
    target.type_hint = Utils.findRequiredViewAsType(source, R.id.type_hint, "field 'type_hint'", AppCompatTextView.class);
    target.type_rate = Utils.findRequiredViewAsType(source, R.id.type_rate, "field 'type_rate'", AppCompatTextView.class);
    target.tv_order_left_ll = Utils.findRequiredViewAsType(source, R.id.tv_order_left_ll, "field 'tv_order_left_ll'", LinearLayout.class);
    target.tv_order_left = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tv_order_left'", AppCompatTextView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", AppCompatTextView.class);
    target.tv_order_place = Utils.findRequiredViewAsType(source, R.id.tv_order_place, "field 'tv_order_place'", AppCompatTextView.class);
    target.tv_order_place_info = Utils.findRequiredViewAsType(source, R.id.tv_order_place_info, "field 'tv_order_place_info'", AppCompatTextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", AppCompatTextView.class);
    target.tv_detail_tips = Utils.findRequiredViewAsType(source, R.id.tv_detail_tips, "field 'tv_detail_tips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.text_right_s, "field 'text_right_s' and method 'click'");
    target.text_right_s = Utils.castView(view, R.id.text_right_s, "field 'text_right_s'", AppCompatTextView.class);
    viewTextRightS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.payed_hint = Utils.findRequiredViewAsType(source, R.id.payed_hint, "field 'payed_hint'", LinearLayout.class);
    target.place_code = Utils.findRequiredViewAsType(source, R.id.place_code, "field 'place_code'", TextView.class);
    target.code_hint = Utils.findRequiredViewAsType(source, R.id.code_hint, "field 'code_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_appllybackpay, "field 'bt_appllybackpay' and method 'click'");
    // The field type is TextView here rather than AppCompatTextView, so the cast check is against
    // TextView.
    target.bt_appllybackpay = Utils.castView(view, R.id.bt_appllybackpay, "field 'bt_appllybackpay'", TextView.class);
    viewApplyBackPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field name llBottom differs from its id ll_bottom. The error text uses the field name.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.orderOpera, "field 'orderOpera' and method 'click'");
    target.orderOpera = Utils.castView(view, R.id.orderOpera, "field 'orderOpera'", AppCompatTextView.class);
    viewOrderOpera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hint_type = Utils.findRequiredViewAsType(source, R.id.hint_type, "field 'hint_type'", AppCompatTextView.class);
    // The navigate, back, contract place and call views get only a listener and no field, so their
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.ll_navigate, "method 'click'");
    viewNavigate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_s, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contractplace_s, "method 'click'");
    viewContractPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_s, "method 'click'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after this.target is nulled.
    OrderBuyDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the click-view references below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops holding views after
    // unbinding.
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
    target.text_right = null;
    target.iv_order = null;
    target.type_hint = null;
    target.type_rate = null;
    target.tv_order_left_ll = null;
    target.tv_order_left = null;
    target.tv_order_total = null;
    target.tv_order_place = null;
    target.tv_order_place_info = null;
    target.tv_order_name = null;
    target.tv_detail_tips = null;
    target.text_right_s = null;
    target.payed_hint = null;
    target.place_code = null;
    target.code_hint = null;
    target.bt_appllybackpay = null;
    target.llBottom = null;
    target.orderOpera = null;
    target.hint_type = null;

    // Each listener refers to target, so removing it is what cuts the link from the view back to
    // the activity. The saved reference is dropped after that.
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewGoToPay.setOnClickListener(null);
    viewGoToPay = null;
    viewTextRightS.setOnClickListener(null);
    viewTextRightS = null;
    viewApplyBackPay.setOnClickListener(null);
    viewApplyBackPay = null;
    viewOrderOpera.setOnClickListener(null);
    viewOrderOpera = null;
    viewNavigate.setOnClickListener(null);
    viewNavigate = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewContractPlace.setOnClickListener(null);
    viewContractPlace = null;
    viewCall.setOnClickListener(null);
    viewCall = null;

    // Runs last, so the base binding's fields are cleared after this class's own fields.
    super.unbind();
  }
}
