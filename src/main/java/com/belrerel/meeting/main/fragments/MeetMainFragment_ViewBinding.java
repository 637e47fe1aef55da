/*
 * Wires the views of MeetMainFragment. It looks up thirty-one views by id into the fragment's
 * fields and attaches a debounced click listener to seventeen views. All of these listeners call
 * the fragment's single click method, which has to tell the views apart by their id. Each
 * clickable view is also kept in a field of its own so unbind can remove its listener. The
 * constructor needs the fragment's inflated layout as source, and unbind must run once when that
 * layout goes away.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.widgets.CustomViewpager;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and click handlers of MeetMainFragment. */
public class MeetMainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private MeetMainFragment target;

  /**
   * These view fields keep one clickable view each, so unbind can remove the listener; they are
   * used as named.
   */
  private View view2131297820;

  private View view2131296710;

  private View view2131297255;

  private View view2131296382;

  private View view2131296510;

  private View view2131296772;

  private View view2131296738;

  private View view2131296731;

  private View view2131297821;

  private View view2131297822;

  private View view2131297819;

  private View view2131296728;

  private View view2131296711;

  private View view2131296358;

  private View view2131296357;

  private View view2131296928;

  private View view2131296701;

  @UiThread
  public MeetMainFragment_ViewBinding(final MeetMainFragment target, View source) {
    this.target = target;

    View view;
    // tipline and tiplines are kept as plain View, so no cast is made and any view type in the
    // layout fits.
    target.tipline = Utils.findRequiredView(source, R.id.tipline, "field 'tipline'");
    target.tiplines = Utils.findRequiredView(source, R.id.tiplines, "field 'tiplines'");
    // findRequiredViewAsType throws if the id is absent or the view cannot be cast to the given
    // class, so a layout change that drops or retypes a view fails here, at bind time.
    target.selectedCity = Utils.findRequiredViewAsType(source, R.id.tv_selected_city, "field 'selectedCity'", TextView.class);
    target.twotv_total = Utils.findRequiredViewAsType(source, R.id.twotv_total, "field 'twotv_total'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
    // tvTotal is read from tv_totaltwo, while total is read from tv_total, so the field names do
    // not mirror the ids.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_totaltwo, "field 'tvTotal'", TextView.class);
    target.twoselectedCity = Utils.findRequiredViewAsType(source, R.id.twotv_selected_city, "field 'twoselectedCity'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView, cast
    // with castView into the field, then stored for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.twoiv_meeting_search, "field 'twoivMeetingSearch' and method 'click'");
    target.twoivMeetingSearch = Utils.castView(view, R.id.twoiv_meeting_search, "field 'twoivMeetingSearch'", TextView.class);
    view2131297820 = view;
    // Every listener forwards the tapped view to click; the debounce drops a tap that follows
    // another before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field ivMeetingSearch is read from iv_meeting_searchtwo and gets no listener, while the
    // view with id iv_meeting_search is bound further down only for its click and has no field.
    target.ivMeetingSearch = Utils.findRequiredViewAsType(source, R.id.iv_meeting_searchtwo, "field 'ivMeetingSearch'", TextView.class);
    target.title_normal = Utils.findRequiredViewAsType(source, R.id.title_normal, "field 'title_normal'", LinearLayout.class);
    target.title_two = Utils.findRequiredViewAsType(source, R.id.title_two, "field 'title_two'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.toptitle_relative = Utils.findRequiredViewAsType(source, R.id.toptitle_relative, "field 'toptitle_relative'", RelativeLayout.class);
    // rvAaboutMe and enterrvAaboutMe are two separate lists, read from rv_about_me and
    // rv_about_metwo.
    target.rvAaboutMe = Utils.findRequiredViewAsType(source, R.id.rv_about_me, "field 'rvAaboutMe'", RecyclerView.class);
    target.enterrvAaboutMe = Utils.findRequiredViewAsType(source, R.id.rv_about_metwo, "field 'enterrvAaboutMe'", RecyclerView.class);
    // Two tab strips are bound, slidingTabLayout and slidingTabLayoutTop, each from its own id.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.slidingTabLayoutTop = Utils.findRequiredViewAsType(source, R.id.slidingTabLayoutTop, "field 'slidingTabLayoutTop'", SlidingTabLayout.class);
    // The pager is cast to CustomViewpager, so the field must keep that type or a supertype for
    // the cast to hold.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewpager.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // Two refresh layouts are bound: smartRefreshLayout from the id refreshLayout, and
    // entersmartRefreshLayout from its own id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.entersmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.entersmartRefreshLayout, "field 'entersmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_filtrate, "field 'ivFiltrate' and method 'click'");
    target.ivFiltrate = Utils.castView(view, R.id.iv_filtrate, "field 'ivFiltrate'", ImageView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_lin, "field 'searchLin' and method 'click'");
    target.searchLin = Utils.castView(view, R.id.search_lin, "field 'searchLin'", LinearLayout.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llSliding = Utils.findRequiredViewAsType(source, R.id.ll_sliding, "field 'llSliding'", LinearLayout.class);
    // The drawer and the list inside it are plain fields; the drawer's close, confirm and clear
    // buttons are bound further down only for their clicks.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_meeting, "field 'drawerLayout'", DrawerLayout.class);
    target.dlRecycleview = Utils.findRequiredViewAsType(source, R.id.dl_recycleView, "field 'dlRecycleview'", RecyclerView.class);
    target.entprisecontact = Utils.findRequiredViewAsType(source, R.id.entprisecontact, "field 'entprisecontact'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.businessmeet, "field 'businessmeet' and method 'click'");
    target.businessmeet = Utils.castView(view, R.id.businessmeet, "field 'businessmeet'", TextView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.businessmeetcontent = Utils.findRequiredViewAsType(source, R.id.businessmeetcontent, "field 'businessmeetcontent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.enterprisemeet, "field 'enterprisemeet' and method 'click'");
    target.enterprisemeet = Utils.castView(view, R.id.enterprisemeet, "field 'enterprisemeet'", TextView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field ivtop is read from the id iv_totop.
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'ivtop' and method 'click'");
    target.ivtop = Utils.castView(view, R.id.iv_totop, "field 'ivtop'", ImageView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, views are bound only for their clicks; the fragment has no field for them, and
    // only the numbered view field keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'click'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meeting_search, "method 'click'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoiv_navigation, "method 'click'");
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoll_select_city, "method 'click'");
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twoiv_map, "method 'click'");
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'click'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filtratetop, "method 'click'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // bt_confirm and bt_clear go through the same click method as every other view, so click must
    // handle their ids as well.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'click'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'click'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'click'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_draw_close, "method 'click'");
    view2131296701 = view;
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
    MeetMainFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-one fragment fields set in the constructor are nulled, so code in the fragment
    // that runs after unbind sees null views.
    target.tipline = null;
    target.tiplines = null;
    target.selectedCity = null;
    target.twotv_total = null;
    target.total = null;
    target.tvTotal = null;
    target.twoselectedCity = null;
    target.twoivMeetingSearch = null;
    target.ivMeetingSearch = null;
    target.title_normal = null;
    target.title_two = null;
    target.llTop = null;
    target.toptitle_relative = null;
    target.rvAaboutMe = null;
    target.enterrvAaboutMe = null;
    target.slidingTabLayout = null;
    target.slidingTabLayoutTop = null;
    target.viewPager = null;
    target.nestedScrollView = null;
    target.smartRefreshLayout = null;
    target.entersmartRefreshLayout = null;
    target.ivFiltrate = null;
    target.searchLin = null;
    target.llSliding = null;
    target.drawerLayout = null;
    target.dlRecycleview = null;
    target.entprisecontact = null;
    target.businessmeet = null;
    target.businessmeetcontent = null;
    target.enterprisemeet = null;
    target.ivtop = null;

    // Each stored view loses its listener and is dropped, so the view no longer holds the fragment
    // through its listener and a late tap cannot call click.
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
