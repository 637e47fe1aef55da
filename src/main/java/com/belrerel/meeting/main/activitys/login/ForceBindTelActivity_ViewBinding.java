/*
 * Connects ForceBindTelActivity to its layout. The constructor looks up each view by id on the
 * given root, stores it in the activity's matching field, and routes taps on the code label and
 * the bind button to click. unbind clears those fields and listeners again.
 */
package com.belrerel.meeting.main.activitys.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class ForceBindTelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForceBindTelActivity target;

  private View view2131298311;

  private View view2131296426;

  @UiThread
  public ForceBindTelActivity_ViewBinding(ForceBindTelActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForceBindTelActivity_ViewBinding(final ForceBindTelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    // Kept so that unbind can detach this listener later.
    view2131298311 = view;
    // The debouncing listener filters rapid repeated taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'phone'", EditText.class);
    target.edtcode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtcode'", EditText.class);
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'button' and method 'click'");
    target.button = Utils.castView(view, R.id.btn_bind, "field 'button'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForceBindTelActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_code = null;
    target.phone = null;
    target.edtcode = null;
    target.linePhone = null;
    target.linePassword = null;
    target.button = null;

    // Listeners are removed so the views no longer call into the old activity.
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;

    super.unbind();
  }
}
