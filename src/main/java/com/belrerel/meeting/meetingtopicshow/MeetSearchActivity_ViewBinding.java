/*
 * Finds the search screen's text field, result list, history block and tag flow layout in the
 * window and stores them in MeetSearchActivity's fields. It routes taps on the delete icon and the
 * cancel text to the activity's click method. The constructor must run before the activity touches
 * those fields, and unbind reverses every step. The base binding attaches its own views first.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

/** Binds the views and click handlers of MeetSearchActivity on top of what BaseActivity_ViewBinding binds. */
public class MeetSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null here means unbind already ran, so a second
   * call throws IllegalStateException.
   */
  private MeetSearchActivity target;

  /**
   * Kept only so unbind can detach the listener from the delete icon, and likewise the next field
   * for the cancel text.
   */
  private View view2131296700;

  private View view2131297474;

  @UiThread
  public MeetSearchActivity_ViewBinding(MeetSearchActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSearchActivity_ViewBinding(final MeetSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another class throws at once, and the quoted field name is put in
    // the error message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'click'");
    view2131296700 = view;
    // Both clickable views call the same click method, which has to tell them apart by the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.llHistory = null;
    target.mFlowLayout = null;

    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;

    // The base binding is released last, after this class has cleared its own views.
    super.unbind();
  }
}
