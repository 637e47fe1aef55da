/*
 * Connects the three view fields of ApplySetActivity to the views with matching ids under a root
 * view, and clears them again on unbind.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ApplySetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplySetActivity target;

  @UiThread
  public ApplySetActivity_ViewBinding(ApplySetActivity target) {
    // Without an explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySetActivity_ViewBinding(ApplySetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails, quoting the field name, if the id is absent or the view is of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewitem = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerViewitem'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'add'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplySetActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewitem = null;
    target.add = null;

    super.unbind();
  }
}
