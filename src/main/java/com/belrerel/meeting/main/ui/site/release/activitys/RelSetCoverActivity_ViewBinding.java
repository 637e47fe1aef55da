/*
 * Connects RelSetCoverActivity's grid and its confirm view to their fields after the base binding,
 * and nulls both in unbind. Only field binding happens here: the confirm view's click listener is
 * set by the activity itself in createView. Calling unbind a second time throws.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of RelSetCoverActivity and routes its clicks; clears them in unbind.
 */
public class RelSetCoverActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelSetCoverActivity target;

  @UiThread
  public RelSetCoverActivity_ViewBinding(RelSetCoverActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelSetCoverActivity_ViewBinding(final RelSetCoverActivity target, View source) {
    super(target, source);

    this.target = target;

    target.setCoverRV = Utils.findRequiredViewAsType(source, R.id.setCoverRV, "field 'setCoverRV'", RecyclerView.class);
    // The lookup throws if setCover is missing or is not an AppCompatTextView.
    target.setCover = Utils.findRequiredViewAsType(source, R.id.setCover, "field 'setCover'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RelSetCoverActivity target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setCoverRV = null;
    target.setCover = null;

    super.unbind();
  }
}
