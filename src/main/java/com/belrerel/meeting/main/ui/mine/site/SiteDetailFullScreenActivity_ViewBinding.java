package com.belrerel.meeting.main.ui.mine.site;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds and releases the views of the full-screen site page. The constructor finds the tab bar,
 * pager, close image and background view in the given root and stores them in the activity's
 * fields, and unbind clears them. A second unbind call throws IllegalStateException because the
 * target is cleared on the first.
 */
public class SiteDetailFullScreenActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SiteDetailFullScreenActivity target;

    @UiThread
    public SiteDetailFullScreenActivity_ViewBinding(SiteDetailFullScreenActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SiteDetailFullScreenActivity_ViewBinding(SiteDetailFullScreenActivity target, View source) {
        super(target, source);

        this.target = target;

        target.meetTabLayout = Utils.findRequiredViewAsType(source, R.id.meetTabLayout, "field 'meetTabLayout'", SlidingTabLayout.class);
        target.meetViewPager = Utils.findRequiredViewAsType(source, R.id.meetViewPager, "field 'meetViewPager'", ViewPager.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_close, "field 'imageView'", ImageView.class);
        // The background view is looked up without a type check, as a plain View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        SiteDetailFullScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meetTabLayout = null;
        target.meetViewPager = null;
        target.imageView = null;
        target.view = null;

        // The activity's fields are cleared before the base binding is released.
        super.unbind();
    }
}
