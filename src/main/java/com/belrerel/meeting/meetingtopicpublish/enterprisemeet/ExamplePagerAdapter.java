/*
 * Serves a list of ready-made views as ViewPager pages and uses each view itself as its page key.
 * instantiateItem adds the view at that position to the container and returns it. isViewFromObject
 * compares by identity, and destroyItem removes the view again.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private List<View> mDataList;

    public ExamplePagerAdapter(List<View> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adding a view that still has a parent throws, so destroyItem's removal must run before a
        // page is shown again.
        container.addView(mDataList.get(position));
        return mDataList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }
}
