/*
 * Connects a MeetDetaiPreviewFragment to its layout. The constructor looks up every view the
 * fragment uses by id, writes each one into a field of the fragment, and wires three views to the
 * fragment's click method through debouncing listeners. It keeps the fragment and those three
 * click views so that unbind can later null every field and detach the listeners, which lets the
 * views be released. The constructor must run once per inflated layout before the fragment touches
 * any bound field, and unbind must run at most once afterwards.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.MyScrollView;
import com.fivehundredpx.android.blur.BlurringView;
import com.flyco.tablayout.SlidingTabLayout;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xj.marqueeview.MarqueeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object and call unbind without
 * knowing the fragment's field list.
 */
public class MeetDetaiPreviewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is also how a
   * second unbind is detected.
   */
  private MeetDetaiPreviewFragment target;

  /**
   * Kept only so unbind can remove the click listener from the ll_fullscreen view.
   */
  private View view2131297188;

  /**
   * Holds the backs view between binding and unbind so its listener can be cleared.
   */
  private View view2131296357;

  /**
   * Holds the iv_call view for the same reason.
   */
  private View view2131296918;

  /**
   * Must be called on the main thread, as the UiThread annotation marks, with source being the
   * root view that contains every id below. If any id is missing from that tree, or is bound to a
   * view of another type, ButterKnife's Utils throws an IllegalStateException whose message
   * includes the quoted field or method description. Layout changes and field changes must
   * therefore stay in step with this list.
   */
  @UiThread
  public MeetDetaiPreviewFragment_ViewBinding(final MeetDetaiPreviewFragment target,
      View source) {
    this.target = target;

    // One scratch variable is reused for the three click bindings, and each value is copied into
    // its own field before the variable is overwritten.
    View view;
    // Each lookup searches source for the id, casts the result to the named class and assigns it
    // directly to the fragment's field. Those fields therefore cannot be private, and their
    // declared types must match these classes.
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.lllogintip = Utils.findRequiredViewAsType(source, R.id.ll_logintip, "field 'lllogintip'", LinearLayout.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_022 = Utils.findRequiredViewAsType(source, R.id.tv_022, "field 'tv_022'", TextView.class);
    target.tv_033 = Utils.findRequiredViewAsType(source, R.id.tv_033, "field 'tv_033'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv_04'", TextView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
    // These three fields get a plain View with no cast, so any widget type in the layout satisfies
    // them.
    target.view01 = Utils.findRequiredView(source, R.id.v_01, "field 'view01'");
    target.view02 = Utils.findRequiredView(source, R.id.v_02, "field 'view02'");
    target.view03 = Utils.findRequiredView(source, R.id.v_03, "field 'view03'");
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.tvApplyTotal = Utils.findRequiredViewAsType(source, R.id.tv_apply_total, "field 'tvApplyTotal'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.tv_apply_marqueen, "field 'marqueeView'", MarqueeView.class);
    target.ivApplyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_apply_avatar, "field 'ivApplyAvatar'", ImageView.class);
    target.tvShowCover = Utils.findRequiredViewAsType(source, R.id.tv_show_cover, "field 'tvShowCover'", TextView.class);
    target.tvShowPic = Utils.findRequiredViewAsType(source, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    target.tvShowVideo = Utils.findRequiredViewAsType(source, R.id.tv_show_video, "field 'tvShowVideo'", TextView.class);
    target.tvShowAdjunct = Utils.findRequiredViewAsType(source, R.id.tv_show_adjunct, "field 'tvShowAdjunct'", TextView.class);
    target.llDetailShow = Utils.findRequiredViewAsType(source, R.id.ll_detail_show, "field 'llDetailShow'", LinearLayout.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RecyclerView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RecyclerView.class);
    // The field name need not match the id: book is read from tv_book, and several fields below
    // likewise use an id with a different name.
    target.book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'book'", AppCompatTextView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_joi, "field 'llJoin'", LinearLayout.class);
    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.inner = Utils.findRequiredViewAsType(source, R.id.inner, "field 'inner'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'pull'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_fee_back, "field 'imageView'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_applyed, "field 'linearLayout'", LinearLayout.class);
    target.linearLayoutComment = Utils.findRequiredViewAsType(source, R.id.ll_friend_comment, "field 'linearLayoutComment'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'textView'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'attention'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'topic'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'address'", TextView.class);
    target.meeting_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'meeting_type'", TextView.class);
    target.meeting_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'meeting_industry'", TextView.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'collect'", AppCompatTextView.class);
    target.meetingnum = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'meetingnum'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'fans'", TextView.class);
    target.ivpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivpic'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
    target.videonum = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videonum'", AppCompatTextView.class);
    target.picnum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picnum'", AppCompatTextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.applylist, "field 'apply'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.commentlist, "field 'comment'", TextView.class);
    target.meet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'meet'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'place'", TextView.class);
    target.mylo = Utils.findRequiredViewAsType(source, R.id.tv_mylo, "field 'mylo'", TextView.class);
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // scrollView is the project's own MyScrollView, so the layout's nsl element must be that class
    // or a subclass, or the cast fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'scrollView'", MyScrollView.class);
    target.adjuntnum = Utils.findRequiredViewAsType(source, R.id.adjunct_num, "field 'adjuntnum'", TextView.class);
    target.llbuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llbuy'", LinearLayout.class);
    target.buynum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'buynum'", TextView.class);
    target.buydes = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'buydes'", TextView.class);
    target.tvcons = Utils.findRequiredViewAsType(source, R.id.tv_cons, "field 'tvcons'", TextView.class);
    target.llcons = Utils.findRequiredViewAsType(source, R.id.ll_cons, "field 'llcons'", LinearLayout.class);
    target.tvrole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvrole'", TextView.class);
    target.tv_selects = Utils.findRequiredViewAsType(source, R.id.tv_selects, "field 'tv_selects'", TextView.class);
    target.llrole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llrole'", LinearLayout.class);
    target.ll_gotocomment = Utils.findRequiredViewAsType(source, R.id.ll_gotocomment, "field 'll_gotocomment'", LinearLayout.class);
    target.iv_quick = Utils.findRequiredViewAsType(source, R.id.iv_quick, "field 'iv_quick'", ImageView.class);
    target.tvShowEdit = Utils.findRequiredViewAsType(source, R.id.tv_show_edit, "field 'tvShowEdit'", TextView.class);
    target.tv011 = Utils.findRequiredViewAsType(source, R.id.tv_011, "field 'tv011'", TextView.class);
    target.v011 = Utils.findRequiredView(source, R.id.v_011, "field 'v011'");
    target.ll011 = Utils.findRequiredViewAsType(source, R.id.ll_011, "field 'll011'", LinearLayout.class);
    target.rvtel = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvtel'", RecyclerView.class);
    target.shadow01 = Utils.findRequiredView(source, R.id.shadow_01, "field 'shadow01'");
    target.shadow02 = Utils.findRequiredView(source, R.id.shadow_02, "field 'shadow02'");
    target.shadow03 = Utils.findRequiredView(source, R.id.shadow_03, "field 'shadow03'");
    target.tv044 = Utils.findRequiredViewAsType(source, R.id.tv_044, "field 'tv044'", TextView.class);
    target.rycustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rycustom'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_cla, "field 'text'", TextView.class);
    // The description 'method click' is what appears in the exception if ll_fullscreen is missing.
    // The view is still required even though no field of the fragment receives it.
    view = Utils.findRequiredView(source, R.id.ll_fullscreen, "method 'click'");
    // Saved so unbind can detach this listener; without it the view would keep a listener that
    // holds the fragment.
    view2131297188 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main looper, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views forward to the same click method, so any per-button behaviour has to
        // come from inspecting the clicked argument.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backs, "method 'click'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // iv_call is the third and last click binding. Adding another needs its own field here and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'click'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the fragment can still be reached after the field is cleared
    // on the next lines.
    MeetDetaiPreviewFragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree. Fragment code that
    // runs after unbind sees null in these fields, not stale views.
    target.packViewPager = null;
    target.playImage = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.lllogintip = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_022 = null;
    target.tv_033 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
    target.view01 = null;
    target.view02 = null;
    target.view03 = null;
    target.ll01 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.tvApplyTotal = null;
    target.marqueeView = null;
    target.ivApplyAvatar = null;
    target.tvShowCover = null;
    target.tvShowPic = null;
    target.tvShowVideo = null;
    target.tvShowAdjunct = null;
    target.llDetailShow = null;
    target.rlMiddle = null;
    target.rlComment = null;
    target.rlBottom = null;
    target.book = null;
    target.llJoin = null;
    target.llPreview = null;
    target.blurringView = null;
    target.ll = null;
    target.inner = null;
    target.recyclerView = null;
    target.pull = null;
    target.imageView = null;
    target.linearLayout = null;
    target.linearLayoutComment = null;
    target.textView = null;
    target.attention = null;
    target.topic = null;
    target.time = null;
    target.price = null;
    target.address = null;
    target.meeting_type = null;
    target.meeting_industry = null;
    target.auto = null;
    target.collect = null;
    target.meetingnum = null;
    target.fans = null;
    target.ivpic = null;
    target.tvname = null;
    target.videonum = null;
    target.picnum = null;
    target.apply = null;
    target.comment = null;
    target.meet = null;
    target.place = null;
    target.mylo = null;
    target.nice_video_player = null;
    target.tagFlowLayout = null;
    target.scrollView = null;
    target.adjuntnum = null;
    target.llbuy = null;
    target.buynum = null;
    target.buydes = null;
    target.tvcons = null;
    target.llcons = null;
    target.tvrole = null;
    target.tv_selects = null;
    target.llrole = null;
    target.ll_gotocomment = null;
    target.iv_quick = null;
    target.tvShowEdit = null;
    target.tv011 = null;
    target.v011 = null;
    target.ll011 = null;
    target.rvtel = null;
    target.shadow01 = null;
    target.shadow02 = null;
    target.shadow03 = null;
    target.tv044 = null;
    target.rycustom = null;
    target.text = null;

    // Listeners are removed before the fields are dropped. Each anonymous listener holds the
    // fragment, so leaving them attached would keep it reachable through these views.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
