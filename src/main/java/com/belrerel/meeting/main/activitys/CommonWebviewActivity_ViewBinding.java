/*
 * Binds CommonWebviewActivity's webView and ll fields to their layout views and clears them on
 * unbind. findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
 * layout must contain both views. The one-argument constructor binds against the window's decor
 * view.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CommonWebviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonWebviewActivity target;

  @UiThread
  public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webviews, "field 'webView'", WebView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonWebviewActivity target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled before the fields, so the
    // clearing cannot repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ll = null;

    super.unbind();
  }
}
