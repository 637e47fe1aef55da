/*
 * Binds an AppointJoinPeopleActivity to its layout: a text view, two linear layouts and a list go
 * into the activity's fields, and the two bottom layouts and the tv_add view send their taps to
 * the activity's single click method. The binding also holds each tapped view, so unbind can
 * remove its listener after the activity's fields are nulled. The base binding is set up first in
 * the constructor and released last in unbind.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class AppointJoinPeopleActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private AppointJoinPeopleActivity target;
  private View view2131296382;
  private View view2131296384;
  private View view2131298170;

  @UiThread
  public AppointJoinPeopleActivity_ViewBinding(AppointJoinPeopleActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AppointJoinPeopleActivity_ViewBinding(final AppointJoinPeopleActivity target, View view)
  {
    super(target, view);
    this.target = target;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout that drops one of these views fails here and not later in the activity.
    target.tv_added = Utils.findRequiredViewAsType(view, R.id.tv_added, "field 'tv_added'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(view, R.id.empty, "field 'empty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // bottom and bottom_1 are both an activity field and a click source, so the found view is cast
    // once and that same instance gets the listener.
    View bottomView = Utils.findRequiredView(view, R.id.bottom_layout, "field 'bottom' and method 'click'");
    target.bottom = Utils.castView(bottomView, R.id.bottom_layout, "field 'bottom'", LinearLayout.class);
    this.view2131296382 = bottomView;
    bottomView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.click(clickedView);
      }
    });
    View bottom1View = Utils.findRequiredView(view, R.id.bottom_layout_1, "field 'bottom_1' and method 'click'");
    target.bottom_1 = Utils.castView(bottom1View, R.id.bottom_layout_1, "field 'bottom_1'", LinearLayout.class);
    this.view2131296384 = bottom1View;
    bottom1View.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.click(clickedView);
      }
    });
    View addView = Utils.findRequiredView(view, R.id.tv_add, "method 'click'");
    this.view2131298170 = addView;
    addView.setOnClickListener(new DebouncingOnClickListener()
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
    AppointJoinPeopleActivity target = this.target;
    // Because target is set to null before anything else, a second unbind call fails at this
    // check.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_added = null;
    target.ll = null;
    target.empty = null;
    target.recyclerView = null;
    target.bottom = null;
    target.bottom_1 = null;
    this.view2131296382.setOnClickListener(null);
    this.view2131296382 = null;
    this.view2131296384.setOnClickListener(null);
    this.view2131296384 = null;
    this.view2131298170.setOnClickListener(null);
    this.view2131298170 = null;
    super.unbind();
  }
}
