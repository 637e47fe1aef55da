/*
 * Looks up the four notice TextViews of a MsgPublishNotForbiddenActivity by id and assigns them to
 * its fields, then clears all four in unbind. The order is the base class binding first, then the
 * fields, and the reverse when unbinding.
 */
package com.belrerel.meeting.msg.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MsgPublishNotForbiddenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgPublishNotForbiddenActivity target;

  @UiThread
  public MsgPublishNotForbiddenActivity_ViewBinding(MsgPublishNotForbiddenActivity target) {
    // Searches from the activity's decor view, so all four ids must be found in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgPublishNotForbiddenActivity_ViewBinding(MsgPublishNotForbiddenActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so a layout without
    // any one of the four fails at binding time.
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgPublishNotForbiddenActivity target = this.target;
    // After the first unbind target is null, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;

    // The base binding is released only after this class has cleared its own fields.
    super.unbind();
  }
}
