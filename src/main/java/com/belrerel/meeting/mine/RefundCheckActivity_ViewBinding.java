/*
 * Extends the base activity binding with RefundCheckActivity's list, tv_accpet text, check box,
 * show and tv_hint texts, and ll_refund layout, and forwards taps on tv_accpet to click(View). The
 * base binds first; unbind clears this class's fields and listener before handing over to the
 * base.
 */
package com.belrerel.meeting.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of RefundCheckActivity on top of what BaseActivity_ViewBinding binds. */
public class RefundCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundCheckActivity target;

  /**
   * Refers to the same view as the textView field. It is kept separately because unbind nulls that
   * field before detaching the listener.
   */
  private View view2131297430;

  @UiThread
  public RefundCheckActivity_ViewBinding(RefundCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundCheckActivity_ViewBinding(final RefundCheckActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // A single lookup supplies both the textView field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_accpet, "field 'textView' and method 'click'");
    target.textView = Utils.castView(view, R.id.tv_accpet, "field 'textView'", TextView.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These lookups also throw IllegalStateException if an ID is missing, which stops the
    // constructor with the earlier fields already set.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_refund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as already cleared.
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
    target.cb = null;
    target.show = null;
    target.tv_hint = null;
    target.ll_refund = null;

    // Drops the listener, which holds the activity through the captured target.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;

    // Base teardown comes last, reversing construction.
    super.unbind();
  }
}
