// Stand-in for com.vp.carousel.viewpager (PackViewPager): a small working replacement written from the app's calls.
package com.vp.carousel.viewpager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The carousel's place in a layout; PackViewBuild.create fills it with the pager and its page number. */
public class PackViewPager extends FrameLayout {
    public PackViewPager(Context context) {
        super(context);
    }

    public PackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
