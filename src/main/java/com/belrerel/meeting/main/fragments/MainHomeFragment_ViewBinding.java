/*
 * Looks up the pager, tab strip and back-to-top icon of MainHomeFragment in its root view, writes
 * them into its fields, and sends taps on the icon to its click method. The icon is also kept in a
 * field of its own so that unbind can detach its listener. unbind must run once; afterwards the
 * fragment fields and that listener are null.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the views of MainHomeFragment and routes its clicks; clears them in unbind.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  private View viewIvTop;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the ivTop field and the click, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'click'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    viewIvTop = view;
    // The debouncing listener drops a tap that follows another before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.ivTop = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
  }
}
