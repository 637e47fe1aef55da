/*
 * Binds the video fragment's recyclerView and tv_added to views of the given layout by id, and
 * clears them on unbind.
 */
package com.belrerel.meeting.meetingtopicpublish.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class EditDetailVideoFragment_ViewBinding implements Unbinder {
  private EditDetailVideoFragment target;

  @UiThread
  public EditDetailVideoFragment_ViewBinding(EditDetailVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDetailVideoFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_added = null;
  }
}
