/*
 * Binds FriendEvaActivity's single list. The constructor finds the view with ID rv, casts it to
 * RecyclerView, and stores it as recyclerView. unbind nulls that field after making sure the
 * binding is still live. If rv is missing, or is not a RecyclerView, construction throws instead
 * of leaving the field null.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class FriendEvaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FriendEvaActivity target;

  @UiThread
  public FriendEvaActivity_ViewBinding(FriendEvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendEvaActivity_ViewBinding(FriendEvaActivity target, View source) {
    super(target, source);

    this.target = target;

    // The ID rv and the field name recyclerView differ. The lookup goes by ID only.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendEvaActivity target = this.target;
    // A second unbind call reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
