/*
 * Connects FriendCommentActivity's list and refresh layout to the views under rv and
 * smartRefreshLayout, after the base class has bound its views. The one-argument constructor
 * searches from the window's decor view. unbind nulls both fields and then lets the base class
 * clear its own. It throws IllegalStateException when called a second time.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views of FriendCommentActivity on top of what BaseActivity_ViewBinding binds. */
public class FriendCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FriendCommentActivity target;

  @UiThread
  public FriendCommentActivity_ViewBinding(FriendCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendCommentActivity_ViewBinding(FriendCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
