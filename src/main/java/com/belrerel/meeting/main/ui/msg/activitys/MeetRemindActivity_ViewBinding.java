/*
 * Binds a MeetRemindActivity's tab layout and view pager to the views found by ID in the given
 * root. Unlike the order screens, the tab strip goes into a field called tabLayout. unbind nulls
 * both fields and then delegates to the base binding, so the activity drops its view references
 * when the binding is released.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetRemindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetRemindActivity target;

  @UiThread
  public MeetRemindActivity_ViewBinding(MeetRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetRemindActivity_ViewBinding(MeetRemindActivity target, View source) {
    // The base binding runs first, so its own views are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeetRemindActivity target = this.target;
    // Guards against a double unbind. The reference is cleared on the next line before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
