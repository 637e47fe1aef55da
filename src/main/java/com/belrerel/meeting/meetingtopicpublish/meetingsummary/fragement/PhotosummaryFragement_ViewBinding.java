/*
 * Looks up PhotosummaryFragement's textview and RecyclerView by id in the given root view, assigns
 * them to its @BindView fields, and clears them again in unbind.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class PhotosummaryFragement_ViewBinding implements Unbinder {
  private PhotosummaryFragement target;

  @UiThread
  public PhotosummaryFragement_ViewBinding(PhotosummaryFragement target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or refers to a different view type, so the layout
    // must contain both views.
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.recycleviewsummaryphoto = Utils.findRequiredViewAsType(source, R.id.recycleviewsummaryphoto, "field 'recycleviewsummaryphoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosummaryFragement target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null is what the fragment's textview null check in unloadFile relies on.
    target.textview = null;
    target.recycleviewsummaryphoto = null;
  }
}
