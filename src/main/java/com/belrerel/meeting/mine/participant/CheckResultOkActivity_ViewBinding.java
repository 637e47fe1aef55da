/*
 * Binds the eleven views CheckResultOkActivity uses: the check mark, the pass and cancel views,
 * and eight detail TextViews. unbind clears them again. Unlike the check screen's binding, it
 * attaches no click listeners.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CheckResultOkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckResultOkActivity target;

  @UiThread
  public CheckResultOkActivity_ViewBinding(CheckResultOkActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultOkActivity_ViewBinding(CheckResultOkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'imageView'", ImageView.class);
    // Pass and cancel are bound as plain fields so that createView can hide them.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'textView'", TextView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'textViewCancel'", TextView.class);
    // Each lookup fails with an exception naming its field if the view is absent or is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tel'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.rights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'rights'", TextView.class);
    target.meetname = Utils.findRequiredViewAsType(source, R.id.tv_meetname, "field 'meetname'", TextView.class);
    target.meettime = Utils.findRequiredViewAsType(source, R.id.tv_meettime, "field 'meettime'", TextView.class);
    target.meetaddress = Utils.findRequiredViewAsType(source, R.id.tv_meetaddress, "field 'meetaddress'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckResultOkActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.textViewCancel = null;
    target.name = null;
    target.tel = null;
    target.type = null;
    target.rights = null;
    target.meetname = null;
    target.meettime = null;
    target.meetaddress = null;
    target.money = null;

    super.unbind();
  }
}
