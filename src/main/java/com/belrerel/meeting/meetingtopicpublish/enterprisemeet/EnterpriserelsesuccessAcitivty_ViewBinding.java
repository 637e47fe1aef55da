/*
 * Wires EnterpriserelsesuccessAcitivty's two views to its fields and routes clicks on both to its
 * onViewClicked. It keeps the views so unbind can detach the listeners. The one-argument
 * constructor binds against the activity window's decor view. unbind may run only once, because a
 * second call throws.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class EnterpriserelsesuccessAcitivty_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private EnterpriserelsesuccessAcitivty target;

  private View scanMangerView;

  private View relativelayoutinvationView;

  @UiThread
  public EnterpriserelsesuccessAcitivty_ViewBinding(EnterpriserelsesuccessAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriserelsesuccessAcitivty_ViewBinding(final EnterpriserelsesuccessAcitivty target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.scan_manger, "field 'scanManger' and method 'onViewClicked'");
    target.scanManger = Utils.castView(view, R.id.scan_manger, "field 'scanManger'", TextView.class);
    scanMangerView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, so a
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativelayoutinvation, "field 'relativelayoutinvation' and method 'onViewClicked'");
    target.relativelayoutinvation = Utils.castView(view, R.id.relativelayoutinvation, "field 'relativelayoutinvation'", RelativeLayout.class);
    relativelayoutinvationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriserelsesuccessAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanManger = null;
    target.relativelayoutinvation = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    scanMangerView.setOnClickListener(null);
    scanMangerView = null;
    relativelayoutinvationView.setOnClickListener(null);
    relativelayoutinvationView = null;

    super.unbind();
  }
}
