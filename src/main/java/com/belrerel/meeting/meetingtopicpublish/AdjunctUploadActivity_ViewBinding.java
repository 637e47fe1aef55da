/*
 * Binds an AdjunctUploadActivity's list field to its layout and sends taps on the ll_add_adjunct
 * view to the activity's click method through a listener that drops rapid repeat taps. Unbind
 * reverses this: it clears the field, detaches the listener and then calls the base unbind.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class AdjunctUploadActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private AdjunctUploadActivity target;
  private View view2131297122;

  @UiThread
  public AdjunctUploadActivity_ViewBinding(AdjunctUploadActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AdjunctUploadActivity_ViewBinding(final AdjunctUploadActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // This view is not stored on the activity; the binding holds it only so that unbind can reach
    // it later and remove the listener.
    View addAdjunctView = Utils.findRequiredView(view, R.id.ll_add_adjunct, "method 'click'");
    this.view2131297122 = addAdjunctView;
    addAdjunctView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind()
  {
    AdjunctUploadActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    this.view2131297122.setOnClickListener(null);
    this.view2131297122 = null;
    super.unbind();
  }
}
