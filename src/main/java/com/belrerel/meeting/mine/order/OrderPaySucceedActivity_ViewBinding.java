/*
 * Binds OrderPaySucceedActivity's annotated view fields and later releases them. The one-argument
 * constructor looks views up in the activity's window decor view; the two-argument one takes any
 * root view. Each lookup throws if the id is missing or the view has the wrong type, naming the
 * field in the message. unbind clears every field so the activity holds no views after teardown,
 * and a second call throws.
 */
package com.belrerel.meeting.mine.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class OrderPaySucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the fields; null after unbind marks the binding as already cleared.
   */
  private OrderPaySucceedActivity target;

  @UiThread
  public OrderPaySucceedActivity_ViewBinding(OrderPaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySucceedActivity_ViewBinding(OrderPaySucceedActivity target, View source) {
    // The base class binds BaseActivity's own fields before the ones below.
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing or not a
    // TextView.
    target.hint_price_type = Utils.findRequiredViewAsType(source, R.id.hint_price_type, "field 'hint_price_type'", TextView.class);
    target.place_code = Utils.findRequiredViewAsType(source, R.id.place_code, "field 'place_code'", TextView.class);
    target.tv_order_usetime = Utils.findRequiredViewAsType(source, R.id.tv_order_usetime, "field 'tv_order_usetime'", TextView.class);
    target.tv_order_addtion = Utils.findRequiredViewAsType(source, R.id.tv_order_addtion, "field 'tv_order_addtion'", TextView.class);
    target.tv_order_whobook = Utils.findRequiredViewAsType(source, R.id.tv_order_whobook, "field 'tv_order_whobook'", TextView.class);
    target.tv_order_telephone = Utils.findRequiredViewAsType(source, R.id.tv_order_telephone, "field 'tv_order_telephone'", TextView.class);
    target.tv_order_tel = Utils.findRequiredViewAsType(source, R.id.tv_order_tel, "field 'tv_order_tel'", TextView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.create_name = Utils.findRequiredViewAsType(source, R.id.create_name, "field 'create_name'", TextView.class);
    target.tv_meeting = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'tv_meeting'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaySucceedActivity target = this.target;
    // Rejects a second unbind, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint_price_type = null;
    target.place_code = null;
    target.tv_order_usetime = null;
    target.tv_order_addtion = null;
    target.tv_order_whobook = null;
    target.tv_order_telephone = null;
    target.tv_order_tel = null;
    target.tv_order_total = null;
    target.tv_order_type = null;
    target.head_img = null;
    target.create_name = null;
    target.tv_meeting = null;
    target.tv_fans = null;
    target.tv_attention = null;

    // The base class bindings are released after this class's fields.
    super.unbind();
  }
}
