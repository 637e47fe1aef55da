/*
 * Binds PickContactActivity's recycler view and selected-count label fields to views found by id
 * on construction, and sets them back to null on unbind.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class PickContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PickContactActivity target;

  /**
   * This single-argument form binds against the activity window's decor view.
   */
  @UiThread
  public PickContactActivity_ViewBinding(PickContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickContactActivity_ViewBinding(PickContactActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if no view has this id or if the view is not of the requested type.
    target.contractRecyclerView = Utils.findRequiredViewAsType(source, R.id.contract_recyclerView, "field 'contractRecyclerView'", RecyclerView.class);
    target.textnumPersonselected = Utils.findRequiredViewAsType(source, R.id.num_personselected, "field 'textnumPersonselected'", TextView.class);
  }

  @Override
  public void unbind() {
    PickContactActivity target = this.target;
    // Bindings can be cleared only once; clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractRecyclerView = null;
    target.textnumPersonselected = null;

    super.unbind();
  }
}
