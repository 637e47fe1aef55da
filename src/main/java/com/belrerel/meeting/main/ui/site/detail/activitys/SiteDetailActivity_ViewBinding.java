/*
 * Connects SiteDetailActivity's view fields to the views of its inflated layout and routes taps on
 * a set of those views to the activity's onClickView handler. The constructor looks up each view
 * by id in a source view tree, casts it to the field's type and stores it on the activity. For
 * clickable views it also attaches a debounced listener and keeps the view in a private field of
 * its own. unbind reverses this: it nulls each activity field, detaches each stored listener and
 * then hands over to the base binding. Construction must come after the layout is in place, and
 * unbind may run only once.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.utils.FlowLayout;
import com.belrerel.meeting.widgets.RCImageView;
import com.belrerel.meeting.widgets.label.LabelView;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

/**
 * Each constructor passes the same target and source to the base binding before doing anything
 * else, and unbind calls the base unbind after everything else, so the base class's binding
 * brackets this class's own.
 */
public class SiteDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set in the constructor and cleared to null by unbind, which
   * uses that null to detect a second call.
   */
  private SiteDetailActivity target;

  /**
   * Each view field below holds a view that had a click listener attached in the constructor, so
   * that unbind can remove the listener. Several of these views have no activity field, such as
   * the contact and share views, so nothing else here refers to them.
   */
  private View view2131296375;

  private View view2131296330;

  private View view2131296516;

  private View view2131298744;

  private View view2131297131;

  private View view2131296743;

  private View view2131297165;

  private View view2131297188;

  private View view2131296322;

  private View view2131296636;

  private View view2131296858;

  private View view2131298323;

  private View view2131297925;

  private View view2131297900;

  private View view2131297161;

  private View view2131296702;

  private View view2131297612;

  /**
   * Binds against the activity's window decor view, so every lookup searches the whole window. The
   * content layout must already be set, or the first required lookup fails.
   */
  @UiThread
  public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
    // The base binding runs before any lookup in this class.
    super(target, source);

    // Stored before the lookups so that unbind can reach the activity later.
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it, keep it
    // in a listener field and attach the listener.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source. The cast fails with the same description when the view has another type.
    // A failure part way through leaves the earlier fields and listeners already set on the
    // activity.
    target.scrollViewLayotu = Utils.findRequiredViewAsType(source, R.id.scrollViewLayotu, "field 'scrollViewLayotu'", ScrollView.class);
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
    target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
    target.meeting = Utils.findRequiredViewAsType(source, R.id.meeting, "field 'meeting'", AppCompatTextView.class);
    // A view that is both a field and a click source is fetched untyped first. The same instance
    // can then be cast for the activity field and kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.bookNow, "field 'bookNow' and method 'onClickView'");
    target.bookNow = Utils.castView(view, R.id.bookNow, "field 'bookNow'", AppCompatTextView.class);
    view2131296375 = view;
    // The debouncing listener drops repeat clicks that arrive too close together. doClick forwards
    // the clicked view, so the single onClickView handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.hotelName = Utils.findRequiredViewAsType(source, R.id.hotelName, "field 'hotelName'", AppCompatTextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelView.class);
    target.busDate = Utils.findRequiredViewAsType(source, R.id.busDate, "field 'busDate'", AppCompatTextView.class);
    target.mtBigNumber = Utils.findRequiredViewAsType(source, R.id.mtBigNumber, "field 'mtBigNumber'", AppCompatTextView.class);
    target.mtBigArea = Utils.findRequiredViewAsType(source, R.id.mtBigArea, "field 'mtBigArea'", AppCompatTextView.class);
    target.mtBigPer = Utils.findRequiredViewAsType(source, R.id.mtBigPer, "field 'mtBigPer'", AppCompatTextView.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.houseNumber, "field 'houseNumber'", AppCompatTextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", AppCompatTextView.class);
    target.contactRV = Utils.findRequiredViewAsType(source, R.id.contactRV, "field 'contactRV'", RecyclerView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", RCImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    target.userMtNumber = Utils.findRequiredViewAsType(source, R.id.userMtNumber, "field 'userMtNumber'", AppCompatTextView.class);
    target.userFanNumber = Utils.findRequiredViewAsType(source, R.id.userFanNumber, "field 'userFanNumber'", AppCompatTextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", AppCompatTextView.class);
    target.meetNumber = Utils.findRequiredViewAsType(source, R.id.meetNumber, "field 'meetNumber'", AppCompatTextView.class);
    target.meetRV = Utils.findRequiredViewAsType(source, R.id.meetRV, "field 'meetRV'", RecyclerView.class);
    target.evaSubmit = Utils.findRequiredViewAsType(source, R.id.evaSubmit, "field 'evaSubmit'", CM_TextView.class);
    target.evaViewPager = Utils.findRequiredViewAsType(source, R.id.evaViewPager, "field 'evaViewPager'", RecyclerView.class);
    target.recommRV = Utils.findRequiredViewAsType(source, R.id.recommRV, "field 'recommRV'", RecyclerView.class);
    target.meetTabLayout = Utils.findRequiredViewAsType(source, R.id.meetTabLayout, "field 'meetTabLayout'", SlidingTabLayout.class);
    target.meetViewPager = Utils.findRequiredViewAsType(source, R.id.meetViewPager, "field 'meetViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.advisory, "field 'advisory' and method 'onClickView'");
    target.advisory = Utils.castView(view, R.id.advisory, "field 'advisory'", AppCompatTextView.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClickView'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", AppCompatTextView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", AppCompatTextView.class);
    // Field names need not match id names. Here tvnocomment is bound to tv_nocomment, and below
    // llView, comment and view are likewise bound to ids with other names. Renaming an id in the
    // layout therefore means editing the matching line here.
    target.tvnocomment = Utils.findRequiredViewAsType(source, R.id.tv_nocomment, "field 'tvnocomment'", TextView.class);
    target.tvShowPic = Utils.findRequiredViewAsType(source, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    target.tvShowVideo = Utils.findRequiredViewAsType(source, R.id.tv_show_video, "field 'tvShowVideo'", TextView.class);
    target.linearLayout02 = Utils.findRequiredViewAsType(source, R.id.linearlayout_02, "field 'linearLayout02'", LinearLayout.class);
    target.linearLayout01 = Utils.findRequiredViewAsType(source, R.id.linearlayout_01, "field 'linearLayout01'", LinearLayout.class);
    // This id serves as both a field and a click source, so the description names the field and
    // the method together.
    view = Utils.findRequiredView(source, R.id.views, "field 'llView' and method 'onClickView'");
    target.llView = Utils.castView(view, R.id.views, "field 'llView'", LinearLayout.class);
    view2131298744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_gotocomment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClickView'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.commentlist, "field 'comment'", TextView.class);
    target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    target.textviewIntroduce = Utils.findRequiredViewAsType(source, R.id.textview_introduce, "field 'textviewIntroduce'", TextView.class);
    target.textviewOut = Utils.findRequiredViewAsType(source, R.id.textview_out, "field 'textviewOut'", TextView.class);
    target.textviewFacility = Utils.findRequiredViewAsType(source, R.id.textview_facility, "field 'textviewFacility'", TextView.class);
    // v01 and v02 are kept as plain View, so no cast or type check is done for them.
    target.v01 = Utils.findRequiredView(source, R.id.v_01, "field 'v01'");
    target.v02 = Utils.findRequiredView(source, R.id.v_02, "field 'v02'");
    view = Utils.findRequiredView(source, R.id.follows, "field 'follows' and method 'onClickView'");
    target.follows = Utils.castView(view, R.id.follows, "field 'follows'", AppCompatTextView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    // The activity's field named view is bound to the viewss id. It is unrelated to the local
    // variable view used for click sources.
    target.view = Utils.findRequiredView(source, R.id.viewss, "field 'view'");
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    // From here on, each click source has no activity field. Only the listener field keeps the
    // view, which is why the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClickView'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fullscreen, "method 'onClickView'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addroome, "method 'onClickView'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editinfo, "method 'onClickView'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoLayout, "method 'onClickView'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotocomment, "method 'onClickView'");
    view2131298323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Like every other click source in this constructor, the return and share views go to the same
    // onClickView, so adding a new one means extending that handler as well.
    view = Utils.findRequiredView(source, R.id.siteReturn, "method 'onClickView'");
    view2131297925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClickView'");
    view2131297900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClickView'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaText, "method 'onClickView'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.positionLayout, "method 'onClickView'");
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the activity no longer holds views from its layout
   * and the views' listeners, which capture the activity, no longer hold it.
   */
  @Override
  public void unbind() {
    SiteDetailActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before any reset means a later call fails at the check above, even
    // if a step below throws.
    this.target = null;

    // Every field the constructor assigned is reset, including those also held in listener fields.
    target.scrollViewLayotu = null;
    target.packViewPager = null;
    target.playImage = null;
    target.videoNumber = null;
    target.imageNumber = null;
    target.meeting = null;
    target.bookNow = null;
    target.hotelName = null;
    target.labelView = null;
    target.busDate = null;
    target.mtBigNumber = null;
    target.mtBigArea = null;
    target.mtBigPer = null;
    target.houseNumber = null;
    target.position = null;
    target.contactRV = null;
    target.userHead = null;
    target.userName = null;
    target.userMtNumber = null;
    target.userFanNumber = null;
    target.follow = null;
    target.meetNumber = null;
    target.meetRV = null;
    target.evaSubmit = null;
    target.evaViewPager = null;
    target.recommRV = null;
    target.meetTabLayout = null;
    target.meetViewPager = null;
    target.advisory = null;
    target.collect = null;
    target.nice_video_player = null;
    target.auto = null;
    target.tvnocomment = null;
    target.tvShowPic = null;
    target.tvShowVideo = null;
    target.linearLayout02 = null;
    target.linearLayout01 = null;
    target.llView = null;
    target.flowLayout = null;
    target.llComment = null;
    target.llAttention = null;
    target.comment = null;
    target.tvCommentMore = null;
    target.textviewIntroduce = null;
    target.textviewOut = null;
    target.textviewFacility = null;
    target.v01 = null;
    target.v02 = null;
    target.follows = null;
    target.llOnline = null;
    target.view = null;
    target.tvScan = null;

    // Each listener is detached before its field is nulled. Each of these fields is non-null here,
    // because the constructor throws before returning if any of these views is missing.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131298744.setOnClickListener(null);
    view2131298744 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;

    // The base binding clears its own state last, reversing the constructor's order.
    super.unbind();
  }
}
