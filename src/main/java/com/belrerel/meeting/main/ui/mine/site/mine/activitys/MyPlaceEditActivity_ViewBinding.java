/*
 * Connects MyPlaceEditActivity to its layout. The constructor looks up the editor's views by id,
 * assigns them to the activity's fields, and attaches a debouncing click listener to eleven views.
 * Each listener forwards the clicked view to the activity's single setOnClick method. Every
 * clickable view is also kept in a view field of this class, so unbind can detach its listener
 * later. unbind may run only once: it nulls the activity's fields, removes every listener and then
 * lets the base class finish.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

public class MyPlaceEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; once it is null, the binding counts as cleared.
     */
    private MyPlaceEditActivity target;

    /**
     * This field and the ten below each keep one clickable view, including views that have no
     * activity field, so unbind can remove their listeners.
     */
    private View view2131297531;

    private View view2131296313;

    private View view2131296314;

    private View view2131297921;

    private View view2131297918;

    private View view2131297920;

    private View view2131297917;

    private View view2131297281;

    private View view2131297280;

    private View view2131297233;

    private View view2131297239;

    @UiThread
    public MyPlaceEditActivity_ViewBinding(MyPlaceEditActivity target) {
        // With no explicit root given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into it.
     */
    @UiThread
    public MyPlaceEditActivity_ViewBinding(final MyPlaceEditActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each clickable view: it is found once, then cast into the activity field and
        // stored in a view field here.
        View view;
        // A required lookup throws if the id is absent or if the view is not of the requested
        // type.
        target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
        // packDefault stays a plain View, so it is assigned without a cast step.
        view = Utils.findRequiredView(source, R.id.packDefault, "field 'packDefault' and method 'setOnClick'");
        target.packDefault = view;
        view2131297531 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the listener
        // re-enables itself on the main thread, so a double tap reaches setOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes its own view, which is the only thing setOnClick receives
                // to tell the eleven sources apart.
                target.setOnClick(p0);
            }
        });
        target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
        target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
        target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", AppCompatEditText.class);
        target.siteAddress = Utils.findRequiredViewAsType(source, R.id.siteAddress, "field 'siteAddress'", AppCompatTextView.class);
        target.siteAddressDetail = Utils.findRequiredViewAsType(source, R.id.siteAddressDetail, "field 'siteAddressDetail'", AppCompatTextView.class);
        target.siteRoute = Utils.findRequiredViewAsType(source, R.id.siteRoute, "field 'siteRoute'", AppCompatEditText.class);
        target.siteType = Utils.findRequiredViewAsType(source, R.id.siteType, "field 'siteType'", TextView.class);
        target.siteFeatures = Utils.findRequiredViewAsType(source, R.id.siteFeatures, "field 'siteFeatures'", TextView.class);
        target.openDate = Utils.findRequiredViewAsType(source, R.id.openDate, "field 'openDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addContact, "field 'addContact' and method 'setOnClick'");
        // castView turns the found View into the CM_TextView field, while the raw View is kept for
        // the listener and for unbind.
        target.addContact = Utils.castView(view, R.id.addContact, "field 'addContact'", CM_TextView.class);
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // addMeet is handled the same way as addContact: it is found, cast, stored and forwarded.
        view = Utils.findRequiredView(source, R.id.addMeet, "field 'addMeet' and method 'setOnClick'");
        target.addMeet = Utils.castView(view, R.id.addMeet, "field 'addMeet'", CM_TextView.class);
        view2131296314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // meetRV and the other views without a listener only get a field, and their only cleanup
        // is being set to null.
        target.meetRV = Utils.findRequiredViewAsType(source, R.id.meetRV, "field 'meetRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.siteIntro, "field 'siteIntro' and method 'setOnClick'");
        target.siteIntro = Utils.castView(view, R.id.siteIntro, "field 'siteIntro'", CM_TextView.class);
        view2131297921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.siteSurr = Utils.findRequiredViewAsType(source, R.id.siteSurr, "field 'siteSurr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.siteFacility, "field 'siteFacility' and method 'setOnClick'");
        target.siteFacility = Utils.castView(view, R.id.siteFacility, "field 'siteFacility'", TextView.class);
        view2131297918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.siteHistory, "field 'siteHistory' and method 'setOnClick'");
        target.siteHistory = Utils.castView(view, R.id.siteHistory, "field 'siteHistory'", CM_TextView.class);
        view2131297920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // The video player, bottom bar, parent layout and scroll view are plain lookups with no
        // listener.
        target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        // These four row views only forward clicks. The activity has no field for them, so this
        // class keeps them only in its view fields.
        view = Utils.findRequiredView(source, R.id.siteAddressLayout, "method 'setOnClick'");
        view2131297917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sitetype, "method 'setOnClick'");
        view2131297281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sitefeature, "method 'setOnClick'");
        view2131297280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_opentime, "method 'setOnClick'");
        view2131297233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_peitao, "method 'setOnClick'");
        view2131297239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
    }

    /**
     * Releases the activity's views and listeners. The listeners capture target, so removing them
     * stops the views from holding the activity through this binding.
     */
    @Override
    public void unbind() {
        MyPlaceEditActivity target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled first, then the listeners are removed, and last the base class
        // clears its own bindings.
        target.packViewPager = null;
        target.packDefault = null;
        target.playImage = null;
        target.videoNumber = null;
        target.imageNumber = null;
        target.siteName = null;
        target.siteAddress = null;
        target.siteAddressDetail = null;
        target.siteRoute = null;
        target.siteType = null;
        target.siteFeatures = null;
        target.openDate = null;
        target.addContact = null;
        target.addMeet = null;
        target.meetRV = null;
        target.siteIntro = null;
        target.siteSurr = null;
        target.siteFacility = null;
        target.siteHistory = null;
        target.nice_video_player = null;
        target.llBottom = null;
        target.rlParent = null;
        target.scrollView = null;

        // Each stored view loses its listener and its reference is dropped, matching one for one
        // the eleven listeners set in the constructor.
        view2131297531.setOnClickListener(null);
        view2131297531 = null;
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
        view2131297921.setOnClickListener(null);
        view2131297921 = null;
        view2131297918.setOnClickListener(null);
        view2131297918 = null;
        view2131297920.setOnClickListener(null);
        view2131297920 = null;
        view2131297917.setOnClickListener(null);
        view2131297917 = null;
        view2131297281.setOnClickListener(null);
        view2131297281 = null;
        view2131297280.setOnClickListener(null);
        view2131297280 = null;
        view2131297233.setOnClickListener(null);
        view2131297233 = null;
        view2131297239.setOnClickListener(null);
        view2131297239 = null;

        // Runs last, after every binding owned here has been cleared.
        super.unbind();
    }
}
