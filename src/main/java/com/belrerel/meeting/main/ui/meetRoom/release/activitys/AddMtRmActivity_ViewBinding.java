/*
 * Wires an AddMtRmActivity to its inflated views. The constructor looks up each required view by
 * id and stores it in the matching activity field. For eight clickable views it installs a
 * debounced listener that sends every click to the activity's single click(View) method, which
 * must tell them apart by view id. Those eight views are also kept in this object's own fields so
 * unbind can detach them. The base class is bound first in the constructor and cleared last in
 * unbind, and unbind may run only once.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.vp.carousel.viewpager.view.PackViewPager;

public class AddMtRmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between binding and unbind; a null here means the bindings are already cleared, and
   * unbind checks for that.
   */
  private AddMtRmActivity target;

  /**
   * Click-target views are remembered here so unbind can remove their listeners, including the
   * four (ll_buju, ll_zhuzi, ll_chuanhu, ll_facility) that have no field in the activity.
   */
  private View packDefaultView;

  private View llSetView;

  private View llSpareView;

  private View changePicView;

  private View llBujuView;

  private View llZhuziView;

  private View llChuanhuView;

  private View llFacilityView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set; otherwise the required-view lookups below fail.
   */
  @UiThread
  public AddMtRmActivity_ViewBinding(AddMtRmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMtRmActivity_ViewBinding(final AddMtRmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or the view has another type,
    // naming the field in the message, so a layout change that drops or retypes a view fails here
    // rather than later with a null field.
    target.packViewPager = Utils.findRequiredViewAsType(source, R.id.packViewPager, "field 'packViewPager'", PackViewPager.class);
    // For a click target, the view is looked up once, stored in the activity field where one
    // exists, and also remembered locally for unbind.
    view = Utils.findRequiredView(source, R.id.packDefault, "field 'packDefault' and method 'click'");
    target.packDefault = view;
    packDefaultView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call click
    // twice; every target here routes to the same click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.playImage = Utils.findRequiredViewAsType(source, R.id.playImage, "field 'playImage'", AppCompatImageView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.videoNumber, "field 'videoNumber'", AppCompatTextView.class);
    target.imageNumber = Utils.findRequiredViewAsType(source, R.id.imageNumber, "field 'imageNumber'", AppCompatTextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'll_set' and method 'click'");
    target.ll_set = Utils.castView(view, R.id.ll_set, "field 'll_set'", CM_TextView.class);
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_spare, "field 'll_spare' and method 'click'");
    target.ll_spare = Utils.castView(view, R.id.ll_spare, "field 'll_spare'", CM_TextView.class);
    llSpareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_contains = Utils.findRequiredViewAsType(source, R.id.et_contains, "field 'et_contains'", AppCompatEditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", TextView.class);
    target.et_floor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'et_floor'", AppCompatEditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", AppCompatEditText.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", AppCompatEditText.class);
    target.tv_outheight = Utils.findRequiredViewAsType(source, R.id.tv_outheight, "field 'tv_outheight'", AppCompatEditText.class);
    target.tv_width = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tv_width'", AppCompatEditText.class);
    target.tv_hold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tv_hold'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    // Field name and id differ here: mtRmFacility is bound to tv_ticket_set, so a change to either
    // must keep this pairing.
    target.mtRmFacility = Utils.findRequiredViewAsType(source, R.id.tv_ticket_set, "field 'mtRmFacility'", TextView.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pic, "field 'changePic' and method 'click'");
    target.changePic = Utils.castView(view, R.id.tv_change_pic, "field 'changePic'", AppCompatTextView.class);
    changePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These four views are only click targets: no activity field refers to them, so click receives
    // them only through its View argument.
    view = Utils.findRequiredView(source, R.id.ll_buju, "method 'click'");
    llBujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuzi, "method 'click'");
    llZhuziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuanhu, "method 'click'");
    llChuanhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_facility, "method 'click'");
    llFacilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMtRmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packViewPager = null;
    target.packDefault = null;
    target.playImage = null;
    target.videoNumber = null;
    target.imageNumber = null;
    target.et_name = null;
    target.ll_set = null;
    target.ll_spare = null;
    target.et_contains = null;
    target.ll_layout = null;
    target.et_floor = null;
    target.et_area = null;
    target.et_height = null;
    target.tv_outheight = null;
    target.tv_width = null;
    target.tv_hold = null;
    target.tv_join = null;
    target.mtRmFacility = null;
    target.et_msg = null;
    target.changePic = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity after unbind.
    packDefaultView.setOnClickListener(null);
    packDefaultView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    llSpareView.setOnClickListener(null);
    llSpareView = null;
    changePicView.setOnClickListener(null);
    changePicView = null;
    llBujuView.setOnClickListener(null);
    llBujuView = null;
    llZhuziView.setOnClickListener(null);
    llZhuziView = null;
    llChuanhuView.setOnClickListener(null);
    llChuanhuView = null;
    llFacilityView.setOnClickListener(null);
    llFacilityView = null;

    // The base class clears its own bindings after this class clears its bindings.
    super.unbind();
  }
}
