/*
 * Binds ApplyedActivity's refresh layout and list view from its layout, after
 * BaseActivity_ViewBinding has bound the base class's views. unbind clears both and refuses to run
 * twice.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of ApplyedActivity and routes its clicks; clears them in unbind.
 */
public class ApplyedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyedActivity target;

  @UiThread
  public ApplyedActivity_ViewBinding(ApplyedActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyedActivity_ViewBinding(final ApplyedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups fail at once if a view is missing or of another type, so createView can use the
    // fields without null checks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyedActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
