/*
 * Connects a PersonHomePageActivity to the views of its layout. The constructor looks up each view
 * by resource id, stores it in the activity's fields, and attaches debounced click listeners that
 * all forward to the activity's single onViewClicked(View) handler. The superclass binding runs
 * first, so its views are bound before these. Nine clickable views are kept in private fields so
 * that unbind() can later detach their listeners. unbind() clears the activity's view fields and
 * those listeners, then lets the superclass do its own cleanup, and it may be called only once.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.RCImageView;
import com.fivehundredpx.android.blur.BlurringView;
import com.flyco.tablayout.SlidingTabLayout;

public class PersonHomePageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind() is detected.
     */
    private PersonHomePageActivity target;

    /**
     * Views that received a click listener, kept only so unbind() can remove it; the last four
     * have no matching field on the activity.
     */
    private View rcivUserHeadClickView;
    private View chatClickView;
    private View attentionClickView;
    private View editinfoClickView;
    private View tvcardClickView;
    private View saveToClickView;
    private View closeClickView;
    private View returnBackClickView;
    private View shareClickView;

    /**
     * Binds against the window's decor view, so the whole activity layout is searched; the content
     * layout must already be set or the required lookups fail.
     */
    @UiThread
    public PersonHomePageActivity_ViewBinding(PersonHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHomePageActivity_ViewBinding(final PersonHomePageActivity target, View source) {
        // The superclass binds first, so the fields it owns are ready before this class's lookups
        // run.
        super(target, source);

        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or the view has another type, so a layout change shows up at bind time rather than as a
        // later null.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.imgBlurHead = Utils.findRequiredViewAsType(source, R.id.img_blur_head, "field 'imgBlurHead'", ImageView.class);
        // Reused holder for views that are both stored and made clickable: each is found once,
        // cast to the field type, remembered for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rciv_user_head, "field 'rciv_user_head' and method 'onViewClicked'");
        target.rciv_user_head = Utils.castView(view, R.id.rciv_user_head, "field 'rciv_user_head'", RCImageView.class);
        rcivUserHeadClickView = view;
        // The debouncing listener drops a second click that arrives before it re-enables, so a
        // quick double tap does not run the handler twice; every clickable view here shares one
        // activity handler, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'chat' and method 'onViewClicked'");
        target.chat = Utils.castView(view, R.id.tv_chat, "field 'chat'", TextView.class);
        chatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.meet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'meet'", TextView.class);
        target.place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'place'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'attention' and method 'onViewClicked'");
        target.attention = Utils.castView(view, R.id.tv_attention, "field 'attention'", TextView.class);
        attentionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'editinfo' and method 'onViewClicked'");
        target.editinfo = Utils.castView(view, R.id.tv_edit_info, "field 'editinfo'", TextView.class);
        editinfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvcard' and method 'onViewClicked'");
        target.tvcard = Utils.castView(view, R.id.tv_card, "field 'tvcard'", TextView.class);
        tvcardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llcard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llcard'", LinearLayout.class);
        target.ivcard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivcard'", ImageView.class);
        target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
        target.inner = Utils.findRequiredViewAsType(source, R.id.inner, "field 'inner'", LinearLayout.class);
        target.destwo = Utils.findRequiredViewAsType(source, R.id.des_two, "field 'destwo'", TextView.class);
        // From here on, views are only made clickable; the activity holds no field for them, so
        // the lookup description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_saveto, "method 'onViewClicked'");
        saveToClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_return_back, "method 'onViewClicked'");
        returnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Take the target and clear the field before anything else, so a repeated call hits the
        // null check and throws instead of clearing twice.
        PersonHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view references lets the view tree be collected even if the
        // activity object outlives it.
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.imgBlurHead = null;
        target.rciv_user_head = null;
        target.chat = null;
        target.meet = null;
        target.place = null;
        target.name = null;
        target.des = null;
        target.attention = null;
        target.editinfo = null;
        target.num = null;
        target.tvcard = null;
        target.llcard = null;
        target.ivcard = null;
        target.blurringView = null;
        target.inner = null;
        target.destwo = null;

        // Removing each listener breaks the link from the view's anonymous listener back to the
        // activity; these fields are non-null here because the constructor always assigns them.
        rcivUserHeadClickView.setOnClickListener(null);
        rcivUserHeadClickView = null;
        chatClickView.setOnClickListener(null);
        chatClickView = null;
        attentionClickView.setOnClickListener(null);
        attentionClickView = null;
        editinfoClickView.setOnClickListener(null);
        editinfoClickView = null;
        tvcardClickView.setOnClickListener(null);
        tvcardClickView = null;
        saveToClickView.setOnClickListener(null);
        saveToClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        returnBackClickView.setOnClickListener(null);
        returnBackClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;

        // Superclass cleanup runs last, mirroring the constructor, where it ran first.
        super.unbind();
    }
}
