/*
 * Binds LayoutSetActivity's recycler view, the adjust and no-adjust option blocks, and their icons
 * and labels, and fails at bind time if any id is missing. Both option blocks get debounced
 * listeners that call onClickView, which switches on the view id; the blocks are also kept here so
 * unbind can detach them. unbind nulls each activity field, removes both listeners and then lets
 * the base class clear its own bindings; a second call throws IllegalStateException.
 */
package com.belrerel.meeting.main.ui.meetRoom.release.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class LayoutSetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LayoutSetActivity target;

  private View adjustLayoutView;

  private View noadjustLayoutView;

  @UiThread
  public LayoutSetActivity_ViewBinding(LayoutSetActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayoutSetActivity_ViewBinding(final LayoutSetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is cast into the activity field and also remembered for unbind, since the listener
    // must be removed from this exact view.
    view = Utils.findRequiredView(source, R.id.adjustLayout, "field 'adjustLayout' and method 'onClickView'");
    target.adjustLayout = Utils.castView(view, R.id.adjustLayout, "field 'adjustLayout'", LinearLayout.class);
    adjustLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_adjust = Utils.findRequiredViewAsType(source, R.id.iv_adjust, "field 'iv_adjust'", AppCompatImageView.class);
    target.tv_adjust = Utils.findRequiredViewAsType(source, R.id.tv_adjust, "field 'tv_adjust'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.noadjustLayout, "field 'noadjustLayout' and method 'onClickView'");
    target.noadjustLayout = Utils.castView(view, R.id.noadjustLayout, "field 'noadjustLayout'", LinearLayout.class);
    noadjustLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_noadjust = Utils.findRequiredViewAsType(source, R.id.iv_noadjust, "field 'iv_noadjust'", AppCompatImageView.class);
    target.tv_noadjust = Utils.findRequiredViewAsType(source, R.id.tv_noadjust, "field 'tv_noadjust'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LayoutSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.adjustLayout = null;
    target.iv_adjust = null;
    target.tv_adjust = null;
    target.noadjustLayout = null;
    target.iv_noadjust = null;
    target.tv_noadjust = null;

    // Removing the listeners stops the option blocks from calling onClickView on an activity whose
    // fields are now null.
    adjustLayoutView.setOnClickListener(null);
    adjustLayoutView = null;
    noadjustLayoutView.setOnClickListener(null);
    noadjustLayoutView = null;

    super.unbind();
  }
}
