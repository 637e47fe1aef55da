/*
 * Looks up the views of the meeting detail layout by id and stores them in fields of
 * MeetDetailActivity. It routes their clicks to the activity's click method and one view's touches
 * to its onViewTouch method. The one-argument constructor searches the activity's window decor
 * view and hands over to the two-argument one, which lets super bind the base class's views before
 * its own. Every view that gets a listener is also kept in a private field here so that unbind can
 * detach that listener. unbind may run once: it clears the activity's fields, removes each
 * listener, then lets the base class undo its part, and a second call throws.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.base.MyScrollView;
import com.fivehundredpx.android.blur.BlurringView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xj.marqueeview.MarqueeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Extends the base binding so the parent handles the base activity's views, while this class binds
 * and unbinds the fields and listeners listed below.
 */
public class MeetDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled. It is set in the constructor and nulled in unbind, so
     * a null here means the bindings were already cleared and unbind will throw.
     */
    private MeetDetailActivity target;

    /**
     * Each of these fields keeps one view that received a listener in the constructor, whether or
     * not the activity also has a field for that view. unbind reads them to detach the listeners
     * and then nulls them.
     */
    private View view2131298183;
    private View view2131298566;
    private View view2131298568;
    private View view2131298569;
    private View view2131298564;
    private View view2131297173;
    private View view2131297188;
    /**
     * Holds the rl_middle RecyclerView, the one view here given a touch listener instead of a
     * click listener, which is why unbind resets it with setOnTouchListener.
     */
    private View view2131297761;
    private View view2131298206;
    private View view2131297018;
    private View view2131297129;
    private View view2131297187;
    private View view2131298192;
    private View view2131298238;
    private View view2131296517;
    private View view2131297145;
    private View view2131297019;
    private View view2131298567;
    private View view2131297242;
    private View view2131298239;
    private View view2131296918;
    private View view2131297684;
    private View view2131297165;
    private View view2131298323;
    private View view2131296935;
    private View view2131296995;
    private View view2131297240;
    private View view2131297125;
    private View view2131298510;
    private View view2131298276;
    private View view2131297172;

    /**
     * Convenience constructor for binding straight to an activity. The activity must already have
     * its content layout set, otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public MeetDetailActivity_ViewBinding(MeetDetailActivity target) {
        // The decor view is the top of the window's view tree, so every id in the activity's
        // layout lies beneath it and can be found from there.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lint flags touch listeners on views that may not call performClick, and this silences that
     * warning for the rl_middle touch listener set further down. UiThread marks that the
     * constructor touches views and sets listeners, so it must run on the main thread.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MeetDetailActivity_ViewBinding(final MeetDetailActivity target, View source) {
        // Runs first so the base class binds its own views before this class starts. A missing
        // view there fails before any field below is assigned.
        super(target, source);

        // Kept only so unbind can reach the same activity. The listeners capture the final
        // parameter rather than this field, which is why unbind must remove them explicitly to
        // drop their reference to the activity.
        this.target = target;

        // Scratch variable reused for each view that needs a listener, with or without a field.
        // Its value is copied into a dedicated view field before the next lookup overwrites it.
        View view;
        // Each findRequiredViewAsType call finds the id under source and casts the view to the
        // given class. ButterKnife throws IllegalStateException carrying the quoted description if
        // the id is absent or the view has another type, so a layout that lacks any one of these
        // ids stops the whole binding.
        target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
        target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
        // The field name and the id differ here. Only the id decides which view is found, so
        // renaming the field does not change the lookup.
        target.noApply = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'noApply'", TextView.class);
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
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
        target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
        target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.tvApplyTotal = Utils.findRequiredViewAsType(source, R.id.tv_apply_total, "field 'tvApplyTotal'", TextView.class);
        // Views that also take a listener are fetched untyped first, so the same instance can be
        // cast into the field and then kept for unbind. The description names both the field and
        // the method, so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.tv_apply_marqueen, "field 'marqueeView' and method 'click'");
        // castView throws IllegalStateException if the view found under this id is not a
        // MarqueeView or a subclass of it.
        target.marqueeView = Utils.castView(view, R.id.tv_apply_marqueen, "field 'marqueeView'", MarqueeView.class);
        // Stored before the listener is set so unbind can later find this exact view and detach
        // it.
        view2131298183 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // the re-enable step posted by the previous debounced click. That block is shared by all
        // such listeners: tapping tv_apply_marqueen and then tv_show_cover within the same
        // main-thread pass calls click only for the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click listener in this constructor calls the same target.click and passes
                // the tapped view. That view is the only thing that tells the many sources apart.
                target.click(v);
            }
        });
        target.ivApplyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_apply_avatar, "field 'ivApplyAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_cover, "field 'tvShowCover' and method 'click'");
        target.tvShowCover = Utils.castView(view, R.id.tv_show_cover, "field 'tvShowCover'", TextView.class);
        view2131298566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_pic, "field 'tvShowPic' and method 'click'");
        target.tvShowPic = Utils.castView(view, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
        view2131298568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_video, "field 'tvShowVideo' and method 'click'");
        target.tvShowVideo = Utils.castView(view, R.id.tv_show_video, "field 'tvShowVideo'", TextView.class);
        view2131298569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_adjunct, "field 'tvShowAdjunct' and method 'click'");
        target.tvShowAdjunct = Utils.castView(view, R.id.tv_show_adjunct, "field 'tvShowAdjunct'", TextView.class);
        view2131298564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail_show, "field 'llDetailShow' and method 'click'");
        target.llDetailShow = Utils.castView(view, R.id.ll_detail_show, "field 'llDetailShow'", LinearLayout.class);
        view2131297173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fullscreen, "field 'llFullScreen' and method 'click'");
        target.llFullScreen = Utils.castView(view, R.id.ll_fullscreen, "field 'llFullScreen'", LinearLayout.class);
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // ll_online gets a field but no listener; the separate iv_online view bound near the end
        // is the one wired to click.
        target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
        // rl_middle is the one binding tied to onViewTouch rather than click, so its description
        // names that method.
        view = Utils.findRequiredView(source, R.id.rl_middle, "field 'rlMiddle' and method 'onViewTouch'");
        target.rlMiddle = Utils.castView(view, R.id.rl_middle, "field 'rlMiddle'", RecyclerView.class);
        view2131297761 = view;
        // A plain OnTouchListener with no debouncing, so every MotionEvent of a gesture, from down
        // through move to up, reaches onViewTouch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The boolean from onViewTouch goes straight back to Android. If it returns true,
                // the event counts as consumed and the RecyclerView's own onTouchEvent is skipped
                // for it. If it returns false, the list handles the event and scrolls as usual.
                return target.onViewTouch(v, event);
            }
        });
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_book, "field 'book' and method 'click'");
        target.book = Utils.castView(view, R.id.tv_book, "field 'book'", AppCompatTextView.class);
        view2131298206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Looked up under ll_joi. The id and the field name differ, and the id is what must exist
        // in the layout.
        target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_joi, "field 'llJoin'", LinearLayout.class);
        target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
        // The layout must hold a BlurringView from the imported blur library, or a subclass, at
        // blurring_view, or the cast fails.
        target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.inner = Utils.findRequiredViewAsType(source, R.id.inner, "field 'inner'", LinearLayout.class);
        // The id rv fills the field recyclerView. It is one of several RecyclerView fields here,
        // next to rlMiddle, rlComment, rlBottom, rvtel and rycustom, so the id is what tells them
        // apart.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_pull, "field 'pull' and method 'click'");
        target.pull = Utils.castView(view, R.id.iv_pull, "field 'pull'", ImageView.class);
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_fee_back, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_applyed, "field 'linearLayout' and method 'click'");
        target.linearLayout = Utils.castView(view, R.id.ll_applyed, "field 'linearLayout'", LinearLayout.class);
        view2131297129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friend_comment, "field 'linearLayoutComment' and method 'click'");
        target.linearLayoutComment = Utils.castView(view, R.id.ll_friend_comment, "field 'linearLayoutComment'", LinearLayout.class);
        view2131297187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'attention' and method 'click'");
        target.attention = Utils.castView(view, R.id.tv_attention, "field 'attention'", TextView.class);
        view2131298192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'topic'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        // et_address is bound as a TextView. The cast accepts any subclass, so an editable text
        // view at this id still satisfies it.
        target.address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'address'", TextView.class);
        target.meeting_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'meeting_type'", TextView.class);
        target.meeting_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'meeting_industry'", TextView.class);
        target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'collect' and method 'click'");
        target.collect = Utils.castView(view, R.id.tv_collect, "field 'collect'", AppCompatTextView.class);
        view2131298238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.meetingnum = Utils.findRequiredViewAsType(source, R.id.tv_meeting, "field 'meetingnum'", TextView.class);
        target.fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'fans'", TextView.class);
        target.ivpic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivpic'", ImageView.class);
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
        // videoNumber and pic_num must be AppCompatTextView or a subclass of it, a stricter type
        // than the plain TextView fields around them.
        target.videonum = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videonum'", AppCompatTextView.class);
        target.picnum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picnum'", AppCompatTextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.applylist, "field 'apply'", TextView.class);
        // The commentlist view forwards clicks, while the neighbouring applylist view is bound as
        // a field only.
        view = Utils.findRequiredView(source, R.id.commentlist, "field 'comment' and method 'click'");
        target.comment = Utils.castView(view, R.id.commentlist, "field 'comment'", TextView.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.meet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'meet'", TextView.class);
        target.place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'place'", TextView.class);
        target.mylo = Utils.findRequiredViewAsType(source, R.id.tv_mylo, "field 'mylo'", TextView.class);
        // The video player is found like any other field. The layout must declare NiceVideoPlayers
        // or a subclass at this id, or the cast fails.
        target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        // nsl is cast to MyScrollView, so the layout must declare that class or a subclass at this
        // id.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'scrollView'", MyScrollView.class);
        target.adjuntnum = Utils.findRequiredViewAsType(source, R.id.adjunct_num, "field 'adjuntnum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llbuy' and method 'click'");
        target.llbuy = Utils.castView(view, R.id.ll_buy, "field 'llbuy'", LinearLayout.class);
        view2131297145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.buynum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'buynum'", TextView.class);
        target.buydes = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'buydes'", TextView.class);
        target.tvcons = Utils.findRequiredViewAsType(source, R.id.tv_cons, "field 'tvcons'", TextView.class);
        target.llcons = Utils.findRequiredViewAsType(source, R.id.ll_cons, "field 'llcons'", LinearLayout.class);
        target.tvrole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvrole'", TextView.class);
        target.tv_selects = Utils.findRequiredViewAsType(source, R.id.tv_selects, "field 'tv_selects'", TextView.class);
        target.llrole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llrole'", LinearLayout.class);
        target.ll_gotocomment = Utils.findRequiredViewAsType(source, R.id.ll_gotocomment, "field 'll_gotocomment'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_quick, "field 'iv_quick' and method 'click'");
        target.iv_quick = Utils.castView(view, R.id.iv_quick, "field 'iv_quick'", ImageView.class);
        view2131297019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_edit, "field 'tvShowEdit' and method 'click'");
        target.tvShowEdit = Utils.castView(view, R.id.tv_show_edit, "field 'tvShowEdit'", TextView.class);
        view2131298567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv011 = Utils.findRequiredViewAsType(source, R.id.tv_011, "field 'tv011'", TextView.class);
        target.ll011 = Utils.findRequiredViewAsType(source, R.id.ll_011, "field 'll011'", LinearLayout.class);
        target.rvtel = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvtel'", RecyclerView.class);
        target.tvEditUnit = Utils.findRequiredViewAsType(source, R.id.tv_edit_unit, "field 'tvEditUnit'", TextView.class);
        target.tvPlaceReco = Utils.findRequiredViewAsType(source, R.id.tv_place_reco, "field 'tvPlaceReco'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'click'");
        target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
        view2131297242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tcComment' and method 'click'");
        target.tcComment = Utils.castView(view, R.id.tv_comment, "field 'tcComment'", AppCompatTextView.class);
        view2131298239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'click'");
        target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The three shadow views are bound with findRequiredView and no class, so any View type at
        // these ids is accepted and no cast check runs.
        target.shadow01 = Utils.findRequiredView(source, R.id.shadow_01, "field 'shadow01'");
        target.shadow02 = Utils.findRequiredView(source, R.id.shadow_02, "field 'shadow02'");
        target.shadow03 = Utils.findRequiredView(source, R.id.shadow_03, "field 'shadow03'");
        target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
        // The horizontal refresh layout takes a debounced click listener like the buttons, so taps
        // on it reach click through the same path.
        view = Utils.findRequiredView(source, R.id.refresh, "field 'horizontalRefreshLayout' and method 'click'");
        target.horizontalRefreshLayout = Utils.castView(view, R.id.refresh, "field 'horizontalRefreshLayout'", SmartRefreshHorizontal.class);
        view2131297684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv044 = Utils.findRequiredViewAsType(source, R.id.tv_044, "field 'tv044'", TextView.class);
        target.tvApplyMore = Utils.findRequiredViewAsType(source, R.id.tv_apply_more, "field 'tvApplyMore'", TextView.class);
        target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
        target.llRecommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'llRecommand'", LinearLayout.class);
        // The id views fills the field view. Because this lookup is untyped, any kind of view at
        // that id is accepted.
        target.view = Utils.findRequiredView(source, R.id.views, "field 'view'");
        target.rycustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rycustom'", RecyclerView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.tv_cla, "field 'text'", TextView.class);
        target.ivNavi = Utils.findRequiredViewAsType(source, R.id.iv_navi, "field 'ivNavi'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrorow, "field 'ivArrow'", ImageView.class);
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
        // From here on, each view is bound only for its listener. The activity gets no field for
        // these views, so the private field here is the only reference unbind has to detach them,
        // and the description mentions the method alone.
        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'click'");
        view2131297165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // tv_gotocomment forwards clicks, while the ll_gotocomment layout bound above is a plain
        // field; both ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_gotocomment, "method 'click'");
        view2131298323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // iv_online, not the ll_online layout bound earlier, is the view that reaches click.
        view = Utils.findRequiredView(source, R.id.iv_online, "method 'click'");
        view2131296995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person, "method 'click'");
        view2131297240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_adjunct, "method 'click'");
        view2131297125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'click'");
        view2131298510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'click'");
        view2131298276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // ll_detail is a different id from ll_detail_show bound earlier, and each keeps its own
        // listener and view field.
        view = Utils.findRequiredView(source, R.id.ll_detail, "method 'click'");
        view2131297172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        MeetDetailActivity target = this.target;
        // Calling unbind twice on the same instance finds the field already null on the second
        // call and throws, rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below so the guard above trips on any later call.
        this.target = null;

        // Nulls the fields the constructor assigned in the activity, in the same order, so the
        // activity stops holding these views and reads of them after unbind return null. A field
        // added to the constructor needs a matching line here.
        target.packViewPager = null;
        target.playImage = null;
        target.noApply = null;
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
        target.ll01 = null;
        target.ll02 = null;
        target.ll03 = null;
        target.llEdit = null;
        target.tvApplyTotal = null;
        target.marqueeView = null;
        target.ivApplyAvatar = null;
        target.tvShowCover = null;
        target.tvShowPic = null;
        target.tvShowVideo = null;
        target.tvShowAdjunct = null;
        target.llDetailShow = null;
        target.llFullScreen = null;
        target.llOnline = null;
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
        target.ll011 = null;
        target.rvtel = null;
        target.tvEditUnit = null;
        target.tvPlaceReco = null;
        target.llPlace = null;
        target.tcComment = null;
        target.ivCall = null;
        target.shadow01 = null;
        target.shadow02 = null;
        target.shadow03 = null;
        target.llAttention = null;
        target.horizontalRefreshLayout = null;
        target.tv044 = null;
        target.tvApplyMore = null;
        target.tvCommentMore = null;
        target.llRecommand = null;
        target.view = null;
        target.rycustom = null;
        target.text = null;
        target.ivNavi = null;
        target.ivArrow = null;
        target.tvScan = null;

        // Each listener-bearing view has its listener removed before its field is nulled. The
        // anonymous listeners hold the activity through the captured target parameter, so leaving
        // them on a view that outlives this binding would keep the activity reachable.
        view2131298183.setOnClickListener(null);
        view2131298183 = null;
        view2131298566.setOnClickListener(null);
        view2131298566 = null;
        view2131298568.setOnClickListener(null);
        view2131298568 = null;
        view2131298569.setOnClickListener(null);
        view2131298569 = null;
        view2131298564.setOnClickListener(null);
        view2131298564 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        // rl_middle carried a touch listener, so it is cleared with setOnTouchListener; a
        // setOnClickListener(null) here would leave onViewTouch attached.
        view2131297761.setOnTouchListener(null);
        view2131297761 = null;
        view2131298206.setOnClickListener(null);
        view2131298206 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297129.setOnClickListener(null);
        view2131297129 = null;
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
        view2131298192.setOnClickListener(null);
        view2131298192 = null;
        view2131298238.setOnClickListener(null);
        view2131298238 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
        view2131298567.setOnClickListener(null);
        view2131298567 = null;
        view2131297242.setOnClickListener(null);
        view2131297242 = null;
        view2131298239.setOnClickListener(null);
        view2131298239 = null;
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131297684.setOnClickListener(null);
        view2131297684 = null;
        // The listener-only views are detached the same way, even though the activity never had
        // fields for them.
        view2131297165.setOnClickListener(null);
        view2131297165 = null;
        view2131298323.setOnClickListener(null);
        view2131298323 = null;
        view2131296935.setOnClickListener(null);
        view2131296935 = null;
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
        view2131297240.setOnClickListener(null);
        view2131297240 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
        view2131298510.setOnClickListener(null);
        view2131298510 = null;
        view2131298276.setOnClickListener(null);
        view2131298276 = null;
        view2131297172.setOnClickListener(null);
        view2131297172 = null;

        // The base class unbinds last, the reverse of the constructor, where super bound first.
        super.unbind();
    }
}
