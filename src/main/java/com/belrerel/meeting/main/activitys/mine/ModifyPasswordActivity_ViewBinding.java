/*
 * Looks up ModifyPasswordActivity's three EditText fields by id and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root. findRequiredViewAsType throws
 * if an id is missing or the view has another type. unbind clears target first, so a second call
 * throws IllegalStateException. It then nulls the three fields before releasing the base bindings.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ModifyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Delegates with the decor view, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'oldPassword'", EditText.class);
    target.edt_new_password = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edt_new_password'", EditText.class);
    target.edt_new_password_again = Utils.findRequiredViewAsType(source, R.id.edt_new_password_again, "field 'edt_new_password_again'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.edt_new_password = null;
    target.edt_new_password_again = null;

    super.unbind();
  }
}
