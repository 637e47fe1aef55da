/*
 * Binds the activity's etIntroduct field to the R.id.et_introduct view, then on unbind clears it
 * and unbinds the base binding class as well.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class IntroductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroductActivity target;

  @UiThread
  public IntroductActivity_ViewBinding(IntroductActivity target) {
    // The one-argument form uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductActivity_ViewBinding(IntroductActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this view or it is not an EditText, so a
    // layout mismatch shows up when binding.
    target.etIntroduct = Utils.findRequiredViewAsType(source, R.id.et_introduct, "field 'etIntroduct'", EditText.class);
  }

  @Override
  public void unbind() {
    IntroductActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIntroduct = null;

    super.unbind();
  }
}
