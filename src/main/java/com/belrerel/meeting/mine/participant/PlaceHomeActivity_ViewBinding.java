/*
 * Binds PlaceHomeActivity's bottom bar and its third and fourth items to the activity's fields,
 * searching the window's decor view unless a root view is given. unbind clears those fields before
 * the base class clears its own.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.widgets.bottom.BottomBarItem;
import com.belrerel.meeting.widgets.bottom.BottomBarLayout;

public class PlaceHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaceHomeActivity target;

  @UiThread
  public PlaceHomeActivity_ViewBinding(PlaceHomeActivity target) {
    // The whole window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceHomeActivity_ViewBinding(PlaceHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBarLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.bottombar_three, "field 'three'", BottomBarItem.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.bottombar_four, "field 'four'", BottomBarItem.class);
  }

  @Override
  public void unbind() {
    PlaceHomeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.bottomBar = null;
    target.three = null;
    target.four = null;

    super.unbind();
  }
}
