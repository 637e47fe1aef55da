/*
 * Binds MeetFacilityFragment's list, edit layout and image to views under the root it is given,
 * and clears them in unbind. Unlike the activity bindings, it has no base class and no decor-view
 * constructor.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

/** Binds the views of MeetFacilityFragment. */
public class MeetFacilityFragment_ViewBinding implements Unbinder {
  private MeetFacilityFragment target;

  @UiThread
  public MeetFacilityFragment_ViewBinding(MeetFacilityFragment target, View source) {
    // The caller supplies the fragment's own root view as source, because a fragment has no window
    // of its own to search.
    this.target = target;

    target.meetFacilityRv = Utils.findRequiredViewAsType(source, R.id.meetFacilityRv, "field 'meetFacilityRv'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'linearLayout'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetFacilityFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetFacilityRv = null;
    target.linearLayout = null;
    target.iv = null;
  }
}
