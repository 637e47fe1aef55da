/*
 * Connects SelectContactActivity's side index bar, its contact list and its search field to their
 * fields, on top of what the base binding sets, and clears them in unbind. The one-argument form
 * looks the views up in the activity's window. Each lookup is required, so a layout lacking any of
 * the three views fails at bind time. unbind may run only once.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.meetingtopicpublish.utils.SideBar;

/** Binds the views of SelectContactActivity on top of what BaseActivity_ViewBinding binds. */
public class SelectContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectContactActivity target;

  @UiThread
  public SelectContactActivity_ViewBinding(SelectContactActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContactActivity_ViewBinding(SelectContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_concact, "field 'mRecyclerView'", RecyclerView.class);
    // The search box is bound as a plain EditText, so the field holds no narrower type.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mClearEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectContactActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideBar = null;
    target.mRecyclerView = null;
    target.mClearEditText = null;

    super.unbind();
  }
}
