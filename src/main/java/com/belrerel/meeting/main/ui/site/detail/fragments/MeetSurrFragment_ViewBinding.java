/*
 * Binds MeetSurrFragment's list, edit layout and image under the given root view and clears them
 * in unbind. No base binding class is involved.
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

/** Binds the views of MeetSurrFragment. */
public class MeetSurrFragment_ViewBinding implements Unbinder {
  private MeetSurrFragment target;

  @UiThread
  public MeetSurrFragment_ViewBinding(MeetSurrFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or belongs to another view type.
    target.meetSurrRv = Utils.findRequiredViewAsType(source, R.id.meetSurrRv, "field 'meetSurrRv'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'linearLayout'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetSurrFragment target = this.target;
    // unbind works only once. Afterwards target is null, and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetSurrRv = null;
    target.linearLayout = null;
    target.iv = null;
  }
}
