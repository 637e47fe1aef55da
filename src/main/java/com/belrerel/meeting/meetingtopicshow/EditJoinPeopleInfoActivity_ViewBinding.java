/*
 * Connects EditJoinPeopleInfoActivity's six form views to its fields and nulls them again in
 * unbind; no click handler is wired here. The one-argument constructor binds against the window's
 * decor view, and the base class binds its own views before these. Each lookup throws if the
 * layout lacks the id or holds another view type there.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of EditJoinPeopleInfoActivity and routes its clicks; clears them in unbind.
 */
public class EditJoinPeopleInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditJoinPeopleInfoActivity target;

  @UiThread
  public EditJoinPeopleInfoActivity_ViewBinding(EditJoinPeopleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditJoinPeopleInfoActivity_ViewBinding(final EditJoinPeopleInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    EditJoinPeopleInfoActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etCompany = null;
    target.etPosition = null;
    target.rgSex = null;

    // The base class's fields are cleared after these.
    super.unbind();
  }
}
