/*
 * Connects RecommandFragment to its two recycler views, banner and paged grid found under the
 * inflated root, and sends taps on the tv_refresh view to click(View). The refresh view has no
 * field in the fragment, so view2131297707 is the only handle unbind has for removing that
 * listener.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.wihaohao.PageGridView;
import com.youth.banner.Banner;

/** Binds the views and click handlers of RecommandFragment. */
public class RecommandFragment_ViewBinding implements Unbinder {
  private RecommandFragment target;

  private View view2131297707;

  @UiThread
  public RecommandFragment_ViewBinding(final RecommandFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_v_hold, "field 'recyclerView'", RecyclerView.class);
    target.recycleViewMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'recycleViewMore'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.pageGridView = Utils.findRequiredViewAsType(source, R.id.vp_grid_view, "field 'pageGridView'", PageGridView.class);
    // Bound for the click only. The description names just the method, and that is what a
    // missing-view exception would report.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'click'");
    view2131297707 = view;
    // Taps pass through Butter Knife's debouncing before they reach click(View).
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
    RecommandFragment target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recycleViewMore = null;
    target.banner = null;
    target.pageGridView = null;

    // Removing the listener lets go of the fragment held by the anonymous listener.
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
  }
}
