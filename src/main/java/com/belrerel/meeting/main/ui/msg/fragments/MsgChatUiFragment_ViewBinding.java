/*
 * Binds MsgChatUiFragment's views from a root view using ButterKnife. The constructor fills each
 * bound field, failing if a required view is missing or has the wrong type, and routes clicks on
 * sendMessage and voiceMessage to onViewClicked. unbind clears those fields and click listeners,
 * and it works only once.
 */
package com.belrerel.meeting.main.ui.msg.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.main.ui.msg.widget.MsgVoiceBtnView;

public class MsgChatUiFragment_ViewBinding implements Unbinder {
  private MsgChatUiFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View sendMessageView;

  private View voiceMessageView;

  @UiThread
  public MsgChatUiFragment_ViewBinding(final MsgChatUiFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent from the root view.
    view = Utils.findRequiredView(source, R.id.sendMessage, "field 'sendMessage' and method 'onViewClicked'");
    target.sendMessage = Utils.castView(view, R.id.sendMessage, "field 'sendMessage'", AppCompatTextView.class);
    sendMessageView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.editMessage, "field 'editMessage'", AppCompatEditText.class);
    target.voiceBtn = Utils.findRequiredViewAsType(source, R.id.voiceBtn, "field 'voiceBtn'", MsgVoiceBtnView.class);
    view = Utils.findRequiredView(source, R.id.voiceMessage, "field 'voiceMessage' and method 'onViewClicked'");
    target.voiceMessage = Utils.castView(view, R.id.voiceMessage, "field 'voiceMessage'", AppCompatImageView.class);
    voiceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgRV = Utils.findRequiredViewAsType(source, R.id.msgRV, "field 'msgRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgChatUiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.sendMessage = null;
    target.editMessage = null;
    target.voiceBtn = null;
    target.voiceMessage = null;
    target.msgRV = null;

    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    voiceMessageView.setOnClickListener(null);
    voiceMessageView = null;
  }
}
