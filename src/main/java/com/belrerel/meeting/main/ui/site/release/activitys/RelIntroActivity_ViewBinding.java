/*
 * Finds the editIntro text field and the introNumber counter in the decor view and assigns them to
 * RelIntroActivity, then nulls both on unbind before the base binding releases its own views.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class RelIntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelIntroActivity target;

  @UiThread
  public RelIntroActivity_ViewBinding(RelIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelIntroActivity_ViewBinding(RelIntroActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editIntro = Utils.findRequiredViewAsType(source, R.id.editIntro, "field 'editIntro'", AppCompatEditText.class);
    // If either id is missing or holds a view of another type, construction stops with an
    // exception that names the field.
    target.introNumber = Utils.findRequiredViewAsType(source, R.id.introNumber, "field 'introNumber'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RelIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.editIntro = null;
    target.introNumber = null;

    super.unbind();
  }
}
