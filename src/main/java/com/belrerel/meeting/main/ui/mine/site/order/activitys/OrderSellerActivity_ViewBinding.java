/*
 * Binds an OrderSellerActivity's tab strip and view pager to the layout views with those IDs. It
 * follows the same pattern as the buyer screen: lookup and cast happen in the constructor, and
 * nulling happens in unbind. Either required view being absent or of another type makes
 * construction throw. unbind clears this binding's target reference before touching the activity,
 * so repeated calls are detected.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderSellerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderSellerActivity target;

  @UiThread
  public OrderSellerActivity_ViewBinding(OrderSellerActivity target) {
    // Uses the decor view as the lookup root so that the two-argument constructor can be shared
    // with other roots.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSellerActivity_ViewBinding(OrderSellerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderSellerActivity target = this.target;
    // this.target is null only after a previous unbind. Throwing here keeps unbind from running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
