/*
 * Looks up the single notice TextView on a MsgPublishForbiddenActivity by id and stores it in the
 * activity's tv field, then clears that field in unbind. The base class binding is set up before
 * tv is assigned and released after it is cleared.
 */
package com.belrerel.meeting.msg.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MsgPublishForbiddenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgPublishForbiddenActivity target;

  @UiThread
  public MsgPublishForbiddenActivity_ViewBinding(MsgPublishForbiddenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgPublishForbiddenActivity_ViewBinding(MsgPublishForbiddenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.tv is absent from the layout or is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgPublishForbiddenActivity target = this.target;
    // Guards against unbinding twice, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;

    super.unbind();
  }
}
