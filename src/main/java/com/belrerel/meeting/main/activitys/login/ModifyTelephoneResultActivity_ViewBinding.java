/*
 * Finds the four display text views and the tv_confirm view of ModifyTelephoneResultActivity in a
 * view tree and stores them in the activity's fields. It then routes confirm clicks to the
 * activity's click method through a debouncing listener. The base binding runs first in the
 * constructor and is cleared last in unbind, so this class's work always nests inside it.
 */
package com.belrerel.meeting.main.activitys.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of ModifyTelephoneResultActivity on top of what BaseActivity_ViewBinding binds. */
public class ModifyTelephoneResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyTelephoneResultActivity target;

  /**
   * Held apart from target.tvConfirm so unbind can still detach the listener after the target
   * fields have been nulled.
   */
  private View view2131297498;

  @UiThread
  public ModifyTelephoneResultActivity_ViewBinding(ModifyTelephoneResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTelephoneResultActivity_ViewBinding(final ModifyTelephoneResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the lookup throw an IllegalStateException naming the quoted field, so a
    // layout mismatch fails here rather than as a later null dereference.
    target.telephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'telephone'", TextView.class);
    target.tvs = Utils.findRequiredViewAsType(source, R.id.tvs, "field 'tvs'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'click'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297498 = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled on
    // the main thread, so a burst of taps reaches click once, with the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTelephoneResultActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telephone = null;
    target.tvs = null;
    target.tvResult = null;
    target.tv = null;
    target.tvConfirm = null;

    view2131297498.setOnClickListener(null);
    view2131297498 = null;

    super.unbind();
  }
}
