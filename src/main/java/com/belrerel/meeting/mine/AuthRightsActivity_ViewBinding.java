/*
 * Extends the base activity binding with AuthRightsActivity's rv list and a bt_auth view whose
 * taps go to click(View). The base binding runs first in the constructor and is unbound last,
 * after this class has cleared its own field and listener.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of AuthRightsActivity on top of what BaseActivity_ViewBinding binds. */
public class AuthRightsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthRightsActivity target;

  private View view2131296351;

  @UiThread
  public AuthRightsActivity_ViewBinding(AuthRightsActivity target) {
    // Without an explicit root, the window's decor view is searched, so the whole window hierarchy
    // is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthRightsActivity_ViewBinding(final AuthRightsActivity target, View source) {
    // The base class binds its views before this class looks up its own.
    super(target, source);

    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Only the click is bound for bt_auth, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.bt_auth, "method 'click'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthRightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;

    // Base teardown comes last, mirroring the constructor order.
    super.unbind();
  }
}
