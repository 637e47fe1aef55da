/*
 * Binds the edit-place screen's views to the fields of an EditPlaceFragment and sends their clicks
 * to its setOnClick or click handlers; unbind later undoes all of it. The constructor looks up
 * each required id under one root view, stores the view in the target's field where there is one,
 * and attaches a debouncing click listener to each clickable view. The View fields of this class
 * keep the clickable views so unbind can detach their listeners after the target's fields are
 * cleared. The constructor must run before unbind, and unbind may run only once.
 */
package com.belrerel.meeting.main.fragments;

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

public class EditPlaceFragment_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. A null value means the bindings are already cleared.
   */
  private EditPlaceFragment target;

  /**
   * Every view given a listener is kept here, including views the target has no field for, such as
   * tvChangePic and imgBack.
   */
  private View packDefaultView;
  private View siteNameView;
  private View siteRouteView;
  private View addContactView;
  private View addMeetView;
  private View siteIntroView;
  private View siteFacilityView;
  private View siteHistoryView;
  private View tvChangePicView;
  private View imgBackView;
  private View siteAddressLayoutView;
  private View llSitetypeView;
  private View llSitefeatureView;
  private View llOpentimeView;
  private View llSurroundView;
  private View llPeitaoView;

  @UiThread
  public EditPlaceFragment_ViewBinding(EditPlaceFragment target) {
    // Uses the target's whole window decor view as the lookup root, so each id below may sit
    // anywhere in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPlaceFragment_ViewBinding(final EditPlaceFragment target, View source) {
    // Runs first so the base class binds its own views before this subclass binds its views.
    super(target, source);

    this.target = target;

    // Scratch reference, reused for each clickable view: it is stored on the target and kept in a
    // listener field in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the given field text, when the
    // id is missing from the layout or the view has another type. Any id removed from the layout
    // therefore breaks binding at construction.
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    // Found as a plain View, not cast, because the target field packDefault is itself a View.
    view = Utils.findRequiredView(source, R.id.packDefault, "field 'packDefault' and method 'setOnClick'");
    target.packDefault = view;
    packDefaultView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the last accepted
    // click's re-enable has run on the main thread, so a fast double tap reaches setOnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed in, so this one handler can serve all the views wired to it.
        target.setOnClick(v);
      }
    });
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
    target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.siteName, "field 'siteName' and method 'setOnClick'");
    // The lookup and the cast are separate steps because the uncast view is also needed for the
    // listener and for unbind. castView throws IllegalStateException if the view is not an
    // AppCompatEditText.
    target.siteName = Utils.castView(view, R.id.siteName, "field 'siteName'", AppCompatEditText.class);
    siteNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.siteAddress = Utils.findRequiredViewAsType(source, R.id.siteAddress, "field 'siteAddress'", AppCompatTextView.class);
    target.siteAddressDetail = Utils.findRequiredViewAsType(source, R.id.siteAddressDetail, "field 'siteAddressDetail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.siteRoute, "field 'siteRoute' and method 'setOnClick'");
    target.siteRoute = Utils.castView(view, R.id.siteRoute, "field 'siteRoute'", AppCompatEditText.class);
    siteRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.siteType = Utils.findRequiredViewAsType(source, R.id.siteType, "field 'siteType'", TextView.class);
    target.siteFeatures = Utils.findRequiredViewAsType(source, R.id.siteFeatures, "field 'siteFeatures'", TextView.class);
    target.openDate = Utils.findRequiredViewAsType(source, R.id.openDate, "field 'openDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addContact, "field 'addContact' and method 'setOnClick'");
    target.addContact = Utils.castView(view, R.id.addContact, "field 'addContact'", CM_TextView.class);
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addMeet, "field 'addMeet' and method 'setOnClick'");
    target.addMeet = Utils.castView(view, R.id.addMeet, "field 'addMeet'", CM_TextView.class);
    addMeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.meetRV = Utils.findRequiredViewAsType(source, R.id.meetRV, "field 'meetRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.siteIntro, "field 'siteIntro' and method 'setOnClick'");
    target.siteIntro = Utils.castView(view, R.id.siteIntro, "field 'siteIntro'", CM_TextView.class);
    siteIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.siteSurr = Utils.findRequiredViewAsType(source, R.id.siteSurr, "field 'siteSurr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.siteFacility, "field 'siteFacility' and method 'setOnClick'");
    target.siteFacility = Utils.castView(view, R.id.siteFacility, "field 'siteFacility'", TextView.class);
    siteFacilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siteHistory, "field 'siteHistory' and method 'setOnClick'");
    target.siteHistory = Utils.castView(view, R.id.siteHistory, "field 'siteHistory'", CM_TextView.class);
    siteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // The target has no field for this view, so only this binding keeps a reference to it. Its
    // clicks go to click, not setOnClick.
    view = Utils.findRequiredView(source, R.id.tv_change_pic, "method 'click'");
    tvChangePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These layout rows are also kept only here. Tapping anywhere in a row, not just on its text,
    // reaches setOnClick.
    view = Utils.findRequiredView(source, R.id.siteAddressLayout, "method 'setOnClick'");
    siteAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sitetype, "method 'setOnClick'");
    llSitetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sitefeature, "method 'setOnClick'");
    llSitefeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opentime, "method 'setOnClick'");
    llOpentimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_surround, "method 'setOnClick'");
    llSurroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peitao, "method 'setOnClick'");
    llPeitaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared at once while the fragment's fields are still reset
    // below.
    EditPlaceFragment target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of running into null
    // listener fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be garbage-collected while the target object
    // stays alive.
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

    // Each listener captures the target, so detaching them breaks the link from the view tree back
    // to the target. The stored View fields are used because the target's fields are already null,
    // and some views were never stored on the target.
    packDefaultView.setOnClickListener(null);
    packDefaultView = null;
    siteNameView.setOnClickListener(null);
    siteNameView = null;
    siteRouteView.setOnClickListener(null);
    siteRouteView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
    addMeetView.setOnClickListener(null);
    addMeetView = null;
    siteIntroView.setOnClickListener(null);
    siteIntroView = null;
    siteFacilityView.setOnClickListener(null);
    siteFacilityView = null;
    siteHistoryView.setOnClickListener(null);
    siteHistoryView = null;
    tvChangePicView.setOnClickListener(null);
    tvChangePicView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    siteAddressLayoutView.setOnClickListener(null);
    siteAddressLayoutView = null;
    llSitetypeView.setOnClickListener(null);
    llSitetypeView = null;
    llSitefeatureView.setOnClickListener(null);
    llSitefeatureView = null;
    llOpentimeView.setOnClickListener(null);
    llOpentimeView = null;
    llSurroundView.setOnClickListener(null);
    llSurroundView = null;
    llPeitaoView.setOnClickListener(null);
    llPeitaoView = null;

    // The base bindings are cleared last, after this subclass's bindings, which reverses the order
    // used in the constructor.
    super.unbind();
  }
}
