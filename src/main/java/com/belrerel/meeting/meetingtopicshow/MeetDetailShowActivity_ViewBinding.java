/*
 * Binds MeetDetailShowActivity's six view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * accepts any root. That constructor lets the base binding run first, then looks up each id.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetDetailShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetDetailShowActivity target;

  @UiThread
  public MeetDetailShowActivity_ViewBinding(MeetDetailShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailShowActivity_ViewBinding(MeetDetailShowActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view found
    // has a different type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeetDetailShowActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitles = null;
    target.tvTime = null;
    target.tvCount = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // This class's fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
