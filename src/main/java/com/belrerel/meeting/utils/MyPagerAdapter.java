/*
 * Feeds a ViewPager from a caller-owned list of fragments, optionally labelling tabs from a
 * parallel titles array.
 */
package com.belrerel.meeting.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, with optional tab titles.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final String[] titles;

    public MyPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null);
    }

    public MyPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is attached yet for the page's id,
        // so the list entry is what the page shows.
        return fragments.get(position);
    }

    /** Pages are told apart by their fragment, so a new list never picks up a fragment of an earlier list by its tag. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        // The list is read live, so changing it needs notifyDataSetChanged.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or short titles give null: three fragments with two titles leave the third tab
        // unlabelled.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
