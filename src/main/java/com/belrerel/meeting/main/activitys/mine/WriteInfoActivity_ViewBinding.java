/*
 * Butter Knife view binding for WriteInfoActivity. The constructor looks up the edit field, name
 * tip and read-only text by id under a root view and assigns them to the activity's fields after
 * the base class binds its own views. unbind clears those fields and refuses a second call.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class WriteInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WriteInfoActivity target;

  @UiThread
  public WriteInfoActivity_ViewBinding(WriteInfoActivity target) {
    // With no root given, the window's decor view is used, so the ids are looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteInfoActivity_ViewBinding(WriteInfoActivity target, View source) {
    // The base binding runs first, so base-class views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails, naming the field in the message, when the id is missing or the
    // view has the wrong type.
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edt_info, "field 'edtInfo'", EditText.class);
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.editInfoNew = Utils.findRequiredViewAsType(source, R.id.edt_info_new, "field 'editInfoNew'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteInfoActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInfo = null;
    target.tvNameTip = null;
    target.editInfoNew = null;

    super.unbind();
  }
}
