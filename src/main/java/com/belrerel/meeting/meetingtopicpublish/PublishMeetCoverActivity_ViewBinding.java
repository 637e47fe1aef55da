/*
 * Binds PublishMeetCoverActivity's recycler view and two labels from its layout and sends taps on
 * the cover button to its click method; unbind clears the fields and the listener.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class PublishMeetCoverActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishMeetCoverActivity target;

  private View tvCoverClickView;

  @UiThread
  public PublishMeetCoverActivity_ViewBinding(PublishMeetCoverActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMeetCoverActivity_ViewBinding(final PublishMeetCoverActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The findRequired calls throw if the layout lacks the id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'click'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    tvCoverClickView = view;
    // A debouncing listener ignores rapid repeat taps, so click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishMeetCoverActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCover = null;
    target.tv_added = null;

    // Removing the listener stops the view from keeping the activity reachable.
    tvCoverClickView.setOnClickListener(null);
    tvCoverClickView = null;

    super.unbind();
  }
}
