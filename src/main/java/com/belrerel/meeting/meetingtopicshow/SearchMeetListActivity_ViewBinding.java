/*
 * Binds SearchMeetListActivity's search field, its meeting list and its pull-to-refresh container.
 * It sends taps on the back view to the activity's click method. The base binding runs first in
 * the constructor and last in unbind. Calling unbind a second time throws.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and click handlers of SearchMeetListActivity on top of what BaseActivity_ViewBinding binds. */
public class SearchMeetListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchMeetListActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the view is not stored in any
   * field of the activity.
   */
  private View view2131296330;

  @UiThread
  public SearchMeetListActivity_ViewBinding(SearchMeetListActivity target) {
    // The lookup covers the whole window, so it works only after the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMeetListActivity_ViewBinding(final SearchMeetListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    // The field is called recyclerView, but it is looked up by rv_meet rather than a shared
    // recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_meet, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A required lookup, so a layout without a back view fails here with an exception instead of
    // failing silently later.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131296330 = view;
    // The debouncing listener ignores a repeat tap that comes before the first one has been
    // handled, so one quick double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMeetListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listener, and the target reference was already dropped above.
    target.search = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;

    super.unbind();
  }
}
