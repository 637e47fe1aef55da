/*
 * Binds slideRecycleview by id and attaches debouncing click listeners to the imageview and
 * rl_bottom views; both listeners forward to target.onClick. unbind removes both listeners and
 * clears every reference it set.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.View.SlideRecyclerView;

public class RecodingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecodingActivity target;

  /**
   * Holds the imageview view so unbind can remove its listener.
   */
  private View view2131296827;

  /**
   * Holds the rl_bottom view so unbind can remove its listener.
   */
  private View view2131297748;

  @UiThread
  public RecodingActivity_ViewBinding(RecodingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecodingActivity_ViewBinding(final RecodingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.slideRecycleview = Utils.findRequiredViewAsType(source, R.id.slide_recycleview, "field 'slideRecycleview'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageview, "method 'onClick'");
    view2131296827 = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards the
    // view to the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onClick'");
    view2131297748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecodingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideRecycleview = null;

    // Detaching the listeners drops their reference to the activity, so clicks after unbind reach
    // nothing.
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131297748.setOnClickListener(null);
    view2131297748 = null;

    super.unbind();
  }
}
