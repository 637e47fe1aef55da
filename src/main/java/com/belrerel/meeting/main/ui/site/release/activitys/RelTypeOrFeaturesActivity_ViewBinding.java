/*
 * Binds the activity's grid RecyclerView to its view in the layout and clears it again on unbind.
 * The one-argument constructor searches the window's decor view. unbind nulls the field and then
 * lets the base binding clear its own views.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class RelTypeOrFeaturesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelTypeOrFeaturesActivity target;

  @UiThread
  public RelTypeOrFeaturesActivity_ViewBinding(RelTypeOrFeaturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelTypeOrFeaturesActivity_ViewBinding(RelTypeOrFeaturesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.typeOrFeaturesRV = Utils.findRequiredViewAsType(source, R.id.typeOrFeaturesRV, "field 'typeOrFeaturesRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelTypeOrFeaturesActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeOrFeaturesRV = null;

    super.unbind();
  }
}
