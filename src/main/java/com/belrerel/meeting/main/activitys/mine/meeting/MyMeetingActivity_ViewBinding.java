/*
 * Binds MyMeetingActivity's tab strip, a NoScrollViewPager and the layout with id empty as typed
 * fields, without click handlers. unbind nulls all three and then lets the base binding clear its
 * own views.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.utils.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/** Binds the views of MyMeetingActivity on top of what BaseActivity_ViewBinding binds. */
public class MyMeetingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMeetingActivity target;

  @UiThread
  public MyMeetingActivity_ViewBinding(MyMeetingActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMeetingActivity_ViewBinding(MyMeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // The view under viewPager must be a NoScrollViewPager, not merely a ViewPager, or the lookup
    // throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The field ll is filled from the id empty, so the field and id names differ.
    target.ll = Utils.findRequiredViewAsType(source, R.id.empty, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMeetingActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.ll = null;

    super.unbind();
  }
}
