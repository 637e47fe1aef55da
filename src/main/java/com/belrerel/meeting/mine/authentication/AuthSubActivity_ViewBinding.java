/*
 * Binds AuthSubActivity's views and click handling in the manner of ButterKnife-generated
 * bindings. The constructor finds each required view in the source and assigns it to the activity
 * field. For the three clickable views it also sets a DebouncingOnClickListener that forwards to
 * the activity's click(View). unbind reverses this by clearing fields and listeners, and it may
 * run only once.
 */
package com.belrerel.meeting.mine.authentication;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class AuthSubActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthSubActivity target;

  /**
   * Kept so that unbind can remove the listeners from these views after the activity fields have
   * been cleared.
   */
  private View authClickView;
  private View mobileClickView;
  private View serverClickView;

  @UiThread
  public AuthSubActivity_ViewBinding(AuthSubActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSubActivity_ViewBinding(final AuthSubActivity target, View source) {
    super(target, source);

    this.target = target;

    target.result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'result'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'describe'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'sub'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing,
    // so a layout without the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.bt_auth_again, "field 'auth' and method 'click'");
    target.auth = Utils.castView(view, R.id.bt_auth_again, "field 'auth'", Button.class);
    authClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open two dialogs or forms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'mobile' and method 'click'");
    target.mobile = Utils.castView(view, R.id.tv_mobile, "field 'mobile'", TextView.class);
    mobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.expire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'expire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llserver' and method 'click'");
    target.llserver = Utils.castView(view, R.id.ll_server, "field 'llserver'", LinearLayout.class);
    serverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthSubActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;
    target.describe = null;
    target.sub = null;
    target.auth = null;
    target.mobile = null;
    target.expire = null;
    target.llserver = null;

    authClickView.setOnClickListener(null);
    authClickView = null;
    mobileClickView.setOnClickListener(null);
    mobileClickView = null;
    serverClickView.setOnClickListener(null);
    serverClickView = null;

    super.unbind();
  }
}
