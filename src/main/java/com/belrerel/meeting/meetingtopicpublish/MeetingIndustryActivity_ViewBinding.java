/*
 * Binds a MeetingIndustryActivity's list field to the recyclerView view under the given root, and
 * on unbind nulls that field and then releases the base binding's views; there are no listeners to
 * detach.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MeetingIndustryActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private MeetingIndustryActivity target;

  @UiThread
  public MeetingIndustryActivity_ViewBinding(MeetingIndustryActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MeetingIndustryActivity_ViewBinding(MeetingIndustryActivity target, View view)
  {
    super(target, view);
    this.target = target;
    // The lookup throws if the layout lacks this id or holds a view that is not a RecyclerView, so
    // this field is never left null after binding.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    MeetingIndustryActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    super.unbind();
  }
}
