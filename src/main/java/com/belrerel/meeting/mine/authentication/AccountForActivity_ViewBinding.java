/*
 * Attaches AccountForActivity's webView and ll layout on top of the base activity binding and
 * routes taps on the tv view to click(View). Unbinding nulls the fields, detaches the listener and
 * then unbinds the base, the reverse of construction.
 */
package com.belrerel.meeting.mine.authentication;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of AccountForActivity on top of what BaseActivity_ViewBinding binds. */
public class AccountForActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountForActivity target;

  private View view2131297416;

  @UiThread
  public AccountForActivity_ViewBinding(AccountForActivity target) {
    // Searches the window's decor view when no root is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountForActivity_ViewBinding(final AccountForActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The webviews ID is the one looked up for the webView field. A missing view or one that is
    // not a WebView throws IllegalStateException.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webviews, "field 'webView'", WebView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Only the click is bound for tv, so no field receives that view.
    view = Utils.findRequiredView(source, R.id.tv, "method 'click'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ll = null;

    // Clearing the listener frees the activity reference that the anonymous listener captured.
    view2131297416.setOnClickListener(null);
    view2131297416 = null;

    super.unbind();
  }
}
