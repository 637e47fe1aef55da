/*
 * Binds historyRv into RelHistoryActivity and sends clicks on the addMeet view to its onClickView
 * method; unbind clears the field and detaches that listener before the base binding unbinds.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class RelHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View addMeetView;

  @UiThread
  public RelHistoryActivity_ViewBinding(RelHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelHistoryActivity_ViewBinding(RelHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.historyRv = Utils.findRequiredViewAsType(source, R.id.historyRv, "field 'historyRv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.addMeet, "method 'onClickView'");
    addMeetView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap does not add two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRv = null;

    addMeetView.setOnClickListener(null);
    addMeetView = null;

    super.unbind();
  }
}
