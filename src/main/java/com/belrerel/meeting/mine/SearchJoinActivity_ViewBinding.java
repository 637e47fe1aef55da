/*
 * Adds SearchJoinActivity's search box and result list to the base activity binding and routes
 * taps on the cancel view to click(View). The cancel view is kept only in view2131296387, so
 * unbind can remove its listener after clearing the two fields and then let the base unbind.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of SearchJoinActivity on top of what BaseActivity_ViewBinding binds. */
public class SearchJoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchJoinActivity target;

  private View view2131296387;

  @UiThread
  public SearchJoinActivity_ViewBinding(SearchJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchJoinActivity_ViewBinding(final SearchJoinActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // Bound for the click alone, so the activity gets no field for cancel.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'click'");
    view2131296387 = view;
    // Debounced: a fast second tap is ignored until the listener re-enables itself on a later
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchJoinActivity target = this.target;
    // Throws on a repeated unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;

    view2131296387.setOnClickListener(null);
    view2131296387 = null;

    // The base binding is released after this class's own field cleanup.
    super.unbind();
  }
}
