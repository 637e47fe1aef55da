/*
 * Binds an ElectricFragment's view fields and click handlers to views found in a layout root,
 * using ButterKnife. The constructor fills fifteen fields and attaches debounced listeners to two
 * views that both call target.click. unbind must be called at most once: it nulls the fields and
 * removes those listeners.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class ElectricFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private ElectricFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view2131298382;

  private View view2131297031;

  @UiThread
  public ElectricFragment_ViewBinding(final ElectricFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tv_meetingname = Utils.findRequiredViewAsType(source, R.id.tv_meetingname, "field 'tv_meetingname'", TextView.class);
    target.tv_meetingtime = Utils.findRequiredViewAsType(source, R.id.tv_meetingtime, "field 'tv_meetingtime'", TextView.class);
    target.tv_meetingaddress = Utils.findRequiredViewAsType(source, R.id.tv_meetingaddress, "field 'tv_meetingaddress'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tic = Utils.findRequiredViewAsType(source, R.id.tv_tic, "field 'tv_tic'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The field elec_ticket_code is filled from the id elec_ticke_code; the two names differ.
    target.elec_ticket_code = Utils.findRequiredViewAsType(source, R.id.elec_ticke_code, "field 'elec_ticket_code'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.actual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'actual'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remark'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'validity'", TextView.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'screen'", LinearLayout.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'checked'", ImageView.class);
    // Only the view is needed here, since it gets a click listener and no field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
    view2131297031 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its reset, so a
    // quick double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both click listeners call the same click method, which must tell the views apart by
        // clickedView.
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookmap, "method 'click'");
    view2131298382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricFragment target = this.target;
    // A second unbind fails here with IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later unbind sees the binding as already cleared.
    this.target = null;

    target.tv_meetingname = null;
    target.tv_meetingtime = null;
    target.tv_meetingaddress = null;
    target.tv_name = null;
    target.tv_tic = null;
    target.tv_tel = null;
    target.tv_price = null;
    target.tv_status = null;
    target.elec_ticket_code = null;
    target.iv = null;
    target.actual = null;
    target.remark = null;
    target.validity = null;
    target.screen = null;
    target.checked = null;

    // Each anonymous listener holds the fragment through target, so removing them drops that
    // reference from the views.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131298382.setOnClickListener(null);
    view2131298382 = null;
  }
}
