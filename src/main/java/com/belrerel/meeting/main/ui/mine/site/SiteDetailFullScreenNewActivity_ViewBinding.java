package com.belrerel.meeting.main.ui.mine.site;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.ViewPagerForScrollView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Finds the tab bar, the ViewPagerForScrollView pager, the close image and the background view of
 * the full-screen site page in a root view and stores them in the activity. unbind clears those
 * fields. The target is nulled first, so a second unbind throws IllegalStateException.
 */
public class SiteDetailFullScreenNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SiteDetailFullScreenNewActivity target;

    @UiThread
    public SiteDetailFullScreenNewActivity_ViewBinding(SiteDetailFullScreenNewActivity target) {
        // Without a root view, lookups run against the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SiteDetailFullScreenNewActivity_ViewBinding(SiteDetailFullScreenNewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.meetTabLayout = Utils.findRequiredViewAsType(source, R.id.meetTabLayout, "field 'meetTabLayout'", SlidingTabLayout.class);
        // The view under this id must be a ViewPagerForScrollView, or the required lookup fails
        // instead of binding a plain ViewPager.
        target.meetViewPager = Utils.findRequiredViewAsType(source, R.id.meetViewPager, "field 'meetViewPager'", ViewPagerForScrollView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_close, "field 'imageView'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        SiteDetailFullScreenNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meetTabLayout = null;
        target.meetViewPager = null;
        target.imageView = null;
        target.view = null;

        // The activity's fields are cleared before the base binding releases its own views.
        super.unbind();
    }
}
