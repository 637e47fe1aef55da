/*
 * Binds the refund-detail screen of MyOrderRefundDetailActivity. Eleven views are looked up into
 * the activity's fields, and three more (tv_contractplace, tv_call, bt_reback) get listeners that
 * all call the same click method with the tapped view. BaseActivity_ViewBinding binds its share
 * first in the constructor and unbinds last in unbind, so setup and teardown nest. Every view is
 * required and the lookups run in order, so one missing id stops the constructor at that point.
 */
package com.belrerel.meeting.mine.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of MyOrderRefundDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class MyOrderRefundDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderRefundDetailActivity target;

  /**
   * The three View fields hold the clickable views only so unbind can remove their listeners; none
   * of them is exposed to the activity.
   */
  private View view2131297504;

  private View view2131297471;

  private View view2131296374;

  @UiThread
  public MyOrderRefundDetailActivity_ViewBinding(MyOrderRefundDetailActivity target) {
    // The window's decor view is the search root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderRefundDetailActivity_ViewBinding(final MyOrderRefundDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup passes a description that appears only in the IllegalStateException thrown when
    // the id is missing or the view is not of the given class.
    target.bt_isPayed = Utils.findRequiredViewAsType(source, R.id.bt_isPayed, "field 'bt_isPayed'", AppCompatTextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", AppCompatTextView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.llRefundApply = Utils.findRequiredViewAsType(source, R.id.ll_refund_apply, "field 'llRefundApply'", LinearLayout.class);
    target.tv_meeting = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'tv_meeting'", TextView.class);
    target.tv_meeting_fir_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_fir_dec, "field 'tv_meeting_fir_dec'", TextView.class);
    target.tv_meeting_sec_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_sec_dec, "field 'tv_meeting_sec_dec'", TextView.class);
    target.tv_order_usetime = Utils.findRequiredViewAsType(source, R.id.tv_order_usetime, "field 'tv_order_usetime'", TextView.class);
    target.tv_order_addtion = Utils.findRequiredViewAsType(source, R.id.tv_order_addtion, "field 'tv_order_addtion'", TextView.class);
    target.tv_order_whobook = Utils.findRequiredViewAsType(source, R.id.tv_order_whobook, "field 'tv_order_whobook'", TextView.class);
    target.tv_order_telephone = Utils.findRequiredViewAsType(source, R.id.tv_order_telephone, "field 'tv_order_telephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contractplace, "method 'click'");
    view2131297504 = view;
    // DebouncingOnClickListener drops further taps until its posted reset runs, and that gate is
    // shared by all such listeners, so a quick second tap on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; since all three listeners call the same click, it is the only way
        // to tell them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'click'");
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reback, "method 'click'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second unbind throws at the check above.
    this.target = null;

    target.bt_isPayed = null;
    target.tv_order_num = null;
    target.iv_order = null;
    target.llRefundApply = null;
    target.tv_meeting = null;
    target.tv_meeting_fir_dec = null;
    target.tv_meeting_sec_dec = null;
    target.tv_order_usetime = null;
    target.tv_order_addtion = null;
    target.tv_order_whobook = null;
    target.tv_order_telephone = null;

    // The listeners captured the constructor's target parameter, not this.target, so they would
    // still reach the activity after the field is nulled; removing them drops that reference.
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    super.unbind();
  }
}
