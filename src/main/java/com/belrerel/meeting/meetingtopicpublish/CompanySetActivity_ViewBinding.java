/*
 * Binds a CompanySetActivity to its layout, filling its list, classify input, two bottom layouts,
 * head layout and parent fields, and sending taps on both bottom layouts to the activity's click
 * method. The two bottom layouts are the only views with listeners, so they are the only views the
 * binding keeps for itself. Unbind clears the six activity fields, removes both listeners and then
 * runs the base unbind.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CompanySetActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private CompanySetActivity target;
  private View view2131296382;
  private View view2131296384;

  @UiThread
  public CompanySetActivity_ViewBinding(CompanySetActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CompanySetActivity_ViewBinding(final CompanySetActivity target, View view)
  {
    // The base binding runs first, so any views it binds are already set before this class fills
    // in its own.
    super(target, view);
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etClassify = Utils.findRequiredViewAsType(view, R.id.et_classify, "field 'etClassify'", EditText.class);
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
    // This listener calls the same click method as the bottom_layout listener, so the handler has
    // to branch on the clicked view to tell the two apart.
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
    target.head_layout = Utils.findRequiredViewAsType(view, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(view, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind()
  {
    // Reading the field into a local variable lets the method null this.target early and still
    // clear the activity's fields.
    CompanySetActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.etClassify = null;
    target.bottom = null;
    target.bottom_1 = null;
    target.head_layout = null;
    target.parent = null;
    this.view2131296382.setOnClickListener(null);
    this.view2131296382 = null;
    this.view2131296384.setOnClickListener(null);
    this.view2131296384 = null;
    super.unbind();
  }
}
