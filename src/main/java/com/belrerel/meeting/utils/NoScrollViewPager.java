/*
 * A subclass that adds nothing but the two standard view constructors, so layouts can inflate it
 * under this package.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The same pager as widgets.NoScrollViewPager, under the name some screens import. */
public class NoScrollViewPager extends com.belrerel.meeting.widgets.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
