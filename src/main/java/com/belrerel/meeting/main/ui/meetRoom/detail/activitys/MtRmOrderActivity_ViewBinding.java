/*
 * Connects MtRmOrderActivity's fields to views of its layout, including three editable text fields
 * and the price area. Clicks on selectDate, selectOrderDate and submitOrder go to the activity's
 * onViewClick. Lookups run against the window's decor view after the superclass has bound its own
 * views, and unbind reverses everything exactly once.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of MtRmOrderActivity on top of what BaseActivity_ViewBinding binds. */
public class MtRmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null here means the bindings are already gone.
   */
  private MtRmOrderActivity target;

  /**
   * These views are kept only for detaching listeners: selectDate here, then selectOrderDate and
   * submitOrder in the next two fields.
   */
  private View view2131297262;

  private View view2131297265;

  private View view2131297314;

  @UiThread
  public MtRmOrderActivity_ViewBinding(MtRmOrderActivity target) {
    // Uses the decor view as the root, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtRmOrderActivity_ViewBinding(final MtRmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the field name if the id is missing or has another view type, so the layout and
    // these fields must stay in step.
    target.mtRoomCover = Utils.findRequiredViewAsType(source, R.id.mtRoomCover, "field 'mtRoomCover'", AppCompatImageView.class);
    target.mtRoomName = Utils.findRequiredViewAsType(source, R.id.mtRoomName, "field 'mtRoomName'", AppCompatTextView.class);
    target.mtRoomArea = Utils.findRequiredViewAsType(source, R.id.mtRoomArea, "field 'mtRoomArea'", AppCompatTextView.class);
    target.mtRoomAccom = Utils.findRequiredViewAsType(source, R.id.mtRoomAccom, "field 'mtRoomAccom'", AppCompatTextView.class);
    target.mtRoomHeight = Utils.findRequiredViewAsType(source, R.id.mtRoomHeight, "field 'mtRoomHeight'", AppCompatTextView.class);
    // Found as a View and then cast, so the field and the click listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.selectDate, "field 'selectDate' and method 'onViewClick'");
    target.selectDate = Utils.castView(view, R.id.selectDate, "field 'selectDate'", AppCompatTextView.class);
    view2131297262 = view;
    // All three click targets call the same onViewClick with the tapped view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectOrderDate, "field 'selectOrderDate' and method 'onViewClick'");
    target.selectOrderDate = Utils.castView(view, R.id.selectOrderDate, "field 'selectOrderDate'", AppCompatTextView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClick'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", AppCompatTextView.class);
    view2131297314 = view;
    // Debounced: a second tap arriving before the first is handled is dropped, so a fast double
    // tap on submitOrder calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The input fields are bound for reading only, and no listeners are attached to them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatEditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatEditText.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", ConstraintLayout.class);
    target.depositPer = Utils.findRequiredViewAsType(source, R.id.depositPer, "field 'depositPer'", AppCompatTextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", AppCompatTextView.class);
    target.tail = Utils.findRequiredViewAsType(source, R.id.tail, "field 'tail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MtRmOrderActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtRoomCover = null;
    target.mtRoomName = null;
    target.mtRoomArea = null;
    target.mtRoomAccom = null;
    target.mtRoomHeight = null;
    target.selectDate = null;
    target.selectOrderDate = null;
    target.submitOrder = null;
    target.name = null;
    target.phone = null;
    target.remark = null;
    target.priceLayout = null;
    target.depositPer = null;
    target.deposit = null;
    target.tail = null;

    // The listeners hold the activity, so they are removed along with the references.
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;

    // Base bindings are cleared after this class's, the reverse of construction.
    super.unbind();
  }
}
