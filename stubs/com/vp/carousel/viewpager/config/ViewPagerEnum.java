// Stand-in for com.vp.carousel.viewpager (PackViewPager): a small working replacement written from the app's calls.
package com.vp.carousel.viewpager.config;

/** Carousel modes (noBanner, wireBanner: endless and auto-playing), page-number modes and number positions. */
public enum ViewPagerEnum {
    noBanner(1), wireBanner(2), number(3), noIndicator(4), bottomOrLeft(5), bottomOrRight(6), topOrRight(7);

    private final int code;

    ViewPagerEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
