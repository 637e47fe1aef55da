/*
 * Binds a MsgDetailActivity's title text view and two clickable header views. Both clickable views
 * send taps to the same target.onClickView. Each clickable view is also kept in a private field of
 * this binding, so unbind can remove the listener it installed and not only clear the activity's
 * field. The constructor must run after the layout is in place, and unbind must be called exactly
 * once.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MsgDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgDetailActivity target;

  /**
   * Holds the view that received a listener, so unbind can detach it after the activity's msgLeft
   * field is nulled.
   */
  private View msgLeftClickView;

  private View msgRightClickView;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msgTitle, "field 'msgTitle'", AppCompatTextView.class);
    View view;
    // The description string appears in the exception message if the view is missing. It names
    // both the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.msgLeft, "field 'msgLeft' and method 'onClickView'");
    // The view is cast only after it is found, so one lookup serves both the field and the click
    // listener.
    target.msgLeft = Utils.castView(view, R.id.msgLeft, "field 'msgLeft'", AppCompatImageView.class);
    msgLeftClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps. The callback passes the clicked view on,
    // and onClickView uses it to tell the left and right views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgRight, "field 'msgRight' and method 'onClickView'");
    target.msgRight = Utils.castView(view, R.id.msgRight, "field 'msgRight'", AppCompatTextView.class);
    msgRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTitle = null;
    target.msgLeft = null;
    target.msgRight = null;

    // Removes the listener so the view no longer references this anonymous class, which in turn
    // holds the target activity.
    msgLeftClickView.setOnClickListener(null);
    msgLeftClickView = null;
    msgRightClickView.setOnClickListener(null);
    msgRightClickView = null;

    super.unbind();
  }
}
