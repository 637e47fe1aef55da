/*
 * Binds PlaceChooseActivity's expandable list field to the view with id place_explistView and
 * clears it on unbind. The one-argument constructor uses the window's decor view as the root for
 * the lookup.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class PlaceChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaceChooseActivity target;

  @UiThread
  public PlaceChooseActivity_ViewBinding(PlaceChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceChooseActivity_ViewBinding(PlaceChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butterknife throws IllegalStateException if the view is missing or is not an
    // ExpandableListView.
    target.place_explistView = Utils.findRequiredViewAsType(source, R.id.place_explistView, "field 'place_explistView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PlaceChooseActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears this binding's own field, then lets the base binding clear the fields it set.
    target.place_explistView = null;

    super.unbind();
  }
}
