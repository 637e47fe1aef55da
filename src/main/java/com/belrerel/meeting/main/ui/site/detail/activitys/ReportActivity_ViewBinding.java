/*
 * Binds ReportActivity's list of report items and its text input by ID into the activity's rpRv
 * and inputReport fields. No click listeners are installed here, so unbind only has to null the
 * two fields and call the base unbind. Both views are required: a missing or wrongly typed view
 * makes the constructor throw.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Lookups run after super, so the base binding's views are already in place when these are
    // found.
    target.rpRv = Utils.findRequiredViewAsType(source, R.id.rpRv, "field 'rpRv'", RecyclerView.class);
    target.inputReport = Utils.findRequiredViewAsType(source, R.id.inputReport, "field 'inputReport'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // The target reference acts as the flag showing whether this binding is still active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpRv = null;
    target.inputReport = null;

    super.unbind();
  }
}
