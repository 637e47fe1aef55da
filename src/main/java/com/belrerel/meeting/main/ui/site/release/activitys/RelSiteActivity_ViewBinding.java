/*
 * Binds the site-release screen's views into RelSiteActivity's fields and sends clicks on sixteen
 * views to its single setOnClick handler. The constructor looks up each view by id under a root
 * view and casts it where the field has a narrower type. Every clickable view is also kept in a
 * private field so that its listener can be removed later. unbind may run only once after
 * construction: it clears the activity's fields, detaches each stored listener, then lets the base
 * binding clear its own.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

public class RelSiteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings are already cleared, and unbind throws if called
   * again.
   */
  private RelSiteActivity target;

  /**
   * These fields hold clickable views only so unbind can strip their listeners. Views bound purely
   * as activity fields, such as packViewPager, need no entry here.
   */
  private View packDefaultView;
  private View siteAddressDetailView;
  private View addContactView;
  private View siteIntroView;
  private View siteHistoryView;
  private View previewView;
  private View publishView;
  private View changePicView;
  private View protocolView;
  private View siteAddressLayoutView;
  private View siteTypeLayoutView;
  private View siteFeatureLayoutView;
  private View openTimeLayoutView;
  private View addRoomLayoutView;
  private View surroundLayoutView;
  private View peitaoLayoutView;

  @UiThread
  public RelSiteActivity_ViewBinding(RelSiteActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below throw because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelSiteActivity_ViewBinding(final RelSiteActivity target, View source) {
    // The base binding runs first, so its own fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    // A scratch variable reused for every clickable lookup. Each value is copied into its private
    // field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // message string names the field in that error.
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    // packDefault is a plain View field, so the found view is assigned directly, without the
    // castView step used for siteAddressDetail.
    view = Utils.findRequiredView(source, R.id.packDefault, "field 'packDefault' and method 'setOnClick'");
    target.packDefault = view;
    packDefaultView = view;
    // DebouncingOnClickListener ignores further debounced clicks until it re-enables itself on the
    // main thread. A burst of taps within one frame therefore reaches setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares setOnClick and passes itself in, so the handler must tell
        // the sources apart by the view it receives, for example by its id.
        target.setOnClick(p0);
      }
    });
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
    target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkBox'", CheckBox.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", AppCompatEditText.class);
    target.siteAddress = Utils.findRequiredViewAsType(source, R.id.siteAddress, "field 'siteAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.siteAddressDetail, "field 'siteAddressDetail' and method 'setOnClick'");
    // castView checks the already found view against the field's type. If the check fails, the
    // error message names the field.
    target.siteAddressDetail = Utils.castView(view, R.id.siteAddressDetail, "field 'siteAddressDetail'", AppCompatTextView.class);
    siteAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.siteRoute = Utils.findRequiredViewAsType(source, R.id.siteRoute, "field 'siteRoute'", AppCompatEditText.class);
    target.siteType = Utils.findRequiredViewAsType(source, R.id.siteType, "field 'siteType'", TextView.class);
    target.siteFeatures = Utils.findRequiredViewAsType(source, R.id.siteFeatures, "field 'siteFeatures'", TextView.class);
    target.openDate = Utils.findRequiredViewAsType(source, R.id.openDate, "field 'openDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addContact, "field 'addContact' and method 'setOnClick'");
    target.addContact = Utils.castView(view, R.id.addContact, "field 'addContact'", CM_TextView.class);
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // addMeet is bound only as a field; no click handler is attached to it here.
    target.addMeet = Utils.findRequiredViewAsType(source, R.id.addMeet, "field 'addMeet'", CM_TextView.class);
    target.meetRV = Utils.findRequiredViewAsType(source, R.id.meetRV, "field 'meetRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.siteIntro, "field 'siteIntro' and method 'setOnClick'");
    target.siteIntro = Utils.castView(view, R.id.siteIntro, "field 'siteIntro'", CM_TextView.class);
    siteIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.siteSurr = Utils.findRequiredViewAsType(source, R.id.siteSurr, "field 'siteSurr'", TextView.class);
    target.siteFacility = Utils.findRequiredViewAsType(source, R.id.siteFacility, "field 'siteFacility'", TextView.class);
    view = Utils.findRequiredView(source, R.id.siteHistory, "field 'siteHistory' and method 'setOnClick'");
    target.siteHistory = Utils.castView(view, R.id.siteHistory, "field 'siteHistory'", CM_TextView.class);
    siteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // saveDraft is bound as a field without a listener, unlike preview and publish below.
    target.saveDraft = Utils.findRequiredViewAsType(source, R.id.saveDraft, "field 'saveDraft'", Button.class);
    view = Utils.findRequiredView(source, R.id.preview, "field 'preview' and method 'setOnClick'");
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", Button.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'setOnClick'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pic, "field 'changePic' and method 'setOnClick'");
    target.changePic = Utils.castView(view, R.id.tv_change_pic, "field 'changePic'", AppCompatTextView.class);
    changePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // tv_protocol and the layouts that follow are bound for clicks only. The activity has no field
    // for them, so the error message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'setOnClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siteAddressLayout, "method 'setOnClick'");
    siteAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sitetype, "method 'setOnClick'");
    siteTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sitefeature, "method 'setOnClick'");
    siteFeatureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opentime, "method 'setOnClick'");
    openTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_room, "method 'setOnClick'");
    addRoomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_surround, "method 'setOnClick'");
    surroundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peitao, "method 'setOnClick'");
    peitaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelSiteActivity target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets, so any later call hits the guard above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once unbound.
    target.packViewPager = null;
    target.packDefault = null;
    target.playImage = null;
    target.videoNumber = null;
    target.imageNumber = null;
    target.checkBox = null;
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
    target.saveDraft = null;
    target.preview = null;
    target.publish = null;
    target.nice_video_player = null;
    target.changePic = null;

    // Each anonymous listener captures target. Leaving them attached would keep the activity
    // reachable through its views, so each one is detached and its field dropped.
    packDefaultView.setOnClickListener(null);
    packDefaultView = null;
    siteAddressDetailView.setOnClickListener(null);
    siteAddressDetailView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;
    siteIntroView.setOnClickListener(null);
    siteIntroView = null;
    siteHistoryView.setOnClickListener(null);
    siteHistoryView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    changePicView.setOnClickListener(null);
    changePicView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    siteAddressLayoutView.setOnClickListener(null);
    siteAddressLayoutView = null;
    siteTypeLayoutView.setOnClickListener(null);
    siteTypeLayoutView = null;
    siteFeatureLayoutView.setOnClickListener(null);
    siteFeatureLayoutView = null;
    openTimeLayoutView.setOnClickListener(null);
    openTimeLayoutView = null;
    addRoomLayoutView.setOnClickListener(null);
    addRoomLayoutView = null;
    surroundLayoutView.setOnClickListener(null);
    surroundLayoutView = null;
    peitaoLayoutView.setOnClickListener(null);
    peitaoLayoutView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
