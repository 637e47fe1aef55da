/*
 * Connects AddMeetingHoldActivity's list, header and two bottom layouts to their fields after the
 * base binding. Taps on either bottom layout go to one click method, which tells them apart by the
 * view it receives. The tappable views are kept in fields for unbind, which removes their
 * listeners. A second unbind throws.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of AddMeetingHoldActivity on top of what BaseActivity_ViewBinding binds. */
public class AddMeetingHoldActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMeetingHoldActivity target;

  /**
   * Reference kept so unbind can detach the first bottom layout's listener.
   */
  private View view2131296341;

  /**
   * Reference kept so unbind can detach the second bottom layout's listener.
   */
  private View view2131296343;

  @UiThread
  public AddMeetingHoldActivity_ViewBinding(AddMeetingHoldActivity target) {
    // Searches the activity's window, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMeetingHoldActivity_ViewBinding(final AddMeetingHoldActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
    // A single lookup supplies both the field and the click target. A missing view or a wrong type
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom' and method 'click'");
    target.bottom = Utils.castView(view, R.id.bottom_layout, "field 'bottom'", LinearLayout.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Second tappable layout, routed to the same click method.
    view = Utils.findRequiredView(source, R.id.bottom_layout_1, "field 'bottom_1' and method 'click'");
    target.bottom_1 = Utils.castView(view, R.id.bottom_layout_1, "field 'bottom_1'", LinearLayout.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeetingHoldActivity target = this.target;
    // A null target marks a binding already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.head_layout = null;
    target.bottom = null;
    target.bottom_1 = null;

    // Removing each listener stops the bottom layouts from reaching the activity after unbind.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    super.unbind();
  }
}
