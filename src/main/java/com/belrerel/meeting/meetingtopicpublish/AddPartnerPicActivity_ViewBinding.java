/*
 * Binds an AddPartnerPicActivity to its views: the constructor finds editPictureRV, tv_added and
 * tv_confirm in source, stores them in the target's fields and routes debounced tv_confirm clicks
 * to target.click. unbind reverses this once, clearing the fields and the click listener before
 * the base class unbinds.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class AddPartnerPicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPartnerPicActivity target;

  private View tvConfirmView;

  @UiThread
  public AddPartnerPicActivity_ViewBinding(AddPartnerPicActivity target) {
    // With no view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPartnerPicActivity_ViewBinding(final AddPartnerPicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editPictureRV = Utils.findRequiredViewAsType(source, R.id.editPictureRV, "field 'editPictureRV'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvconfirm' and method 'click'");
    target.tvconfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvconfirm'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPartnerPicActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPictureRV = null;
    target.tv_added = null;
    target.tvconfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
