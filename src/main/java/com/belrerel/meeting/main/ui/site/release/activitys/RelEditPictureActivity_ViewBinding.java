/*
 * Binds the RecyclerView with id editPictureRV into RelEditPictureActivity after the base binding
 * is set up, and on unbind clears that field before the base binding releases its own views.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class RelEditPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelEditPictureActivity target;

  @UiThread
  public RelEditPictureActivity_ViewBinding(RelEditPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelEditPictureActivity_ViewBinding(RelEditPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming editPictureRV if the layout has no such id or the view there is
    // not a RecyclerView.
    target.editPictureRV = Utils.findRequiredViewAsType(source, R.id.editPictureRV, "field 'editPictureRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelEditPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPictureRV = null;

    super.unbind();
  }
}
