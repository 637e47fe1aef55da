/*
 * Connects the two click views of EditMeetingRoomActivity to its click method when built and
 * detaches them in unbind. The activity must already have its content view set, since the views
 * are looked up under its root.
 */
package com.belrerel.meeting.meeting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class EditMeetingRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditMeetingRoomActivity target;

  private View ivCloseView;

  private View btEditconverView;

  @UiThread
  public EditMeetingRoomActivity_ViewBinding(EditMeetingRoomActivity target) {
    // Uses the window's decor view as the root under which the two ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMeetingRoomActivity_ViewBinding(final EditMeetingRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the bound
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_editconver, "method 'click'");
    btEditconverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners keeps the views from still holding the activity through the anonymous
    // listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btEditconverView.setOnClickListener(null);
    btEditconverView = null;

    super.unbind();
  }
}
