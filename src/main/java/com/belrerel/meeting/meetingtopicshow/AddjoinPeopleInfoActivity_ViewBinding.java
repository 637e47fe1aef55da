/*
 * Wires AddjoinPeopleInfoActivity's fields to views in its layout, after BaseActivity_ViewBinding
 * has bound the base class's views. It also routes three clickable views to the activity's single
 * click(View) method. The constructor looks each view up in source and fails at once if a required
 * one is missing. It keeps the clickable views in fields so that unbind can detach their
 * listeners, and unbind reverses all of it and may run only once.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of AddjoinPeopleInfoActivity on top of what BaseActivity_ViewBinding binds. */
public class AddjoinPeopleInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddjoinPeopleInfoActivity target;

  /**
   * The clickable views are held here only so unbind can remove their click listeners;
   * view2131296809 has no matching activity field.
   */
  private View view2131296347;

  private View view2131296356;

  private View view2131296809;

  @UiThread
  public AddjoinPeopleInfoActivity_ViewBinding(AddjoinPeopleInfoActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so this form needs the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddjoinPeopleInfoActivity_ViewBinding(final AddjoinPeopleInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.buynum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'buynum'", TextView.class);
    target.buydes = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'buydes'", TextView.class);
    target.llbuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llbuy'", LinearLayout.class);
    // Looked up untyped and then cast, because the same view is both stored in a field and given a
    // click handler.
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'click'");
    target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", Button.class);
    view2131296347 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely on one still
    // being handled. All three handlers call the same click(View), which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_checkall, "field 'bt_checkall' and method 'click'");
    target.bt_checkall = Utils.castView(view, R.id.bt_checkall, "field 'bt_checkall'", Button.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // recyclerView and recyclerview are two separate fields bound to two separate ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'click'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddjoinPeopleInfoActivity target = this.target;
    // Clearing this.target before the rest makes a second unbind throw instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buynum = null;
    target.buydes = null;
    target.llbuy = null;
    target.bt_add = null;
    target.bt_checkall = null;
    target.recyclerView = null;
    target.recyclerview = null;

    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
