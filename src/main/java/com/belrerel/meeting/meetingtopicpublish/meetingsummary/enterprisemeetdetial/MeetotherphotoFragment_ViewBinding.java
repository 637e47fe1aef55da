/*
 * Attaches a MeetotherphotoFragment to its layout. The constructor fills its recycler view and
 * text view fields from the inflated source by id, and unbind nulls them so the fragment no longer
 * holds the views.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class MeetotherphotoFragment_ViewBinding implements Unbinder {
  private MeetotherphotoFragment target;

  @UiThread
  public MeetotherphotoFragment_ViewBinding(MeetotherphotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not the
    // requested class.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetotherphotoFragment target = this.target;
    // Unbinding is one-shot: target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.textview = null;
  }
}
