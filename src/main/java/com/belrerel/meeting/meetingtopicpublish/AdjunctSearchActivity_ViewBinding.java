/*
 * Connects an AdjunctSearchActivity to the views in its layout: it finds the list, the search box
 * and the confirm text, stores them in the activity's fields, and sends taps on the confirm and
 * cancel views to the activity's click method through listeners that drop rapid repeat taps. The
 * binding also keeps the two tapped views, so unbind can clear the activity's fields, detach both
 * listeners and then let the base binding release its own views.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class AdjunctSearchActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private AdjunctSearchActivity target;

  private View view2131298244;

  private View view2131298218;

  @UiThread
  public AdjunctSearchActivity_ViewBinding(AdjunctSearchActivity activity)
  {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AdjunctSearchActivity_ViewBinding(final AdjunctSearchActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // The confirm and cancel listeners call the same click method, which must tell them apart by
    // the view passed in.
    View confirmView = Utils.findRequiredView(view, R.id.tv_confirm, "field 'confirm' and method 'click'");
    target.confirm = Utils.castView(confirmView, R.id.tv_confirm, "field 'confirm'", TextView.class);
    this.view2131298244 = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.click(clickedView);
      }
    });
    target.search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'search'", EditText.class);
    View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'click'");
    this.view2131298218 = cancelView;
    cancelView.setOnClickListener(new DebouncingOnClickListener()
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
    AdjunctSearchActivity target = this.target;
    // This check makes a second unbind call throw, because target is set to null on the line after
    // it.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.confirm = null;
    target.search = null;
    this.view2131298244.setOnClickListener(null);
    this.view2131298244 = null;
    this.view2131298218.setOnClickListener(null);
    this.view2131298218 = null;
    super.unbind();
  }
}
