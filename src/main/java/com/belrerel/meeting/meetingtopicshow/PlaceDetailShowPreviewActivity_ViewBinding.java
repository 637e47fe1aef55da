/*
 * Wires the activity's two @BindView fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * lets the base binding run first, then requires both views to exist with the expected types.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class PlaceDetailShowPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaceDetailShowPreviewActivity target;

  @UiThread
  public PlaceDetailShowPreviewActivity_ViewBinding(PlaceDetailShowPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceDetailShowPreviewActivity_ViewBinding(PlaceDetailShowPreviewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PlaceDetailShowPreviewActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
