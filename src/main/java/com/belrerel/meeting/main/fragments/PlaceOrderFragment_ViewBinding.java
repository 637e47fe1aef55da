/*
 * Binds PlaceOrderFragment's tab strip and pager fields and routes back-button clicks to its click
 * method, then undoes all of it on unbind.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PlaceOrderFragment_ViewBinding implements Unbinder {
    private PlaceOrderFragment target;
    private View imgBackView;

    @UiThread
    public PlaceOrderFragment_ViewBinding(final PlaceOrderFragment target, final View source) {
        this.target = target;
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Kept in a field so unbind can detach the listener; the message names the target method
        // in the error thrown when the view is missing.
        imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a rapid double tap calls click once.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(final View view) {
                target.click(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final PlaceOrderFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        // Removing the listener drops its reference to the fragment, which the view would
        // otherwise keep.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
