/*
 * Looks up BannerActivity's four annotated view fields by id under a root view and assigns them,
 * then sets them to null again in unbind.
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

public class BannerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails when no view with that id and type is found; the message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", AppCompatImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'textView'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AppCompatImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BannerActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.banner = null;
    target.frameLayout = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
