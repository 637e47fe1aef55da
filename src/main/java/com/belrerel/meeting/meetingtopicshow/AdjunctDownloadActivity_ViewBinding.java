/*
 * Binds AdjunctDownloadActivity's recyclerView field to the layout's rv view, after
 * BaseActivity_ViewBinding has bound the base class's views, and clears it again in unbind.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views of AdjunctDownloadActivity on top of what BaseActivity_ViewBinding binds. */
public class AdjunctDownloadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdjunctDownloadActivity target;

  @UiThread
  public AdjunctDownloadActivity_ViewBinding(AdjunctDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjunctDownloadActivity_ViewBinding(AdjunctDownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field name differs from the view id; a missing or wrongly typed view fails here rather
    // than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdjunctDownloadActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
