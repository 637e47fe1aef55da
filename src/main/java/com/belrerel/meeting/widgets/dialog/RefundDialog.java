/*
 * Bottom-anchored dialog whose content layout is picked by an integer code given at construction;
 * onCreate sets the matching layout, then stretches the window to full screen width and content
 * height at the bottom.
 */
package com.belrerel.meeting.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belrerel.meeting.R;

public class RefundDialog extends Dialog {
  int type;
  public RefundDialog(@NonNull Context context, int type) {
    super(context, R.style.dialog);
    this.type=type;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Codes 0 to 3 each pick one layout; any other code sets no content view, so the dialog opens
    // empty.
    if (type==0){
      setContentView(R.layout.apply_refund_popupwindow);
    }else if (type==1){
      setContentView(R.layout.apply_refund_place_popupwindow);
    }else if (type==2){
      setContentView(R.layout.day_schedule_type_popupwindow);
    }else if (type==3){
      setContentView(R.layout.dialog_mine_share);
    }
    Window window = getWindow(); window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT; attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(attributes);
  }
}
