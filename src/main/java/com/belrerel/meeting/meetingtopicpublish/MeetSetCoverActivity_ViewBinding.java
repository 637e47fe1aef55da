/*
 * Binds MeetSetCoverActivity's grid and confirm view from its layout after the base binding is set
 * up. It clears both fields again in unbind, which throws if it is called a second time.
 */
package com.belrerel.meeting.meetingtopicpublish;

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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSetCoverActivity_ViewBinding(MeetSetCoverActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the view is missing or of another class, so the layout must contain
    // both ids.
    target.setCoverRV = Utils.findRequiredViewAsType(source, R.id.setCoverRV, "field 'setCoverRV'", RecyclerView.class);
    target.setCover = Utils.findRequiredViewAsType(source, R.id.setCover, "field 'setCover'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MeetSetCoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setCoverRV = null;
    target.setCover = null;

    // Base class teardown comes after this class's fields are cleared.
    super.unbind();
  }
}
