/*
 * Butter Knife view binding for MtRmPictureFragment. The constructor finds mtRmPRV in the source
 * view and stores it in the fragment, failing if the view is missing or not a RecyclerView. unbind
 * clears that field.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class MtRmPictureFragment_ViewBinding implements Unbinder {
  private MtRmPictureFragment target;

  @UiThread
  public MtRmPictureFragment_ViewBinding(MtRmPictureFragment target, View source) {
    this.target = target;

    target.mtRmPRV = Utils.findRequiredViewAsType(source, R.id.mtRmPRV, "field 'mtRmPRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtRmPictureFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtRmPRV = null;
  }
}
