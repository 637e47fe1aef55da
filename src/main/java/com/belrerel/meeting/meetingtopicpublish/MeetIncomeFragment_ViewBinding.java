/*
 * Binds MeetIncomeFragment's annotated view fields from a source view and sends clicks on four
 * views to the fragment's click method. The constructor looks up every view with
 * Utils.findRequiredView or findRequiredViewAsType, which throw if an id is missing or has the
 * wrong type. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind clears the fragment's fields and the listeners, and a second call throws because target
 * is already null.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetIncomeFragment_ViewBinding implements Unbinder {
  private MeetIncomeFragment target;

  /**
   * Holds the textview_yesterday view, which is both a bound field and a click source, so that
   * unbind can remove its listener.
   */
  private View view2131298094;

  private View view2131296357;

  private View view2131298054;

  private View view2131298337;

  @UiThread
  public MeetIncomeFragment_ViewBinding(final MeetIncomeFragment target, View source) {
    this.target = target;

    View view;
    target.textviewIncomeAll = Utils.findRequiredViewAsType(source, R.id.textview_income_all, "field 'textviewIncomeAll'", TextView.class);
    // Looked up once, then cast for the field and reused as a click source, so the field and the
    // click handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.textview_yesterday, "field 'textviewYesterday' and method 'click'");
    target.textviewYesterday = Utils.castView(view, R.id.textview_yesterday, "field 'textviewYesterday'", TextView.class);
    view2131298094 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the fragment's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.recycleviewIncome = Utils.findRequiredViewAsType(source, R.id.recycleview_income, "field 'recycleviewIncome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'linearLayout'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // backs, textview_filter and tv_income_tip have no field in the fragment, so only the listener
    // reference is kept here.
    view = Utils.findRequiredView(source, R.id.backs, "method 'click'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_filter, "method 'click'");
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_tip, "method 'click'");
    view2131298337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetIncomeFragment target = this.target;
    // Makes a second unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewIncomeAll = null;
    target.textviewYesterday = null;
    target.recycleviewIncome = null;
    target.refreshLayout = null;
    target.textView = null;
    target.linearLayout = null;
    target.llHead = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
  }
}
