/*
 * Looks up the share grid and the info text view on a MsgJoinInSucceedActivity by id and assigns
 * them to its fields, then clears them in unbind. The base class binding is run before these
 * fields are set, and it is released after they are cleared.
 */
package com.belrerel.meeting.msg.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MsgJoinInSucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgJoinInSucceedActivity target;

  @UiThread
  public MsgJoinInSucceedActivity_ViewBinding(MsgJoinInSucceedActivity target) {
    // Uses the window's decor view as the root, so both ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgJoinInSucceedActivity_ViewBinding(MsgJoinInSucceedActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'recyclerView'", RecyclerView.class);
    target.id_info_s = Utils.findRequiredViewAsType(source, R.id.id_info_s, "field 'id_info_s'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgJoinInSucceedActivity target = this.target;
    // A second unbind fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.id_info_s = null;

    super.unbind();
  }
}
