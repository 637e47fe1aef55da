/*
 * Binds only the fragment container of MtRmPictureActivity, found in the window's decor view after
 * the superclass's bindings, and clears it once in unbind.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of MtRmPictureActivity and routes its clicks; clears them in unbind.
 */
public class MtRmPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MtRmPictureActivity target;

  @UiThread
  public MtRmPictureActivity_ViewBinding(MtRmPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtRmPictureActivity_ViewBinding(final MtRmPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming flContainer if the layout has no such FrameLayout.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_main_fragments, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MtRmPictureActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;

    super.unbind();
  }
}
