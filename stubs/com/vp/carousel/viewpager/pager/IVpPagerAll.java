// Stand-in for com.vp.carousel.viewpager (PackViewPager): a small working replacement written from the app's calls.
package com.vp.carousel.viewpager.pager;

/** Page changes of the carousel; positions are indexes into its data list. */
public interface IVpPagerAll {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
