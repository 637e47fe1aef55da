/*
 * Wires MeetingPublishSucceedActivity's fields to views found by required id lookups and sends
 * clicks on tv_auth and ll_set to the activity's click(View). unbind clears those fields and
 * listeners before the base binding clears its own, and it may run only once.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of MeetingPublishSucceedActivity on top of what BaseActivity_ViewBinding binds. */
public class MeetingPublishSucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeetingPublishSucceedActivity target;

  /**
   * Keeps the two clickable views so unbind can detach their listeners.
   */
  private View view2131297455;

  private View view2131296932;

  @UiThread
  public MeetingPublishSucceedActivity_ViewBinding(MeetingPublishSucceedActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingPublishSucceedActivity_ViewBinding(final MeetingPublishSucceedActivity target, View source) {
    // The base binding runs first, so any views it binds are in place before this class fills its
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.rlshare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlshare'", RelativeLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_publish_tip, "field 'tip'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'recyclerView'", RecyclerView.class);
    // tv_auth is cast to LinearLayout, so the view with that id must be a LinearLayout or a
    // subclass, or an IllegalStateException is thrown.
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'gotoauth' and method 'click'");
    target.gotoauth = Utils.castView(view, R.id.tv_auth, "field 'gotoauth'", LinearLayout.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_set only forwards clicks and fills no field; click must use the View argument to tell it
    // apart from tv_auth.
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'click'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingPublishSucceedActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlshare = null;
    target.tip = null;
    target.tvSet = null;
    target.tvLook = null;
    target.recyclerView = null;
    target.gotoauth = null;

    // Removing the listeners releases the target they capture from the views.
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;

    super.unbind();
  }
}
