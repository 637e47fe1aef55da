// Stand-in for com.vp.carousel.viewpager (PackViewPager): a small working replacement written from the app's calls.
package com.vp.carousel.viewpager.click;

import android.view.View;

public interface IVpItemClick {
    void itemClick(View view, int position);
}
