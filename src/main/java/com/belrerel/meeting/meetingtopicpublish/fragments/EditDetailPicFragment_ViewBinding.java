/*
 * Wires the fragment's recyclerView and tv_added fields to views of the given layout by id, and
 * clears them again on unbind.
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

public class EditDetailPicFragment_ViewBinding implements Unbinder {
  private EditDetailPicFragment target;

  @UiThread
  public EditDetailPicFragment_ViewBinding(EditDetailPicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDetailPicFragment target = this.target;
    // Nulling target first makes a second unbind call throw instead of silently clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_added = null;
  }
}
