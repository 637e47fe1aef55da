/*
 * Attaches MeetColumnFragement's indicator, title bar and pager container by id, and clears them
 * in unbind(). The fragment's onResume and reply handler read these fields, so they must be bound
 * before either runs.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetColumnFragement_ViewBinding implements Unbinder {
  private MeetColumnFragement target;

  @UiThread
  public MeetColumnFragement_ViewBinding(MeetColumnFragement target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or resolves to another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetColumnFragement target = this.target;
    // The binding works once: target is nulled right after this check, so a repeat unbind()
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.relative = null;
    target.linearlayout = null;
  }
}
