/*
 * Wires CommonWebActivity's two clickable views to its click method and removes that wiring again.
 * The constructor finds both required views from the given root, or the window's decor view, keeps
 * them, and gives each a debouncing listener that forwards the view. unbind clears both listeners
 * and references and then calls the base unbind. It may be called only once.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CommonWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonWebActivity target;

  private View llOfficialView;

  private View callView;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_official, "method 'click'");
    llOfficialView = view;
    // The debouncing listener drops a repeat tap that arrives right after a first one, so one tap
    // cannot open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'click'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind. Listeners are removed so the views no longer call back into the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llOfficialView.setOnClickListener(null);
    llOfficialView = null;
    callView.setOnClickListener(null);
    callView = null;

    super.unbind();
  }
}
