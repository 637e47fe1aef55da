/*
 * Connects MapFindMeetActivity's 19 view fields and eleven clickable views to the layout, and
 * undoes all of it in unbind. Every click handler calls the same target.click with the tapped
 * view. A view that is both a field and a click target is looked up once with findRequiredView and
 * then cast to the field's type. Each click target is also kept in a private View field here,
 * because unbind must remove those listeners and eight of the views have no field in the activity.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

/** Binds the views and click handlers of MapFindMeetActivity on top of what BaseActivity_ViewBinding binds. */
public class MapFindMeetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapFindMeetActivity target;

  /**
   * Holds ll_meeting_choose, also the ll_meeting field, so unbind can detach its listener.
   */
  private View view2131296893;

  /**
   * Holds ll_shadow, also the llshadow field.
   */
  private View view2131296933;

  /**
   * Holds iv_refresh, also the ivRefresh field.
   */
  private View view2131296757;

  /**
   * Holds iv_back_list; it has no activity field, so this is the only reference to it.
   */
  private View view2131296682;

  /**
   * Holds iv_fil, a click-only view.
   */
  private View view2131296708;

  /**
   * Holds iv_draw_close, a click-only view.
   */
  private View view2131296701;

  /**
   * Holds bt_clear, a click-only view.
   */
  private View view2131296357;

  /**
   * Holds bt_confirm, a click-only view.
   */
  private View view2131296358;

  /**
   * Holds iv_search, a click-only view.
   */
  private View view2131296760;

  /**
   * Holds map_back, a click-only view.
   */
  private View view2131296970;

  /**
   * Holds iv_back_location, a click-only view.
   */
  private View view2131296683;

  @UiThread
  public MapFindMeetActivity_ViewBinding(MapFindMeetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapFindMeetActivity_ViewBinding(final MapFindMeetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Field names need not follow ids: tvTitle comes from tv_tit, bd_mapView_container from fl and
    // drawerLayout from dl_meeting.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tvTitle'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'pic'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvtag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvtag'", TextView.class);
    // tvtagver is bound as an ImageView, so the view under tv_tag_ver must be one.
    target.tvtagver = Utils.findRequiredViewAsType(source, R.id.tv_tag_ver, "field 'tvtagver'", ImageView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    // The description text is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_meeting_choose, "field 'll_meeting' and method 'click'");
    // castView throws if the view it found is not a LinearLayout.
    target.ll_meeting = Utils.castView(view, R.id.ll_meeting_choose, "field 'll_meeting'", LinearLayout.class);
    view2131296893 = view;
    // Like every handler here, this one is debounced, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
    // tv_add is bound as a field only and gets no click handler here.
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.bd_mapView_container = Utils.findRequiredViewAsType(source, R.id.fl, "field 'bd_mapView_container'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_meeting, "field 'drawerLayout'", DrawerLayout.class);
    target.dlRecycleview = Utils.findRequiredViewAsType(source, R.id.dl_recycleView, "field 'dlRecycleview'", RecyclerView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shadow, "field 'llshadow' and method 'click'");
    target.llshadow = Utils.castView(view, R.id.ll_shadow, "field 'llshadow'", LinearLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'click'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivexpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivexpand'", ImageView.class);
    // From here on, the click targets have no activity field, so the binding's own View fields are
    // their only reference.
    view = Utils.findRequiredView(source, R.id.iv_back_list, "method 'click'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fil, "method 'click'");
    view2131296708 = view;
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
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'click'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'click'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_back, "method 'click'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_location, "method 'click'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapFindMeetActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled before the listeners are removed, and both happen before
    // super.unbind clears the base class's views.
    target.tvTitle = null;
    target.pic = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvtag = null;
    target.tvtagver = null;
    target.tvApply = null;
    target.ll_meeting = null;
    target.total = null;
    target.tv_add = null;
    target.mFlowLayout = null;
    target.bd_mapView_container = null;
    target.drawerLayout = null;
    target.dlRecycleview = null;
    target.tagFlowLayout = null;
    target.ll = null;
    target.llshadow = null;
    target.ivRefresh = null;
    target.ivexpand = null;

    // Listeners are removed through the saved references, which also covers the eight click views
    // that have no activity field.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;

    super.unbind();
  }
}
