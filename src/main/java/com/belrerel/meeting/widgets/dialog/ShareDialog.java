/*
 * Bottom-anchored dialog that picks one of three layouts by an integer code given at construction,
 * then sizes its window to full screen width and content height.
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

public class ShareDialog extends Dialog {
  int type;
  public ShareDialog(@NonNull Context context, int type) {
    super(context, R.style.dialog);
    this.type=type;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only codes 0, 1 and 2 are handled; any other code sets no content view.
    if (type==0){
      setContentView(R.layout.apply_refund_popupwindow);
    }else if (type==1){
      setContentView(R.layout.apply_refund_place_popupwindow);
    }else if (type==2){
      setContentView(R.layout.day_schedule_type_popupwindow);
    }
    // BOTTOM gravity with MATCH_PARENT width makes the sheet span the bottom edge, while
    // WRAP_CONTENT height follows the chosen layout.
    Window window = getWindow(); window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT; attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(attributes);
  }
}
