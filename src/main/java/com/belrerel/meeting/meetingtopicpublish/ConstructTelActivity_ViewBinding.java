/*
 * Binds the two phone-number EditText views of ConstructTelActivity after the base-class binding
 * runs, and clears them in unbind before the base bindings are cleared.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ConstructTelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConstructTelActivity target;

  @UiThread
  public ConstructTelActivity_ViewBinding(ConstructTelActivity target) {
    // Searches the whole window, through the decor view, for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructTelActivity_ViewBinding(ConstructTelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'editText'", EditText.class);
    target.editText01 = Utils.findRequiredViewAsType(source, R.id.et_tels, "field 'editText01'", EditText.class);
  }

  @Override
  public void unbind() {
    ConstructTelActivity target = this.target;
    // Only the first unbind succeeds; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.editText01 = null;

    super.unbind();
  }
}
