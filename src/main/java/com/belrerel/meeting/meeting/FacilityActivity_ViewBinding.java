/*
 * Connects the bt_add_classify button of FacilityActivity to its click method when built and
 * detaches it in unbind.
 */
package com.belrerel.meeting.meeting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class FacilityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FacilityActivity target;

  private View btAddClassifyView;

  @UiThread
  public FacilityActivity_ViewBinding(FacilityActivity target) {
    // Looks the button up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityActivity_ViewBinding(final FacilityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws when bt_add_classify is absent from the layout.
    view = Utils.findRequiredView(source, R.id.bt_add_classify, "method 'click'");
    btAddClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind per binding; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the view's reference to the activity.
    btAddClassifyView.setOnClickListener(null);
    btAddClassifyView = null;

    super.unbind();
  }
}
