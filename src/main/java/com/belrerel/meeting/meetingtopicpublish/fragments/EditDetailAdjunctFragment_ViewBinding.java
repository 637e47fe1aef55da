/*
 * Binds the fragment's recycler view and count label by id, and forwards clicks on bottom_layout_1
 * to the fragment's click method. unbind later clears those fields and the listener.
 */
package com.belrerel.meeting.meetingtopicpublish.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class EditDetailAdjunctFragment_ViewBinding implements Unbinder {
  private EditDetailAdjunctFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131296384;

  @UiThread
  public EditDetailAdjunctFragment_ViewBinding(final EditDetailAdjunctFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout_1, "method 'click'");
    view2131296384 = view;
    // The debouncing listener drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDetailAdjunctFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_added = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
