/*
 * Connects AddMeetingLadyActivity's list, header and several layouts to their fields after the
 * base binding. Six views, two layouts and four add controls, all send taps to the single click
 * method, which must tell them apart by the view it receives. Two other bottom layouts are bound
 * as fields only and get no listener here. Every tappable view is kept in a field so that unbind
 * can detach it. Unbinding a second time throws.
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

/** Binds the views and click handlers of AddMeetingLadyActivity on top of what BaseActivity_ViewBinding binds. */
public class AddMeetingLadyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddMeetingLadyActivity target;

  /**
   * Six fields, one for each tappable view, exist only so unbind can remove their listeners.
   */
  private View view2131296342;

  private View view2131296344;

  private View view2131297433;

  private View view2131297435;

  private View view2131296347;

  private View view2131296348;

  @UiThread
  public AddMeetingLadyActivity_ViewBinding(AddMeetingLadyActivity target) {
    // The window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMeetingLadyActivity_ViewBinding(final AddMeetingLadyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A single lookup supplies both the field and the click target, and throws if the view is
    // missing or is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bottom_layout_, "field 'bottonlayout_' and method 'click'");
    target.bottonlayout_ = Utils.castView(view, R.id.bottom_layout_, "field 'bottonlayout_'", LinearLayout.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
    // bottom and bottom_1 are bound without click handlers, unlike the two layouts around them.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom'", LinearLayout.class);
    target.bottom_1 = Utils.findRequiredViewAsType(source, R.id.bottom_layout_1, "field 'bottom_1'", LinearLayout.class);
    // The second layout that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.bottom_layout_11, "field 'bottomlayout11' and method 'click'");
    target.bottomlayout11 = Utils.castView(view, R.id.bottom_layout_11, "field 'bottomlayout11'", LinearLayout.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The add views are click targets only. Nothing is stored in the activity for them.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_1, "method 'click'");
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two add buttons are handled the same way, all routed to click.
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'click'");
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_1, "method 'click'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMeetingLadyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottonlayout_ = null;
    target.head_layout = null;
    target.bottom = null;
    target.bottom_1 = null;
    target.bottomlayout11 = null;

    // All six listeners are removed before the references are dropped, so no view keeps calling
    // into a finished activity.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;

    super.unbind();
  }
}
