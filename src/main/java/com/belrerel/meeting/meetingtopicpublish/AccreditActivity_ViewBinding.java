/*
 * Connects AccreditActivity's list and count label to their fields and routes taps on the add view
 * to click. The add view is kept so that unbind can detach its listener. unbind clears fields and
 * listener once, and a second call throws.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of AccreditActivity and routes its clicks; clears them in unbind.
 */
public class AccreditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccreditActivity target;

  /**
   * Holds the add view only so unbind can remove its listener.
   */
  private View viewTvAdd;

  @UiThread
  public AccreditActivity_ViewBinding(AccreditActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccreditActivity_ViewBinding(final AccreditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAdded = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tvAdded'", TextView.class);
    // Lookup only. The view is not cast, because nothing is stored in the activity for it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    viewTvAdd = view;
    // ButterKnife's debouncing listener collapses a quick burst of taps into one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccreditActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAdded = null;
    // The listener is removed before the reference is dropped, so the view no longer holds a path
    // back to the activity.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;

    super.unbind();
  }
}
