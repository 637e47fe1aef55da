/*
 * Binds EnrollDetailActivity's seven detail text views as fields and adds debounced click
 * listeners to three action views: tv_call_phone, tv_send_message and tv_go_chat. The action views
 * have no activity fields, so their only references are the stored views here, which unbind uses
 * to detach them. All three send their taps to onViewClicked(View), leaving the activity to branch
 * on the view it receives.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of EnrollDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class EnrollDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnrollDetailActivity target;

  /**
   * One stored view per action listener; without these, unbind would have no way to reach the
   * views to remove their listeners.
   */
  private View view2131297472;

  private View view2131297727;

  private View view2131297551;

  @UiThread
  public EnrollDetailActivity_ViewBinding(EnrollDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollDetailActivity_ViewBinding(final EnrollDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The display fields are bound before the listeners; a missing id or wrong type among them
    // throws before any listener is attached.
    target.ticketname = Utils.findRequiredViewAsType(source, R.id.ticketname, "field 'ticketname'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    // The field orderId is filled from the id orderid, so the case differs between the two names.
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderId'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    // Only presence is checked here, with no cast, so any view type under tv_call_phone is
    // accepted.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three action views share this handler and pass themselves as p0 so it can tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onViewClicked'");
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_chat, "method 'onViewClicked'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnrollDetailActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketname = null;
    target.price = null;
    target.status = null;
    target.name = null;
    target.tel = null;
    target.orderId = null;
    target.createtime = null;

    // Listeners are removed through the stored views because none of the three action views has a
    // target field.
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    super.unbind();
  }
}
