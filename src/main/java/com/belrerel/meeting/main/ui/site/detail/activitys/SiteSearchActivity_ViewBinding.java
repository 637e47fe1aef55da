/*
 * Binds SiteSearchActivity's result list, search field, history tag layout, and history container.
 * It also installs click listeners on a delete view and a cancel view, and both send the tapped
 * view to target.click. Those two views are not stored in the activity. They are kept only in this
 * binding, so unbind can detach their listeners after the four activity fields are nulled.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SiteSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SiteSearchActivity target;

  /**
   * Holds the delete view purely so that unbind can remove its listener.
   */
  private View ivDeleteClickView;

  /**
   * Holds the cancel view for the same reason. No activity field refers to it.
   */
  private View tvCancelClickView;

  @UiThread
  public SiteSearchActivity_ViewBinding(SiteSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteSearchActivity_ViewBinding(SiteSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The search box has the ID et_search but is stored as editText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    View view;
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
    ivDeleteClickView = view;
    // Both listeners forward the clicked view. click has to use it to tell delete apart from
    // cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SiteSearchActivity target = this.target;
    // A second unbind reaches this line with a null target and throws before dereferencing the
    // cleared click view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.mFlowLayout = null;
    target.llHistory = null;

    // Detaching the listeners drops the anonymous instances that each captured the target
    // activity.
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;

    super.unbind();
  }
}
