/*
 * Connects an IndustrySignListActivity to its layout: it stores the list, banner and finger views
 * in the activity's fields, and routes taps on the banner and its delete icon to the activity's
 * click method. The banner view serves as both a field and a click target, while the delete icon
 * is only a click target. unbind removes both listeners and nulls every reference.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class IndustrySignListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IndustrySignListActivity target;

  private View llNotifyView;
  private View ivHelpDeleteView;

  @UiThread
  public IndustrySignListActivity_ViewBinding(IndustrySignListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustrySignListActivity_ViewBinding(final IndustrySignListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_notify, "field 'llNotify' and method 'click'");
    target.llNotify = Utils.castView(view, R.id.ll_notify, "field 'llNotify'", RelativeLayout.class);
    llNotifyView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // handled, so click runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_help_delete, "method 'click'");
    ivHelpDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustrySignListActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNotify = null;
    target.finger = null;

    // Removes the listeners so the views no longer call into the activity after unbinding.
    llNotifyView.setOnClickListener(null);
    llNotifyView = null;
    ivHelpDeleteView.setOnClickListener(null);
    ivHelpDeleteView = null;
    super.unbind();
  }
}
