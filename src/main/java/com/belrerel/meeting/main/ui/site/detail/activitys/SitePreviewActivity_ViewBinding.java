/*
 * Binds SitePreviewActivity's view fields to views found by id in its layout and routes taps on
 * three views to the activity's setOnClick method. It follows the same pattern as the detail
 * binding above: the constructor runs the base binding, looks up and casts each required view, and
 * attaches debounced listeners. unbind nulls each field, detaches the three listeners and then
 * calls the base unbind. Many ids here also appear in the detail binding, and each binding
 * requires those ids in the layout it is given.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.RCImageView;
import com.belrerel.meeting.widgets.label.LabelView;
import com.flyco.tablayout.SlidingTabLayout;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

public class SitePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  private SitePreviewActivity target;

  /**
   * These hold the views that got a click listener, so that unbind can detach it. ll_fullscreen
   * has no activity field, so its listener field is the only reference to it here.
   */
  private View view2131297729;

  private View view2131296375;

  private View view2131297188;

  /**
   * Uses the window decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public SitePreviewActivity_ViewBinding(SitePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SitePreviewActivity_ViewBinding(final SitePreviewActivity target, View source) {
    // The base binding runs first, and unbind calls its counterpart last.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description when the id is missing
    // or the view's type does not match. Views bound before a failure stay assigned on the
    // activity.
    target.userMtNumber = Utils.findRequiredViewAsType(source, R.id.userMtNumber, "field 'userMtNumber'", AppCompatTextView.class);
    target.userFanNumber = Utils.findRequiredViewAsType(source, R.id.userFanNumber, "field 'userFanNumber'", AppCompatTextView.class);
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.hotelName = Utils.findRequiredViewAsType(source, R.id.hotelName, "field 'hotelName'", AppCompatTextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelView.class);
    target.busDate = Utils.findRequiredViewAsType(source, R.id.busDate, "field 'busDate'", AppCompatTextView.class);
    target.mtBigNumber = Utils.findRequiredViewAsType(source, R.id.mtBigNumber, "field 'mtBigNumber'", AppCompatTextView.class);
    target.mtBigArea = Utils.findRequiredViewAsType(source, R.id.mtBigArea, "field 'mtBigArea'", AppCompatTextView.class);
    target.mtBigPer = Utils.findRequiredViewAsType(source, R.id.mtBigPer, "field 'mtBigPer'", AppCompatTextView.class);
    target.contactRV = Utils.findRequiredViewAsType(source, R.id.contactRV, "field 'contactRV'", RecyclerView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", RCImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    target.meetNumber = Utils.findRequiredViewAsType(source, R.id.meetNumber, "field 'meetNumber'", AppCompatTextView.class);
    target.meetRV = Utils.findRequiredViewAsType(source, R.id.meetRV, "field 'meetRV'", RecyclerView.class);
    target.meetTabLayout = Utils.findRequiredViewAsType(source, R.id.meetTabLayout, "field 'meetTabLayout'", SlidingTabLayout.class);
    target.meetViewPager = Utils.findRequiredViewAsType(source, R.id.meetViewPager, "field 'meetViewPager'", ViewPager.class);
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    // returnEdit and bookNow are fetched untyped, cast for the activity field, and kept untyped
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.returnEdit, "field 'returnEdit' and method 'setOnClick'");
    target.returnEdit = Utils.castView(view, R.id.returnEdit, "field 'returnEdit'", AppCompatTextView.class);
    view2131297729 = view;
    // This debounced listener forwards the clicked view to setOnClick. One handler serves all
    // three sources and can tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookNow, "field 'bookNow' and method 'setOnClick'");
    target.bookNow = Utils.castView(view, R.id.bookNow, "field 'bookNow'", AppCompatTextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", AppCompatTextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
    target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
    target.tvShowPic = Utils.findRequiredViewAsType(source, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    target.tvShowVideo = Utils.findRequiredViewAsType(source, R.id.tv_show_video, "field 'tvShowVideo'", TextView.class);
    target.textviewOut = Utils.findRequiredViewAsType(source, R.id.textview_out, "field 'textviewOut'", TextView.class);
    target.textviewFacility = Utils.findRequiredViewAsType(source, R.id.textview_facility, "field 'textviewFacility'", TextView.class);
    target.textviewIntroduce = Utils.findRequiredViewAsType(source, R.id.textview_introduce, "field 'textviewIntroduce'", TextView.class);
    // v01 and v02 are plain View fields, so no type check is made for them.
    target.v01 = Utils.findRequiredView(source, R.id.v_01, "field 'v01'");
    target.v02 = Utils.findRequiredView(source, R.id.v_02, "field 'v02'");
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.houseNumber, "field 'houseNumber'", AppCompatTextView.class);
    // Listener only: the description names just the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_fullscreen, "method 'setOnClick'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    SitePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a retry fails at the check instead of repeating the
    // work.
    this.target = null;

    // Resets each field the constructor set, so the activity keeps no references to the old views.
    target.userMtNumber = null;
    target.userFanNumber = null;
    target.packViewPager = null;
    target.playImage = null;
    target.hotelName = null;
    target.labelView = null;
    target.busDate = null;
    target.mtBigNumber = null;
    target.mtBigArea = null;
    target.mtBigPer = null;
    target.contactRV = null;
    target.userHead = null;
    target.userName = null;
    target.meetNumber = null;
    target.meetRV = null;
    target.meetTabLayout = null;
    target.meetViewPager = null;
    target.nice_video_player = null;
    target.returnEdit = null;
    target.bookNow = null;
    target.position = null;
    target.videoNumber = null;
    target.imageNumber = null;
    target.tvShowPic = null;
    target.tvShowVideo = null;
    target.textviewOut = null;
    target.textviewFacility = null;
    target.textviewIntroduce = null;
    target.v01 = null;
    target.v02 = null;
    target.houseNumber = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    // These fields are non-null because construction succeeds only when all three views were
    // found.
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;

    // Base cleanup runs last, after this class's own references are gone.
    super.unbind();
  }
}
