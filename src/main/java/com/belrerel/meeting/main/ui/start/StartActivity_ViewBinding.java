/*
 * Wires StartActivity's four annotated view fields to their layout views after the base class
 * binding runs, and clears them again on unbind.
 */
package com.belrerel.meeting.main.ui.start;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class StartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist in the layout with the stated type, otherwise binding
    // fails with the quoted field name.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", AppCompatImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'textView'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AppCompatImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind is rejected because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the base unbind so the activity keeps no references to its views.
    target.imageView = null;
    target.textView = null;
    target.banner = null;
    target.frameLayout = null;

    super.unbind();
  }
}
