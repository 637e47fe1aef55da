/*
 * Looks up MeetDetailFragment's views inside an already inflated root view, stores them in the
 * fragment's fields, and sends taps on the isExpand view to the fragment's click method. unbind
 * later clears all of this. The constructor has to run after the layout exists, because every
 * lookup is required. unbind may run only once.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

/** Binds the views and click handlers of MeetDetailFragment. */
public class MeetDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. Its null state is what marks the bindings as
   * cleared.
   */
  private MeetDetailFragment target;

  /**
   * Kept only so unbind can still reach the expand view and detach its listener after the
   * fragment's expand field has been nulled.
   */
  private View view2131296650;

  @UiThread
  public MeetDetailFragment_ViewBinding(final MeetDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field description, if the
    // ID is absent from source or the view has another type. Note that the editor ID feeds the
    // webView field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.editor, "field 'webView'", WebView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textview_edit, "field 'textViewEdit'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'linearLayout'", LinearLayout.class);
    // One lookup serves both the expand field and the click handler, and castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.isExpand, "field 'expand' and method 'click'");
    target.expand = Utils.castView(view, R.id.isExpand, "field 'expand'", TextView.class);
    view2131296650 = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable runnable it
    // posts to the view has run, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv = null;
    target.tv = null;
    target.tvTip = null;
    target.empty = null;
    target.textViewEdit = null;
    target.linearLayout = null;
    target.expand = null;
    target.ll = null;
    target.lll = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which it captured
    // through the final target parameter.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
