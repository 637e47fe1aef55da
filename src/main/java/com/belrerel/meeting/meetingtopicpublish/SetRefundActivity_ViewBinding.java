/*
 * Binds four views of SetRefundActivity, an EditText and three ImageViews, and sends a click on
 * any of them to the activity's single click(View) method, which tells them apart by the view
 * passed in. Each clicked view is also kept in its own field so unbind can remove its listener.
 * The base class binding runs first in the constructor and last in unbind.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class SetRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetRefundActivity target;

  /**
   * This field and the three below each hold a view that got a listener. They are kept only so
   * unbind can detach it.
   */
  private View view2131296677;

  private View view2131296904;

  private View view2131296990;

  private View view2131296906;

  @UiThread
  public SetRefundActivity_ViewBinding(SetRefundActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRefundActivity_ViewBinding(final SetRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once. castView then type-checks that same object for the field, and
    // that object also receives the listener.
    view = Utils.findRequiredView(source, R.id.et_days, "field 'et_days' and method 'click'");
    target.et_days = Utils.castView(view, R.id.et_days, "field 'et_days'", EditText.class);
    view2131296677 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession and passes the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all' and method 'click'");
    target.iv_all = Utils.castView(view, R.id.iv_all, "field 'iv_all'", ImageView.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no, "field 'iv_no' and method 'click'");
    target.iv_no = Utils.castView(view, R.id.iv_no, "field 'iv_no'", ImageView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appoint, "field 'iv_appoint' and method 'click'");
    target.iv_appoint = Utils.castView(view, R.id.iv_appoint, "field 'iv_appoint'", ImageView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws above instead of nulling the fields again.
    this.target = null;

    target.et_days = null;
    target.iv_all = null;
    target.iv_no = null;
    target.iv_appoint = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;

    // Base bindings are released last, the reverse of the constructor, where super runs first.
    super.unbind();
  }
}
