/*
 * Fills ElectricActivity's tab strip and view pager after the base activity binding has bound its
 * own views. No click is routed here, so unbind only nulls the two fields and then hands off to
 * the base.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the views of ElectricActivity and routes its clicks; clears them in unbind.
 */
public class ElectricActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ElectricActivity target;

  @UiThread
  public ElectricActivity_ViewBinding(ElectricActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricActivity_ViewBinding(final ElectricActivity target, View source) {
    super(target, source);

    this.target = target;

    // Either lookup throws IllegalStateException if its ID is missing or the view has another
    // type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ElectricActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
