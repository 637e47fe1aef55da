/*
 * Binds MeetIntroFragment's six view fields from a root view and nulls them all on unbind;
 * MeetIntroFragment's null checks on meetIntro and iv detect that unbound state.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class MeetIntroFragment_ViewBinding implements Unbinder {
  private MeetIntroFragment target;

  @UiThread
  public MeetIntroFragment_ViewBinding(MeetIntroFragment target, View source) {
    this.target = target;

    // Every field is required: a missing id or a wrong view type throws, so after this constructor
    // all six fields are non-null together.
    target.meetIntro = Utils.findRequiredViewAsType(source, R.id.meetIntro, "field 'meetIntro'", AppCompatTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'linearLayout'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.textview_edit, "field 'tvEdit'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetIntroFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once meetIntro and iv are null, later setData calls skip their view updates.
    target.meetIntro = null;
    target.linearLayout = null;
    target.tv = null;
    target.tvEdit = null;
    target.tvTip = null;
    target.iv = null;
  }
}
