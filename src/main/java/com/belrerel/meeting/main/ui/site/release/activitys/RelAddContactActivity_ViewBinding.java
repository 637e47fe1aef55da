/*
 * Binds RelAddContactActivity's views. It finds the required contactRv RecyclerView and the
 * addContact view, and sends clicks on addContact through a debouncing listener to onClickView.
 * unbind clears both references and may run only once.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class RelAddContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelAddContactActivity target;

  private View addContactView;

  @UiThread
  public RelAddContactActivity_ViewBinding(RelAddContactActivity target) {
    // Searches the window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelAddContactActivity_ViewBinding(RelAddContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contactRv = Utils.findRequiredViewAsType(source, R.id.contactRv, "field 'contactRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addContact, "method 'onClickView'");
    addContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelAddContactActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactRv = null;

    // Detaching the listener drops its hold on the activity before the base class unbinds.
    addContactView.setOnClickListener(null);
    addContactView = null;

    super.unbind();
  }
}
