/*
 * Binds SetTicketActivity's RecyclerView and its add-ticket TextView, and sends clicks on the
 * add-ticket container to the activity's click method. The container is not stored on the
 * activity. It is kept here only so unbind can detach its listener, and the base binding is
 * released after that.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class SetTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetTicketActivity target;

  /**
   * Holds the add-ticket container that got the click listener, used only by unbind.
   */
  private View view2131297124;

  @UiThread
  public SetTicketActivity_ViewBinding(SetTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTicketActivity_ViewBinding(final SetTicketActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_add_ticket = Utils.findRequiredViewAsType(source, R.id.tv_add_ticket, "field 'tv_add_ticket'", TextView.class);
    // Only the click is bound for this view, so the lookup needs no type check and no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.ll_add_ticket, "method 'click'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_add_ticket = null;

    // Detached before the base unbind so the view stops referencing the activity.
    view2131297124.setOnClickListener(null);
    view2131297124 = null;

    super.unbind();
  }
}
