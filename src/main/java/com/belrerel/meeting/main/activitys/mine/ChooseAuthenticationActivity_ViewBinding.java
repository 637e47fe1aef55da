/*
 * Attaches debounced click listeners to two layout rows of ChooseAuthenticationActivity,
 * ll_authentiaction_place and ll_authentiaction_meeting, without storing them in any activity
 * field. Both call onViewClicked(View), so the activity must branch on the view it is given. The
 * stored views exist only so unbind can detach the listeners.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the click handlers of ChooseAuthenticationActivity on top of what BaseActivity_ViewBinding binds. */
public class ChooseAuthenticationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseAuthenticationActivity target;

  /**
   * These are the only references to the two rows, since the activity receives no fields for them.
   */
  private View view2131296820;

  private View view2131296819;

  @UiThread
  public ChooseAuthenticationActivity_ViewBinding(ChooseAuthenticationActivity target) {
    // The content view must be set first, because the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAuthenticationActivity_ViewBinding(final ChooseAuthenticationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only the view's presence is checked; with no cast, any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.ll_authentiaction_place, "method 'onViewClicked'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows reach the same handler, each passing itself as p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentiaction_meeting, "method 'onViewClicked'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAuthenticationActivity target = this.target;
    // There are no target fields to clear here, but the null check still rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;

    super.unbind();
  }
}
