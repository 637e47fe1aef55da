/*
 * Binds SearchSiteMapActivity to a layout that contains a map view, a filter panel, a tag flow
 * layout, and a place card built from text and image views. Ten views get click listeners, and
 * every one of them calls target.onViewClicked with the tapped view, so that single method has to
 * handle all ten. Some clickable views are also activity fields. Others exist only as listener
 * holders in this binding. unbind nulls the activity fields first, then removes each listener,
 * then calls the base unbind.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchSiteMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchSiteMapActivity target;

  /**
   * Each of the following View fields holds one view that received a click listener. unbind walks
   * all ten to detach them. Four of them (filterSearch, filterLayout, loadMore, placeItem) are
   * also stored in the activity. The other six are only here.
   */
  private View filterSearchClickView;

  private View filterLayoutClickView;

  private View loadMoreClickView;

  private View placeItemClickView;

  private View iconBackClickView;

  private View filterImgClickView;

  private View clearFilterClickView;

  private View confirmFilterClickView;

  private View originClickView;

  private View returnSiteListClickView;

  /**
   * The one-argument form searches the whole window. The activity's content view must already be
   * set, or the required lookups throw.
   */
  @UiThread
  public SearchSiteMapActivity_ViewBinding(SearchSiteMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSiteMapActivity_ViewBinding(SearchSiteMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Clickable views and plain views are bound in layout order rather than grouped. Moving a
    // lookup does not change behaviour, because each one is independent and fails on its own.
    view = Utils.findRequiredView(source, R.id.filterSearch, "field 'filterSearch' and method 'onViewClicked'");
    target.filterSearch = Utils.castView(view, R.id.filterSearch, "field 'filterSearch'", AppCompatImageView.class);
    filterSearchClickView = view;
    // Every listener is a separate DebouncingOnClickListener instance, but all of them forward to
    // the same activity method, so tap handling is centralised there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The map view is bound as a plain field and gets no click listener. Any map interaction has
    // to be wired by the activity itself.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filterRv, "field 'filterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout' and method 'onViewClicked'");
    target.filterLayout = Utils.castView(view, R.id.filterLayout, "field 'filterLayout'", RelativeLayout.class);
    filterLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view with ID id_flowlayout lands in the field tagFlowLayout. The lookup uses the ID, not
    // the field name.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The view with ID loadMore is stored in the field ivRefresh. Both the error message and the
    // activity use the field name, while the click still arrives with the view whose ID is
    // loadMore.
    view = Utils.findRequiredView(source, R.id.loadMore, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.loadMore, "field 'ivRefresh'", ImageView.class);
    loadMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The place card container is clickable as a whole. The text and image views bound below sit
    // inside it and only display data.
    view = Utils.findRequiredView(source, R.id.placeItem, "field 'placeItem' and method 'onViewClicked'");
    target.placeItem = Utils.castView(view, R.id.placeItem, "field 'placeItem'", LinearLayout.class);
    placeItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to tv_book, seventeen views are display-only: they are looked up and cast, and no
    // listener is attached.
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.falleryful = Utils.findRequiredViewAsType(source, R.id.falleryful, "field 'falleryful'", TextView.class);
    target.mtRmNumber = Utils.findRequiredViewAsType(source, R.id.mtRmNumber, "field 'mtRmNumber'", TextView.class);
    target.high = Utils.findRequiredViewAsType(source, R.id.high, "field 'high'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.qi = Utils.findRequiredViewAsType(source, R.id.qi, "field 'qi'", TextView.class);
    target.cityname = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityname'", TextView.class);
    target.ivtag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivtag'", ImageView.class);
    target.ivexpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivexpand'", ImageView.class);
    target.tvbook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvbook'", TextView.class);
    // From here to the end, six views are bound only for their clicks. Their description strings
    // name just the method, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iconBack, "method 'onViewClicked'");
    iconBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterImg, "method 'onViewClicked'");
    filterImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearFilter, "method 'onViewClicked'");
    clearFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmFilter, "method 'onViewClicked'");
    confirmFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only so that its tap reaches onViewClicked. The activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.origin, "method 'onViewClicked'");
    originClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last click binding. The constructor finishes with all ten listeners set, and unbind assumes
    // each click view field is non-null.
    view = Utils.findRequiredView(source, R.id.returnSiteList, "method 'onViewClicked'");
    returnSiteListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSiteMapActivity target = this.target;
    // Detects a repeated unbind before any field is touched. Without this check, the click view
    // fields, already null after the first call, would throw a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 25 activity fields assigned in the constructor, including the four clickable
    // views that were stored there.
    target.filterSearch = null;
    target.mMapView = null;
    target.filterRv = null;
    target.filterLayout = null;
    target.tagFlowLayout = null;
    target.tv_total = null;
    target.ivRefresh = null;
    target.placeItem = null;
    target.ivPlace = null;
    target.siteName = null;
    target.address = null;
    target.area = null;
    target.price = null;
    target.falleryful = null;
    target.mtRmNumber = null;
    target.high = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.yuan = null;
    target.qi = null;
    target.cityname = null;
    target.ivtag = null;
    target.ivexpand = null;
    target.tvbook = null;

    // Listeners are removed through this binding's own references. Those references stay valid
    // even though the matching activity fields were just nulled.
    filterSearchClickView.setOnClickListener(null);
    filterSearchClickView = null;
    filterLayoutClickView.setOnClickListener(null);
    filterLayoutClickView = null;
    loadMoreClickView.setOnClickListener(null);
    loadMoreClickView = null;
    placeItemClickView.setOnClickListener(null);
    placeItemClickView = null;
    iconBackClickView.setOnClickListener(null);
    iconBackClickView = null;
    filterImgClickView.setOnClickListener(null);
    filterImgClickView = null;
    clearFilterClickView.setOnClickListener(null);
    clearFilterClickView = null;
    confirmFilterClickView.setOnClickListener(null);
    confirmFilterClickView = null;
    originClickView.setOnClickListener(null);
    originClickView = null;
    returnSiteListClickView.setOnClickListener(null);
    returnSiteListClickView = null;

    // The base unbind runs last, reversing the constructor's order where super ran first.
    super.unbind();
  }
}
