/*
 * Binds ChooseTicketActivity's recyclerView from the layout, after BaseActivity_ViewBinding has
 * bound the base class's views, and clears it in unbind.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of ChooseTicketActivity and routes its clicks; clears them in unbind.
 */
public class ChooseTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseTicketActivity target;

  @UiThread
  public ChooseTicketActivity_ViewBinding(ChooseTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTicketActivity_ViewBinding(final ChooseTicketActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout has no RecyclerView with this id, before createView uses the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseTicketActivity target = this.target;
    // A second unbind throws, as target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
