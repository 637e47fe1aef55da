/*
 * Binds and clears PlaceDetailShowActivity's tab layout and pager in Butter Knife style. The
 * constructors look both views up by id in the given root and assign them to the activity's
 * fields. The one-argument constructor uses the window's decor view as that root. unbind sets both
 * fields back to null before delegating to the base binding.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class PlaceDetailShowActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PlaceDetailShowActivity target;

    @UiThread
    public PlaceDetailShowActivity_ViewBinding(PlaceDetailShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaceDetailShowActivity_ViewBinding(PlaceDetailShowActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and
        // the string names the field in that error.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PlaceDetailShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a second unbind throws at the check above.
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
