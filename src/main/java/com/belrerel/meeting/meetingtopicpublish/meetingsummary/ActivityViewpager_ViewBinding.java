/*
 * Butter Knife binding for ActivityViewpager. It writes the pager from the layout into the
 * activity's field and clears that field again in unbind, after which the base binding clears its
 * own.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of ActivityViewpager and routes its clicks; clears them in unbind.
 */
public class ActivityViewpager_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityViewpager target;

  @UiThread
  public ActivityViewpager_ViewBinding(ActivityViewpager target) {
    // The default root is the decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityViewpager_ViewBinding(final ActivityViewpager target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the field name when R.id.viewPager is missing from the layout or is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityViewpager target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
