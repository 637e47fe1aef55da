/*
 * Connects EditPlaceDetailPicActivity's rl, slidingTabLayout and viewPager fields to views in its
 * layout, failing at construction if any is missing or of another type. unbind clears those three
 * fields and may run only once, since a second call finds target null and throws.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class EditPlaceDetailPicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditPlaceDetailPicActivity target;

  @UiThread
  public EditPlaceDetailPicActivity_ViewBinding(EditPlaceDetailPicActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPlaceDetailPicActivity_ViewBinding(EditPlaceDetailPicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EditPlaceDetailPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
