/*
 * Butter Knife binding for ActivityMeetingsummary. The constructor looks up the tab strip and the
 * pager in the given view and writes them into the activity's fields. unbind sets those fields
 * back to null before the base binding clears its own.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the views of ActivityMeetingsummary and routes its clicks; clears them in unbind.
 */
public class ActivityMeetingsummary_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityMeetingsummary target;

  @UiThread
  public ActivityMeetingsummary_ViewBinding(ActivityMeetingsummary target) {
    // With no explicit root, the views are searched under the decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMeetingsummary_ViewBinding(final ActivityMeetingsummary target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or holds a different view type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityMeetingsummary target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
