/*
 * Binds MainVideoDetailActivity's video player, carousel pager, detail texts and recommendation
 * list, and routes eight clickable views to its click(View) method. Four views, ll_attention,
 * iv_back, playImage and ll_share, are both activity fields and click targets. Both iv_back and
 * iv_back_detail are wired, so the activity's click handling sees either id. Construction runs the
 * base binding first. unbind then nulls all seventeen fields, detaches the eight listeners in
 * attach order, and calls the base unbind. Any missing id or incompatible view class throws during
 * construction.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

/** Binds the views and click handlers of MainVideoDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class MainVideoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind. unbind checks it to reject a second call.
   */
  private MainVideoDetailActivity target;

  /**
   * The eight stored views exist so unbind can remove their listeners. This one holds the
   * ll_attention view.
   */
  private View view2131296818;

  private View view2131296680;

  private View view2131297113;

  private View view2131297602;

  private View view2131296755;

  private View view2131296681;

  private View view2131296849;

  private View view2131296866;

  @UiThread
  public MainVideoDetailActivity_ViewBinding(MainVideoDetailActivity target) {
    // Binds against the decor view so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainVideoDetailActivity_ViewBinding(final MainVideoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The player and pager lookups use their own view classes, NiceVideoPlayers and PackViewPager,
    // so the layout must declare those exact types, or subclasses of them.
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
    // recyclerView is bound from id rv_recommand, so the field name and the id differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommand, "field 'recyclerView'", RecyclerView.class);
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.tvMeetRelate = Utils.findRequiredViewAsType(source, R.id.tv_meet_relate, "field 'tvMeetRelate'", TextView.class);
    // The first four clickable views are looked up once and used twice: castView type-checks each
    // for its field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'linearLayout' and method 'click'");
    target.linearLayout = Utils.castView(view, R.id.ll_attention, "field 'linearLayout'", LinearLayout.class);
    view2131296818 = view;
    // Like all eight listeners, this one forwards to click(View), so the activity branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivback' and method 'click'");
    target.ivback = Utils.castView(view, R.id.iv_back, "field 'ivback'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playImage, "field 'playImage' and method 'click'");
    // playImage must be an AppCompatImageView, not just any ImageView, or the cast check throws.
    target.playImage = Utils.castView(view, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'click'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last four views, iv_quick, iv_back_detail, ll_cover and ll_good, are click-only and have
    // no activity field.
    view = Utils.findRequiredView(source, R.id.iv_quick, "method 'click'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back_detail is wired in addition to iv_back above. Both ids reach the same click method.
    view = Utils.findRequiredView(source, R.id.iv_back_detail, "method 'click'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cover, "method 'click'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good, "method 'click'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainVideoDetailActivity target = this.target;
    // Throws on a repeated unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, including the player and pager, so any new
    // binding needs a matching line.
    target.nice_video_player = null;
    target.tvCover = null;
    target.tvGood = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTitles = null;
    target.tvDescription = null;
    target.tvAttention = null;
    target.tvRecommand = null;
    target.recyclerView = null;
    target.packViewPager = null;
    target.tvPlayTime = null;
    target.tvMeetRelate = null;
    target.linearLayout = null;
    target.ivback = null;
    target.playImage = null;
    target.llShare = null;

    // Listeners are removed before their stored view references are dropped, since these fields
    // are the only way back to those views.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
