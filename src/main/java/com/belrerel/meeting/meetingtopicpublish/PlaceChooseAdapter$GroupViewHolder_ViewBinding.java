/*
 * Connects the two text views of a PlaceChooseAdapter.GroupViewHolder to a group row view and
 * releases them on unbind. It uses the same steps as the child-row binding: lookups by id in the
 * constructor, then a one-time unbind that throws when called again.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class PlaceChooseAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private PlaceChooseAdapter.GroupViewHolder target;

  @UiThread
  public PlaceChooseAdapter$GroupViewHolder_ViewBinding(PlaceChooseAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Child rows use the same ids, but each lookup searches only the source view passed in, so
    // every row finds its own views.
    target.tv_place_name = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
    target.tv_place_detail = Utils.findRequiredViewAsType(source, R.id.tv_place_detail, "field 'tv_place_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceChooseAdapter.GroupViewHolder target = this.target;
    // Reached on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_place_name = null;
    target.tv_place_detail = null;
  }
}
