/*
 * Binds MeetingTypeActivity's recyclerView to the view with id recyclerView after the base binding
 * runs, and clears it again in unbind, which may run only once.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views of MeetingTypeActivity on top of what BaseActivity_ViewBinding binds. */
public class MeetingTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetingTypeActivity target;

  @UiThread
  public MeetingTypeActivity_ViewBinding(MeetingTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingTypeActivity_ViewBinding(MeetingTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: a missing id or a view that is not a RecyclerView throws
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingTypeActivity target = this.target;
    // A second unbind call fails here because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
