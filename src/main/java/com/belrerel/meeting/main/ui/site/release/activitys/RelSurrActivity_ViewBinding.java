/*
 * Binds RelSurrActivity's list view and sends debounced clicks on the addSort view to onClickView.
 * unbind undoes both and may run only once.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class RelSurrActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelSurrActivity target;

  private View addSortView;

  @UiThread
  public RelSurrActivity_ViewBinding(RelSurrActivity activity) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RelSurrActivity_ViewBinding(final RelSurrActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.surrRv = Utils.findRequiredViewAsType(source, R.id.surrRv, "field 'surrRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addSort, "method 'onClickView'");
    addSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelSurrActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surrRv = null;

    // The listener captures target, so it is detached so the view cannot keep the activity alive.
    addSortView.setOnClickListener(null);
    addSortView = null;

    super.unbind();
  }
}
