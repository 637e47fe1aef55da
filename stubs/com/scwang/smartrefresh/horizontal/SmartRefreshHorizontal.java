// Stand-in for SmartRefreshHorizontal (SmartRefreshLayout 1.x): a small working replacement written from the app's calls.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** SmartRefreshLayout pulled sideways: the header is at the left, the footer at the right. */
public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontal = true;
    }

    /** Sets how far (dp) the content must be pulled past its end to load more. */
    public SmartRefreshHorizontal setFooterHeight(float dp) {
        mFooterHeight = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
        return this;
    }
}
