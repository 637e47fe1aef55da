/*
 * Connects CheckResultActivity's eight TextView fields and its click method to the views of its
 * layout, and releases them again. The constructor looks up each view by id and fails if a
 * required one is absent. It then attaches listeners to the pass and cancel views, and both call
 * target.click. unbind clears the fields and listeners and may run only once.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class CheckResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CheckResultActivity target;

  private View view2131298482;

  private View view2131298218;

  @UiThread
  public CheckResultActivity_ViewBinding(CheckResultActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultActivity_ViewBinding(final CheckResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tel'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.rights = Utils.findRequiredViewAsType(source, R.id.tv_rights, "field 'rights'", TextView.class);
    target.meetname = Utils.findRequiredViewAsType(source, R.id.tv_meetname, "field 'meetname'", TextView.class);
    target.meettime = Utils.findRequiredViewAsType(source, R.id.tv_meettime, "field 'meettime'", TextView.class);
    target.meetaddress = Utils.findRequiredViewAsType(source, R.id.tv_meetaddress, "field 'meetaddress'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    // Pass and cancel share one handler. click tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'click'");
    // The view is kept so unbind can remove its listener later.
    view2131298482 = view;
    // The debouncing listener suppresses rapid repeated taps, so one tap on pass sends only one
    // ticketCheck.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view2131298218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tel = null;
    target.type = null;
    target.rights = null;
    target.meetname = null;
    target.meettime = null;
    target.meetaddress = null;
    target.money = null;

    // Removing the listeners drops the references the views hold back to the activity.
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
    view2131298218.setOnClickListener(null);
    view2131298218 = null;

    super.unbind();
  }
}
