/*
 * Binds EvaFragment's evaRv field to the R.id.evaRv view found under a given root view, and clears
 * it again on unbind; each instance serves one target.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class EvaFragment_ViewBinding implements Unbinder {
  private EvaFragment target;

  @UiThread
  public EvaFragment_ViewBinding(EvaFragment target, View source) {
    this.target = target;

    target.evaRv = Utils.findRequiredViewAsType(source, R.id.evaRv, "field 'evaRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaRv = null;
  }
}
