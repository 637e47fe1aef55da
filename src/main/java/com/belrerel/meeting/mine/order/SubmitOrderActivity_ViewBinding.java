/*
 * Connects SubmitOrderActivity to its layout: fourteen views go into the activity's fields, and
 * four views forward taps to its single click method. Three of those four are also fields
 * (iv_alipay, iv_wxpay, fp_read), and tv_apply is the fourth. The constructor lets
 * BaseActivity_ViewBinding bind first and unbind lets it clear last, so the base part outlives
 * this class's part on both sides. After unbind, a second call throws IllegalStateException.
 */
package com.belrerel.meeting.mine.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of SubmitOrderActivity on top of what BaseActivity_ViewBinding binds. */
public class SubmitOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubmitOrderActivity target;

  /**
   * These are plain View references kept so unbind can reach the four clickable views; the
   * activity fields for three of them are nulled separately.
   */
  private View view2131296672;

  private View view2131296776;

  private View view2131296568;

  private View view2131297443;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.hint_price = Utils.findRequiredViewAsType(source, R.id.hint_price, "field 'hint_price'", TextView.class);
    target.tv_applyinfo = Utils.findRequiredViewAsType(source, R.id.tv_applyinfo, "field 'tv_applyinfo'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
    target.tv_total3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tv_total3'", TextView.class);
    target.tv_meeting = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'tv_meeting'", TextView.class);
    // tv_order_num and bt_isPayed must be AppCompatTextView in the layout; a plain TextView at
    // either id fails the type check.
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", AppCompatTextView.class);
    target.tv_meeting_fir_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_fir_dec, "field 'tv_meeting_fir_dec'", TextView.class);
    target.tv_meeting_sec_dec = Utils.findRequiredViewAsType(source, R.id.tv_meeting_sec_dec, "field 'tv_meeting_sec_dec'", TextView.class);
    target.bt_isPayed = Utils.findRequiredViewAsType(source, R.id.bt_isPayed, "field 'bt_isPayed'", AppCompatTextView.class);
    // A view that is both a field and a click target is looked up once. castView then checks its
    // type for the field, while the untyped reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'click'");
    target.iv_alipay = Utils.castView(view, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click gets the tapped view, which is how the one handler separates iv_alipay, iv_wxpay,
        // fp_read and tv_apply.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxpay, "field 'iv_wxpay' and method 'click'");
    target.iv_wxpay = Utils.castView(view, R.id.iv_wxpay, "field 'iv_wxpay'", ImageView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp_read, "field 'fp_read' and method 'click'");
    target.fp_read = Utils.castView(view, R.id.fp_read, "field 'fp_read'", TextView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_apply is only a click target, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'click'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so a repeated unbind fails fast at the check.
    this.target = null;

    target.iv_order = null;
    target.hint_price = null;
    target.tv_applyinfo = null;
    target.tv_total = null;
    target.tv_total2 = null;
    target.tv_total3 = null;
    target.tv_meeting = null;
    target.tv_order_num = null;
    target.tv_meeting_fir_dec = null;
    target.tv_meeting_sec_dec = null;
    target.bt_isPayed = null;
    target.iv_alipay = null;
    target.iv_wxpay = null;
    target.fp_read = null;

    // Listeners are removed after the fields are cleared; until this point they still hold the
    // activity through the captured constructor parameter.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;

    // Base-class teardown comes last, mirroring the constructor, where it came first.
    super.unbind();
  }
}
