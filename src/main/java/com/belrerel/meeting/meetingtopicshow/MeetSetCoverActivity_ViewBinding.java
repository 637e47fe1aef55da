/*
 * Binds MeetSetCoverActivity's grid and confirm button and clears them on unbind. The base binding
 * runs first in the constructor and last in unbind.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MeetSetCoverActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetSetCoverActivity target;

  @UiThread
  public MeetSetCoverActivity_ViewBinding(MeetSetCoverActivity target) {
    // Lookups use the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSetCoverActivity_ViewBinding(MeetSetCoverActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted string names the
    // field in that error.
    target.setCoverRV = Utils.findRequiredViewAsType(source, R.id.setCoverRV, "field 'setCoverRV'", RecyclerView.class);
    target.setCover = Utils.findRequiredViewAsType(source, R.id.setCover, "field 'setCover'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MeetSetCoverActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setCoverRV = null;
    target.setCover = null;

    super.unbind();
  }
}
