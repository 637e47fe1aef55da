/*
 * Binds the viewer's pager and root layout on top of the base activity bindings and clears them
 * again on unbind.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MeetIntroBigImageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeetIntroBigImageActivity target;

    @UiThread
    public MeetIntroBigImageActivity_ViewBinding(MeetIntroBigImageActivity target) {
        // Searches the window's decor view, so views anywhere in the activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetIntroBigImageActivity_ViewBinding(MeetIntroBigImageActivity target, View source) {
        super(target, source);

        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Clears this class's fields before super.unbind(); a second call throws because target is
        // already null.
        MeetIntroBigImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.rl = null;

        super.unbind();
    }
}
