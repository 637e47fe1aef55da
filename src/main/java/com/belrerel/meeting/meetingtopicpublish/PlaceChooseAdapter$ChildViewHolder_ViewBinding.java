/*
 * Connects a PlaceChooseAdapter.ChildViewHolder to the views of one child row and later releases
 * them. The constructor looks up six views by id inside the given source view and stores each,
 * type-checked, in the holder's fields. unbind drops the stored holder and nulls those fields. The
 * constructor must run first, and unbind works once: a second call finds no holder and throws.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class PlaceChooseAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private PlaceChooseAdapter.ChildViewHolder target;

  @UiThread
  public PlaceChooseAdapter$ChildViewHolder_ViewBinding(PlaceChooseAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // requested class. The quoted text names the field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'checkBox'", CheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'imageView'", ImageView.class);
    target.tv_place_name = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
    target.tv_place_detail = Utils.findRequiredViewAsType(source, R.id.tv_place_detail, "field 'tv_place_detail'", TextView.class);
    target.tv_place_hold = Utils.findRequiredViewAsType(source, R.id.tv_place_hold, "field 'tv_place_hold'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceChooseAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so any later unbind call throws instead of running
    // twice.
    this.target = null;

    target.checkBox = null;
    target.imageView = null;
    target.tv_place_name = null;
    target.tv_place_detail = null;
    target.tv_place_hold = null;
    target.tv_time = null;
  }
}
