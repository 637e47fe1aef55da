/*
 * Binds BindAccountActivity's three account rows, tv_bind_phone, tv_bind_wechat and tv_bind_qq,
 * plus the wx and qq layouts. The three rows share one debouncing click path into
 * onViewClicked(View), so the activity picks the action from the view it receives. unbind clears
 * the fields, detaches the three listeners through their stored views, and then calls the base
 * binding.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of BindAccountActivity on top of what BaseActivity_ViewBinding binds. */
public class BindAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindAccountActivity target;

  /**
   * One stored view per listener, kept so unbind can detach each even after the target fields are
   * nulled.
   */
  private View view2131297462;

  private View view2131297464;

  private View view2131297463;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // The search root is the window's decor view, so binding must happen after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws at bind time with the quoted field name
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onViewClicked'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row sends its own view as p0, which is the only way the shared handler can tell
        // phone, wechat and qq taps apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
    target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_qq, "field 'tvBindQq' and method 'onViewClicked'");
    target.tvBindQq = Utils.castView(view, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wx and qq get no listener and are bound only for access from the activity.
    target.wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'wx'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'qq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    // Calling unbind again throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindPhone = null;
    target.tvBindWechat = null;
    target.tvBindQq = null;
    target.wx = null;
    target.qq = null;

    // Detach order follows the fields above, but since each view has its own listener the order
    // has no effect.
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;

    super.unbind();
  }
}
