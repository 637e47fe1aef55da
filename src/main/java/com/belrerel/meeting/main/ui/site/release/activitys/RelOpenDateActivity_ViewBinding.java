/*
 * Binds RelOpenDateActivity's hour list to the RecyclerView found in the window's decor view,
 * after the base bindings, and clears it in unbind.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of RelOpenDateActivity and routes its clicks; clears them in unbind.
 */
public class RelOpenDateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelOpenDateActivity target;

  @UiThread
  public RelOpenDateActivity_ViewBinding(RelOpenDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelOpenDateActivity_ViewBinding(final RelOpenDateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming openDateRV, if the layout has no such RecyclerView.
    target.openDateRV = Utils.findRequiredViewAsType(source, R.id.openDateRV, "field 'openDateRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelOpenDateActivity target = this.target;
    // Allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openDateRV = null;

    super.unbind();
  }
}
