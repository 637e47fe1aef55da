/*
 * Connects RelSaveDraftActivity's draft list field to the rv_draft view after the base class has
 * done its own binding, and clears that field again in unbind. The one-argument constructor
 * searches the activity's whole window. unbind may run only once per binding, because the second
 * call throws.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of RelSaveDraftActivity and routes its clicks; clears them in unbind.
 */
public class RelSaveDraftActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelSaveDraftActivity target;

  @UiThread
  public RelSaveDraftActivity_ViewBinding(RelSaveDraftActivity target) {
    // Uses the window's decor view as the search root, so the layout holding rv_draft must already
    // be in the window. If it is not, the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelSaveDraftActivity_ViewBinding(final RelSaveDraftActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_draft, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelSaveDraftActivity target = this.target;
    // target doubles as the bound flag. A null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
