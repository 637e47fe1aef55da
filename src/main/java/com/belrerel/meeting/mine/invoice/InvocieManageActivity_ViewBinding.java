/*
 * Looks up the three views InvocieManageActivity keeps in fields and routes taps on the tv_select
 * view to its click method, on top of what BaseActivity_ViewBinding binds. The constructor fills
 * the fields and attaches the listener. unbind clears the fields, detaches the listener and then
 * lets the base class undo its part, and it can run only once.
 */
package com.belrerel.meeting.mine.invoice;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of InvocieManageActivity on top of what BaseActivity_ViewBinding binds. */
public class InvocieManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InvocieManageActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity holds no field for this view.
   */
  private View view2131297724;

  @UiThread
  public InvocieManageActivity_ViewBinding(InvocieManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvocieManageActivity_ViewBinding(final InvocieManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from this string, when
    // the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.drRecycle = Utils.findRequiredViewAsType(source, R.id.dl_rv, "field 'drRecycle'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_invoice, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'click'");
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvocieManageActivity target = this.target;
    // Because this.target is nulled right after this check, a second unbind fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.drRecycle = null;
    target.drawerLayout = null;

    view2131297724.setOnClickListener(null);
    view2131297724 = null;

    super.unbind();
  }
}
