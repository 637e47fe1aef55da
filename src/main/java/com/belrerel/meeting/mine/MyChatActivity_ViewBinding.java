/*
 * Binds MyChatActivity's webView field to the wv_chat view in the given root, and clears the field
 * again on unbind.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class MyChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyChatActivity target;

  @UiThread
  public MyChatActivity_ViewBinding(MyChatActivity target) {
    // When no source view is given, the window's decor view is the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChatActivity_ViewBinding(MyChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_chat, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyChatActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
