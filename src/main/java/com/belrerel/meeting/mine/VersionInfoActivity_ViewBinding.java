/*
 * Binds the version list view into VersionInfoActivity on top of the base activity bindings, and
 * clears it again on unbind.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class VersionInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VersionInfoActivity target;

  @UiThread
  public VersionInfoActivity_ViewBinding(VersionInfoActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionInfoActivity_ViewBinding(VersionInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.version_explistView = Utils.findRequiredViewAsType(source, R.id.version_explistView, "field 'version_explistView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    VersionInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_explistView = null;

    super.unbind();
  }
}
