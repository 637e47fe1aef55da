/*
 * Looks up MeetingApplySucceedActivity's views by id under a root view and assigns them into the
 * activity's fields. Eight views are wired so their clicks go to the activity's click(View).
 * unbind reverses every step: it clears the fields, removes the listeners and drops the kept
 * views. It can run only once per binding, because the cleared target marks it as used.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MeetingApplySucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays set from construction until unbind, which nulls it to detect a second call.
   */
  private MeetingApplySucceedActivity target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener. For the share, save
   * and homepage views these fields are the only references held.
   */
  private View view2131298404;

  private View view2131296408;

  private View view2131298560;

  private View view2131298557;

  private View view2131298558;

  private View view2131298559;

  private View view2131298408;

  private View view2131298410;

  @UiThread
  public MeetingApplySucceedActivity_ViewBinding(MeetingApplySucceedActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingApplySucceedActivity_ViewBinding(final MeetingApplySucceedActivity target, View source) {
    // The base binding runs first, so BaseActivity_ViewBinding's own bindings are in place before
    // these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming the field and
    // method in the error. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_meeting_ticket, "field 'tv_meeting_ticket' and method 'click'");
    target.tv_meeting_ticket = Utils.castView(view, R.id.tv_meeting_ticket, "field 'tv_meeting_ticket'", TextView.class);
    view2131298404 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click has been handled. That guard is shared by all such listeners, so two quick taps on
    // different buttons fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same click(View), so the activity must tell the sources
        // apart by p0's id.
        target.click(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    target.topic = Utils.findRequiredViewAsType(source, R.id.tv_meeting_topic, "field 'topic'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_meetingtime, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_meetingaddress, "field 'address'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.tv_whoapply, "field 'apply'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_applytel, "field 'tel'", TextView.class);
    target.ticket = Utils.findRequiredViewAsType(source, R.id.tv_meetingticket, "field 'ticket'", TextView.class);
    target.tickeCode = Utils.findRequiredViewAsType(source, R.id.tv_meeting_ticketnum, "field 'tickeCode'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.tvshow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvshow'", TextView.class);
    target.tvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicketCode'", TextView.class);
    target.ivTicketCode = Utils.findRequiredViewAsType(source, R.id.iv_ticket_code, "field 'ivTicketCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'screen'", LinearLayout.class);
    // bt_elesave is only clicked and never stored on the activity, so the binding's own field is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.bt_elesave, "method 'click'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'click'");
    view2131298560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'click'");
    view2131298557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'click'");
    view2131298558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_sina, "method 'click'");
    view2131298559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meetinghomepage, "method 'click'");
    view2131298408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meetingshare, "method 'click'");
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingApplySucceedActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it holding views after unbind.
    target.tv_meeting_ticket = null;
    target.topic = null;
    target.time = null;
    target.address = null;
    target.apply = null;
    target.tel = null;
    target.ticket = null;
    target.tickeCode = null;
    target.status = null;
    target.tvshow = null;
    target.tvTicketCode = null;
    target.ivTicketCode = null;
    target.tvName = null;
    target.tvTicketName = null;
    target.tvTime = null;
    target.screen = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls into the activity.
    view2131298404.setOnClickListener(null);
    view2131298404 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131298560.setOnClickListener(null);
    view2131298560 = null;
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
    view2131298558.setOnClickListener(null);
    view2131298558 = null;
    view2131298559.setOnClickListener(null);
    view2131298559 = null;
    view2131298408.setOnClickListener(null);
    view2131298408 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
