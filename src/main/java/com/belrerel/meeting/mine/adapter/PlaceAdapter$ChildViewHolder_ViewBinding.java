/*
 * Fills the eight TextView fields of a PlaceAdapter child holder from an inflated row. On unbind
 * it nulls all of them, so the holder stops referring to those views.
 */
package com.belrerel.meeting.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class PlaceAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.ChildViewHolder target;

  /**
   * Each lookup needs its id to be present in source with the stated type. If a view is missing,
   * findRequiredViewAsType throws, and its description string names the field in the error.
   */
  @UiThread
  public PlaceAdapter$ChildViewHolder_ViewBinding(PlaceAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tv_place_meeting = Utils.findRequiredViewAsType(source, R.id.tv_place_meeting, "field 'tv_place_meeting'", TextView.class);
    target.tv_place_meetingdetail = Utils.findRequiredViewAsType(source, R.id.tv_place_meetingdetail, "field 'tv_place_meetingdetail'", TextView.class);
    target.tv_place_meetingprice = Utils.findRequiredViewAsType(source, R.id.tv_place_meetingprice, "field 'tv_place_meetingprice'", TextView.class);
    target.bt_place_meeting_isbooked = Utils.findRequiredViewAsType(source, R.id.bt_place_meeting_isbooked, "field 'bt_place_meeting_isbooked'", TextView.class);
    target.bt_place_meeting_days = Utils.findRequiredViewAsType(source, R.id.bt_place_meeting_days, "field 'bt_place_meeting_days'", TextView.class);
    target.tv_place_area = Utils.findRequiredViewAsType(source, R.id.tv_place_area, "field 'tv_place_area'", TextView.class);
    target.tv_place_hold = Utils.findRequiredViewAsType(source, R.id.tv_place_hold, "field 'tv_place_hold'", TextView.class);
    target.tv_place_meetingleast = Utils.findRequiredViewAsType(source, R.id.tv_place_meetingleast, "field 'tv_place_meetingleast'", TextView.class);
  }

  /**
   * Unbind works only once. target is read, checked and cleared before the fields are nulled, so a
   * repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlaceAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a field added to one list must also be
    // added to the other.
    target.tv_place_meeting = null;
    target.tv_place_meetingdetail = null;
    target.tv_place_meetingprice = null;
    target.bt_place_meeting_isbooked = null;
    target.bt_place_meeting_days = null;
    target.tv_place_area = null;
    target.tv_place_hold = null;
    target.tv_place_meetingleast = null;
  }
}
