/*
 * Connects the activity's annotated fields to views found by id under a root view, and sends
 * clicks on the calendar, deposit method and deposit ratio views to click through debouncing
 * listeners. unbind reverses this by nulling the fields and removing the listeners.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.textview.CM_TextView;

public class AddMtPriceSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMtPriceSetActivity target;

  /**
   * These three fields keep the clicked views so unbind can remove their listeners.
   */
  private View view2131297146;

  private View view2131296602;

  private View view2131296605;

  @UiThread
  public AddMtPriceSetActivity_ViewBinding(AddMtPriceSetActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMtPriceSetActivity_ViewBinding(final AddMtPriceSetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw when a view id is missing from the layout, so a layout change
    // fails at bind time.
    target.et_half = Utils.findRequiredViewAsType(source, R.id.et_half, "field 'et_half'", AppCompatEditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", AppCompatEditText.class);
    target.switchs = Utils.findRequiredViewAsType(source, R.id.switchs, "field 'switchs'", Switch.class);
    // One lookup serves both the field and the click binding for the same view.
    view = Utils.findRequiredView(source, R.id.ll_calander, "field 'll_calander' and method 'click'");
    target.ll_calander = Utils.castView(view, R.id.ll_calander, "field 'll_calander'", CM_TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.depositMethod, "field 'depositMethod' and method 'click'");
    target.depositMethod = Utils.castView(view, R.id.depositMethod, "field 'depositMethod'", CM_TextView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.depositRetio, "field 'depositRetio' and method 'click'");
    target.depositRetio = Utils.castView(view, R.id.depositRetio, "field 'depositRetio'", CM_TextView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fixedAmount = Utils.findRequiredViewAsType(source, R.id.fixedAmount, "field 'fixedAmount'", CM_TextView.class);
  }

  @Override
  public void unbind() {
    AddMtPriceSetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_half = null;
    target.et_price = null;
    target.switchs = null;
    target.ll_calander = null;
    target.depositMethod = null;
    target.depositRetio = null;
    target.fixedAmount = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;

    // The superclass clears its own bindings after this class clears its fields.
    super.unbind();
  }
}
