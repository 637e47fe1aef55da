/*
 * Connects PlacePreviewFragment's view fields to the views of its layout and wires two clickable
 * views to the fragment's onClickView, then undoes all of it in unbind. The constructor looks up
 * each view by id under source and stores it in the matching fragment field.
 * Utils.findRequiredView and findRequiredViewAsType fail when a view is missing or has another
 * type. The back and fullscreen views are also kept in this binder's own fields, so unbind can
 * take their listeners off. unbind works once only: it nulls target first, so a repeat call throws
 * IllegalStateException.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.widgets.RCImageView;
import com.belrerel.meeting.widgets.label.LabelView;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

public class PlacePreviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set in the constructor and cleared at the start of unbind, which
   * is how a repeated unbind is detected.
   */
  private PlacePreviewFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on the back view.
   */
  private View backsView;

  /**
   * Kept only so that unbind can remove the click listener set on the fullscreen view.
   */
  private View llFullscreenView;

  @UiThread
  public PlacePreviewFragment_ViewBinding(final PlacePreviewFragment target, View source) {
    this.target = target;

    // Reused for the two click-target lookups at the end of the constructor.
    View view;
    // Each lookup checks that the view exists and casts it to the given class; the quoted string
    // names the field in the error raised if either check fails.
    target.scrollViewLayotu = Utils.findRequiredViewAsType(source, R.id.scrollViewLayotu, "field 'scrollViewLayotu'", ScrollView.class);
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
    target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
    target.meeting = Utils.findRequiredViewAsType(source, R.id.meeting, "field 'meeting'", AppCompatTextView.class);
    target.bookNow = Utils.findRequiredViewAsType(source, R.id.bookNow, "field 'bookNow'", AppCompatTextView.class);
    target.hotelName = Utils.findRequiredViewAsType(source, R.id.hotelName, "field 'hotelName'", AppCompatTextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelView.class);
    target.busDate = Utils.findRequiredViewAsType(source, R.id.busDate, "field 'busDate'", AppCompatTextView.class);
    target.mtBigNumber = Utils.findRequiredViewAsType(source, R.id.mtBigNumber, "field 'mtBigNumber'", AppCompatTextView.class);
    target.mtBigArea = Utils.findRequiredViewAsType(source, R.id.mtBigArea, "field 'mtBigArea'", AppCompatTextView.class);
    target.mtBigPer = Utils.findRequiredViewAsType(source, R.id.mtBigPer, "field 'mtBigPer'", AppCompatTextView.class);
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.houseNumber, "field 'houseNumber'", AppCompatTextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", AppCompatTextView.class);
    // contactRV, meetRV, evaViewPager and recommRV are all cast to RecyclerView, so the view under
    // R.id.evaViewPager must be a RecyclerView in the layout.
    target.contactRV = Utils.findRequiredViewAsType(source, R.id.contactRV, "field 'contactRV'", RecyclerView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", RCImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    target.userMtNumber = Utils.findRequiredViewAsType(source, R.id.userMtNumber, "field 'userMtNumber'", AppCompatTextView.class);
    target.userFanNumber = Utils.findRequiredViewAsType(source, R.id.userFanNumber, "field 'userFanNumber'", AppCompatTextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", AppCompatTextView.class);
    target.meetNumber = Utils.findRequiredViewAsType(source, R.id.meetNumber, "field 'meetNumber'", AppCompatTextView.class);
    target.meetRV = Utils.findRequiredViewAsType(source, R.id.meetRV, "field 'meetRV'", RecyclerView.class);
    // evaSubmit is cast to the app's CM_TextView, not to AppCompatTextView like most text fields
    // here.
    target.evaSubmit = Utils.findRequiredViewAsType(source, R.id.evaSubmit, "field 'evaSubmit'", CM_TextView.class);
    target.evaViewPager = Utils.findRequiredViewAsType(source, R.id.evaViewPager, "field 'evaViewPager'", RecyclerView.class);
    target.recommRV = Utils.findRequiredViewAsType(source, R.id.recommRV, "field 'recommRV'", RecyclerView.class);
    target.meetTabLayout = Utils.findRequiredViewAsType(source, R.id.meetTabLayout, "field 'meetTabLayout'", SlidingTabLayout.class);
    target.meetViewPager = Utils.findRequiredViewAsType(source, R.id.meetViewPager, "field 'meetViewPager'", ViewPager.class);
    target.advisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'advisory'", AppCompatTextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", AppCompatTextView.class);
    target.nice_video_player = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'nice_video_player'", NiceVideoPlayers.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", AppCompatTextView.class);
    // Underscored ids such as tv_nocomment map to fields with other names; only the R id has to
    // match the layout.
    target.tvnocomment = Utils.findRequiredViewAsType(source, R.id.tv_nocomment, "field 'tvnocomment'", TextView.class);
    target.tvShowPic = Utils.findRequiredViewAsType(source, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    target.tvShowVideo = Utils.findRequiredViewAsType(source, R.id.tv_show_video, "field 'tvShowVideo'", TextView.class);
    target.linearLayout02 = Utils.findRequiredViewAsType(source, R.id.linearlayout_02, "field 'linearLayout02'", LinearLayout.class);
    target.linearLayout01 = Utils.findRequiredViewAsType(source, R.id.linearlayout_01, "field 'linearLayout01'", LinearLayout.class);
    target.textviewIntroduce = Utils.findRequiredViewAsType(source, R.id.textview_introduce, "field 'textviewIntroduce'", TextView.class);
    target.textviewOut = Utils.findRequiredViewAsType(source, R.id.textview_out, "field 'textviewOut'", TextView.class);
    target.textviewFacility = Utils.findRequiredViewAsType(source, R.id.textview_facility, "field 'textviewFacility'", TextView.class);
    // v01 and v02 are bound as plain View with no cast, so any view type is accepted under these
    // ids.
    target.v01 = Utils.findRequiredView(source, R.id.v_01, "field 'v01'");
    target.v02 = Utils.findRequiredView(source, R.id.v_02, "field 'v02'");
    // The message names the method, since this lookup exists for the click binding and the view
    // has no field of its own in the fragment.
    view = Utils.findRequiredView(source, R.id.backs, "method 'onClickView'");
    backsView = view;
    // DebouncingOnClickListener passes a click to doClick, then ignores further clicks until a
    // re-enable it posts to the main thread has run. A fast double tap therefore reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along, since it is the only thing that tells the back view
        // from the fullscreen view in the shared onClickView.
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fullscreen, "method 'onClickView'");
    llFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so the binder stops holding the fragment even though the steps
    // below still use the local copy.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no view references after
    // unbinding.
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
    target.textviewIntroduce = null;
    target.textviewOut = null;
    target.textviewFacility = null;
    target.v01 = null;
    target.v02 = null;

    // Removing the listeners drops the anonymous listeners that captured target; the binder's own
    // references to the two views are dropped after that.
    backsView.setOnClickListener(null);
    backsView = null;
    llFullscreenView.setOnClickListener(null);
    llFullscreenView = null;
  }
}
