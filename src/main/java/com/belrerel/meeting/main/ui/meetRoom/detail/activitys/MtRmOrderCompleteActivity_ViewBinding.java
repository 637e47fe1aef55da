/*
 * Binds the activity's annotated fields and click handlers to views in its layout, and undoes that
 * on unbind. The constructor looks up each required view by id and assigns the text views into the
 * target's fields. It attaches debouncing listeners to contactSite and dailPhone that forward to
 * setOnClick, and keeps both views so the listeners can be detached later. unbind clears the
 * target's fields and those listeners, then delegates to the base binding.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MtRmOrderCompleteActivity_ViewBinding extends BaseActivity_ViewBinding{
  private MtRmOrderCompleteActivity target;

  private View view7f090115;

  private View view7f090145;

  @UiThread
  public MtRmOrderCompleteActivity_ViewBinding(MtRmOrderCompleteActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtRmOrderCompleteActivity_ViewBinding(MtRmOrderCompleteActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    // Each lookup is required: a missing id or a view of another type throws, naming the quoted
    // field in the message.
    target.lookOrder = Utils.findRequiredViewAsType(source, R.id.lookOrder, "field 'lookOrder'",
        AppCompatTextView.class);
    target.lookOrderBg = Utils.findRequiredViewAsType(source, R.id.lookOrderBg, "field 'lookOrderBg'",
        AppCompatTextView.class);
    target.mtRoomName = Utils.findRequiredViewAsType(source, R.id.mtRoomName, "field 'mtRoomName'",
        AppCompatTextView.class);
    target.mtRoomDate = Utils.findRequiredViewAsType(source, R.id.mtRoomDate, "field 'mtRoomDate'",
        AppCompatTextView.class);
    target.mtRoomBookName = Utils.findRequiredViewAsType(source, R.id.mtRoomBookName, "field 'mtRoomBookName'",
        AppCompatTextView.class);
    target.mtRoomBookPhone = Utils.findRequiredViewAsType(source, R.id.mtRoomBookPhone, "field 'mtRoomBookPhone'",
        AppCompatTextView.class);
    target.mtRoomRemark = Utils.findRequiredViewAsType(source, R.id.mtRoomRemark, "field 'mtRoomRemark'",
        AppCompatTextView.class);
    target.mtRmBookMethod = Utils.findRequiredViewAsType(source, R.id.mtRmBookMethod, "field 'mtRmBookMethod'",
        AppCompatTextView.class);
    target.mtRoomPrice = Utils.findRequiredViewAsType(source, R.id.mtRoomPrice, "field 'mtRoomPrice'",
        AppCompatTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.contactSite, "method 'setOnClick'");
    view7f090115 = view;
    // The debouncing listener drops clicks arriving too soon after a previous one before
    // forwarding to setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dailPhone, "method 'setOnClick'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MtRmOrderCompleteActivity target = this.target;
    // A second unbind fails fast because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookOrder = null;
    target.lookOrderBg = null;
    target.mtRoomName = null;
    target.mtRoomDate = null;
    target.mtRoomBookName = null;
    target.mtRoomBookPhone = null;
    target.mtRoomRemark = null;
    target.mtRmBookMethod = null;
    target.mtRoomPrice = null;
    target.total = null;

    // Detaching the listeners stops the kept views from reaching the activity through them.
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;

    super.unbind();
  }
}
