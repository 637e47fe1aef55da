/*
 * Connects an OrderBuyActivity to its layout through ButterKnife. The constructor finds the
 * sliding tab strip and the view pager by ID, casts each one, and stores it in the activity's
 * fields. unbind later sets those fields back to null, so the activity stops holding the views.
 * Construction has to follow layout inflation, and unbind can run only once.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderBuyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. Once it is null, any further unbind call throws.
   */
  private OrderBuyActivity target;

  @UiThread
  public OrderBuyActivity_ViewBinding(OrderBuyActivity target) {
    // Searches from the window's decor view. If the content layout has not been set yet, the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBuyActivity_ViewBinding(OrderBuyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderBuyActivity target = this.target;
    // A second unbind would otherwise null views that may already belong to a new binding, so it
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
