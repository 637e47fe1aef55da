/*
 * Fills the ten view fields of a PlaceAdapter group holder from an inflated group row, and
 * releases them all on unbind.
 */
package com.belrerel.meeting.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class PlaceAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.GroupViewHolder target;

  @UiThread
  public PlaceAdapter$GroupViewHolder_ViewBinding(PlaceAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in source with the given type, or findRequiredViewAsType throws. The
    // description string names the field in that error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
    target.tv_place_name = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
    target.tv_place_detail = Utils.findRequiredViewAsType(source, R.id.tv_place_detail, "field 'tv_place_detail'", TextView.class);
    target.tv_place_roomnum = Utils.findRequiredViewAsType(source, R.id.tv_place_roomnum, "field 'tv_place_roomnum'", TextView.class);
    target.iv_place_isshowitem = Utils.findRequiredViewAsType(source, R.id.iv_place_isshowitem, "field 'iv_place_isshowitem'", ImageView.class);
    target.iv_place = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'iv_place'", ImageView.class);
    target.tv_place_hold = Utils.findRequiredViewAsType(source, R.id.tv_place_hold, "field 'tv_place_hold'", TextView.class);
    target.tv_isexpand = Utils.findRequiredViewAsType(source, R.id.tv_isexpand, "field 'tv_isexpand'", TextView.class);
    // The delete field is filled from the btndelete id, so the field name and the id differ here.
    // It is typed as AppCompatTextView.
    target.delete = Utils.findRequiredViewAsType(source, R.id.btndelete, "field 'delete'", AppCompatTextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read, checked and cleared first, so unbind works once and a second call throws
    // IllegalStateException.
    PlaceAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor, including delete. Keep both lists
    // matched when the holder changes.
    target.itemLayout = null;
    target.tv_place_name = null;
    target.tv_place_detail = null;
    target.tv_place_roomnum = null;
    target.iv_place_isshowitem = null;
    target.iv_place = null;
    target.tv_place_hold = null;
    target.tv_isexpand = null;
    target.delete = null;
    target.create_time = null;
  }
}
