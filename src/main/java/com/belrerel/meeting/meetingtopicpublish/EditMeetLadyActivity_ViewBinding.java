/*
 * Attaches EditMeetLadyActivity's avatar, name, phone, company, position, introduction and
 * attachment views, plus its delete and confirm buttons, to the activity's fields. Taps on the
 * introduction, attachment, delete, confirm and avatar-row views all go to the activity's one
 * click(View) method. Each clickable view is also kept privately so unbind() can remove its
 * listener. The order is the same as the other bindings: base binding first, own fields next, and
 * base binding cleared last in unbind().
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of EditMeetLadyActivity on top of what BaseActivity_ViewBinding binds. */
public class EditMeetLadyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind(), which stops a second unbind.
   */
  private EditMeetLadyActivity target;

  private View view2131297573;

  private View view2131297441;

  private View view2131296470;

  private View view2131297498;

  private View view2131296821;

  @UiThread
  public EditMeetLadyActivity_ViewBinding(EditMeetLadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMeetLadyActivity_ViewBinding(final EditMeetLadyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The avatar image and its label are only bound. Taps on the avatar area are handled through
    // the avatar row bound at the end.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'textView'", TextView.class);
    // Name, phone, company and position are EditTexts despite their tv prefix, so the activity
    // reads and writes them as editable inputs.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", EditText.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", EditText.class);
    // The introduction and attachment fields are plain TextViews that open something on tap,
    // rather than editable inputs.
    view = Utils.findRequiredView(source, R.id.tv_introduct, "field 'tvIntroduct' and method 'click'");
    target.tvIntroduct = Utils.castView(view, R.id.tv_introduct, "field 'tvIntroduct'", TextView.class);
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjunct, "field 'tvAdjunct' and method 'click'");
    target.tvAdjunct = Utils.castView(view, R.id.tv_adjunct, "field 'tvAdjunct'", TextView.class);
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Delete and confirm share click(View) with every other clickable view here, so the activity
    // has to branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'click'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvconfirm' and method 'click'");
    target.tvconfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvconfirm'", TextView.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The avatar row has a listener but no field on the activity, so unbind() clears only its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'click'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMeetLadyActivity target = this.target;
    // Throws IllegalStateException when unbind() is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten fields set in the constructor are nulled, but not the avatar row, which was never a
    // field.
    target.ivAvatar = null;
    target.textView = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvIntroduct = null;
    target.tvAdjunct = null;
    target.delete = null;
    target.tvconfirm = null;

    // The five stored views lose their listeners and are dropped, so the views stop holding the
    // activity.
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;

    // Clears the base bindings last.
    super.unbind();
  }
}
