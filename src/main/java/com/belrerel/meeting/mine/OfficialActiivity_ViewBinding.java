/*
 * Binds the image view of OfficialActiivity through Butterknife and clears it again on unbind, in
 * addition to the bindings of the base class.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class OfficialActiivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfficialActiivity target;

  @UiThread
  public OfficialActiivity_ViewBinding(OfficialActiivity target) {
    // The window's decor view is the root in which iv_code is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialActiivity_ViewBinding(OfficialActiivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with id iv_code exists under source, or if that view is not an ImageView.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfficialActiivity target = this.target;
    // A second unbind fails here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;

    // The base class bindings are released last, after this class's own field has been cleared.
    super.unbind();
  }
}
