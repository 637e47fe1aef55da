/*
 * Binds MeetingDetailActivity's join-state text as a field and adds debounced listeners to the
 * tv_enroll_manage and tv_edit_meeting views. Both listeners call onViewClicked(View) with the
 * tapped view, so the activity has to branch on it. The two action views are kept only here, which
 * is what lets unbind detach them.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of MeetingDetailActivity on top of what BaseActivity_ViewBinding binds. */
public class MeetingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetingDetailActivity target;

  /**
   * These hold the two action views, which have no activity fields.
   */
  private View view2131297532;

  private View view2131297525;

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // Binding must come after the content view is set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time if the id is absent or the view is not a TextView.
    target.tvMeetingJoinState = Utils.findRequiredViewAsType(source, R.id.tv_meeting_join_state, "field 'tvMeetingJoinState'", TextView.class);
    // No cast is done, so any view type under this id is accepted for the listener.
    view = Utils.findRequiredView(source, R.id.tv_enroll_manage, "method 'onViewClicked'");
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_meeting, "method 'onViewClicked'");
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both actions share this handler and are told apart only by p0.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeetingJoinState = null;

    // Detaching clears the anonymous listeners, which also hold a reference to the activity.
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;

    super.unbind();
  }
}
