/*
 * Wires MeetLadyFragment's recycler view, ll_edit layout, expand text, image and lll layout into
 * its fields from an inflated root, forwarding expand taps to click(View). unbind reverses this
 * and can be called once.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

/** Binds the views and click handlers of MeetLadyFragment. */
public class MeetLadyFragment_ViewBinding implements Unbinder {
  private MeetLadyFragment target;

  /**
   * Holds the expand view only so that unbind can remove its listener after the field is nulled.
   */
  private View view2131296650;

  @UiThread
  public MeetLadyFragment_ViewBinding(final MeetLadyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'linearLayout'", LinearLayout.class);
    // Looked up once and used both for the expand field and for the listener. A missing ID or a
    // non-TextView throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.isExpand, "field 'expand' and method 'click'");
    target.expand = Utils.castView(view, R.id.isExpand, "field 'expand'", TextView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetLadyFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linearLayout = null;
    target.expand = null;
    target.iv = null;
    target.lll = null;

    // Detaching the listener releases the fragment that the anonymous listener captured.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
