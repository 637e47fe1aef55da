// Stand-in for com.vp.carousel.viewpager (PackViewPager): a small working replacement written from the app's calls.
package com.vp.carousel.viewpager.bean;

/** A carousel page: its image (a URL, path, resource id or anything Glide loads). */
public interface ConfigBean {
    Object getPictures();
}
