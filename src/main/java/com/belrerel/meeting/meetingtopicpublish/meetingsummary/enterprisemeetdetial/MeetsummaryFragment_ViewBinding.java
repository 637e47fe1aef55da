/*
 * Attaches a MeetsummaryFragment to its layout. The constructor assigns the recycler view and text
 * view found by id in the source view to the fragment, and unbind clears both fields.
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

public class MeetsummaryFragment_ViewBinding implements Unbinder {
  private MeetsummaryFragment target;

  @UiThread
  public MeetsummaryFragment_ViewBinding(MeetsummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with that id or the view is of another
    // class.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetsummaryFragment target = this.target;
    // target is nulled just below, so a repeat unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.textview = null;
  }
}
