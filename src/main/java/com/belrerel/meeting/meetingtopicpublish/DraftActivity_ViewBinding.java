/*
 * Binds a DraftActivity's list field to the rv_draft view and clears it on unbind; there is no
 * click handling, so unbind only nulls that field and then calls the base unbind.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class DraftActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private DraftActivity target;

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_draft, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    DraftActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // A later unbind call finds target null and throws instead of clearing the fields twice.
    this.target = null;
    target.recyclerView = null;
    super.unbind();
  }
}
