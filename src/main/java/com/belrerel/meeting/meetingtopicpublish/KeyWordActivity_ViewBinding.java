/*
 * Binds the fir, sec and thi fields to R.id.fir_keyword, R.id.sec_keyword and R.id.thi_keyword,
 * and nulls them on unbind before unbinding the base class.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class KeyWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeyWordActivity target;

  @UiThread
  public KeyWordActivity_ViewBinding(KeyWordActivity target) {
    // With no view given, the window's decor view becomes the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyWordActivity_ViewBinding(KeyWordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its view is missing or is not an EditText, so all three views must
    // exist in the layout.
    target.fir = Utils.findRequiredViewAsType(source, R.id.fir_keyword, "field 'fir'", EditText.class);
    target.sec = Utils.findRequiredViewAsType(source, R.id.sec_keyword, "field 'sec'", EditText.class);
    target.thi = Utils.findRequiredViewAsType(source, R.id.thi_keyword, "field 'thi'", EditText.class);
  }

  @Override
  public void unbind() {
    KeyWordActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fir = null;
    target.sec = null;
    target.thi = null;

    super.unbind();
  }
}
