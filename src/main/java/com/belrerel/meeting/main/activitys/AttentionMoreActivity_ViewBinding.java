/*
 * Connects AttentionMoreActivity's annotated fields to its layout views and clears them again. The
 * constructor looks up the list and refresh views from the given root, or the window's decor view,
 * after the base binding runs. unbind nulls both fields and may be called only once.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttentionMoreActivity target;

  @UiThread
  public AttentionMoreActivity_ViewBinding(AttentionMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionMoreActivity_ViewBinding(AttentionMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required view: the lookup fails at bind time if the id is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionMoreActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
