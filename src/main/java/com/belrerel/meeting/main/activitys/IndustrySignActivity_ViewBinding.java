/*
 * Connects the three clickable views in IndustrySignActivity's layout to its click method and
 * removes those links on unbind. Each view is found with findRequiredView, which throws if the id
 * is absent. Each gets a DebouncingOnClickListener, which ignores further clicks until the
 * re-enable it posts after the first click has run. The view fields exist only so unbind can
 * remove the listeners.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class IndustrySignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IndustrySignActivity target;

  private View view2131297279;

  private View view2131297153;

  private View view2131297650;

  @UiThread
  public IndustrySignActivity_ViewBinding(IndustrySignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrySignActivity_ViewBinding(final IndustrySignActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // All three listeners pass the clicked view to target.click, which tells the views apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'click'");
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'click'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_tradermeet, "method 'click'");
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. After target is cleared, each listener is set to null so the views
    // no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;

    super.unbind();
  }
}
