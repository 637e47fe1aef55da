/*
 * Binds MeetIntroBigFragment's photo view. The constructor finds R.id.photoview in the given root
 * view and stores it in the fragment's mPhotoView field. unbind clears both that field and the
 * stored target.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

import uk.co.senab.photoview.PhotoView;

public class MeetIntroBigFragment_ViewBinding implements Unbinder {
  private MeetIntroBigFragment target;

  @UiThread
  public MeetIntroBigFragment_ViewBinding(MeetIntroBigFragment target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetIntroBigFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
