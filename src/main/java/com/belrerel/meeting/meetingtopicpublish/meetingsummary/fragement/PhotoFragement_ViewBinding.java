/*
 * Connects PhotoFragement's two @BindView fields to views found by id in the given root view, and
 * sets them back to null on unbind.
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

public class PhotoFragement_ViewBinding implements Unbinder {
  private PhotoFragement target;

  @UiThread
  public PhotoFragement_ViewBinding(PhotoFragement target, View source) {
    this.target = target;

    // Both ids must exist in the layout with these view types, or the lookup throws.
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.recycleviewsummaryphoto = Utils.findRequiredViewAsType(source, R.id.recycleviewsummaryphoto, "field 'recycleviewsummaryphoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragement target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's textview null check depends on this field being cleared.
    target.textview = null;
    target.recycleviewsummaryphoto = null;
  }
}
