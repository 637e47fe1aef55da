/*
 * Binds the add-attachment screen's views and click handlers to its activity fields, and undoes
 * every binding in unbind. The constructor looks up each view by id and fails at once if one is
 * missing. It routes two clickable views to the activity's single click method. unbind may run
 * only once, after which the activity fields and listeners are null.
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

public class AddAdjunctActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAdjunctActivity target;

  private View tvConfirmView;

  private View bottomLayout1View;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity
   * before this binding is built.
   */
  @UiThread
  public AddAdjunctActivity_ViewBinding(AddAdjunctActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdjunctActivity_ViewBinding(final AddAdjunctActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvconfirm' and method 'click'");
    target.tvconfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvconfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not call click twice. Both views share click, which gets the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvshow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvshow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout_1, "method 'click'");
    bottomLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAdjunctActivity target = this.target;
    // A second unbind throws here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_added = null;
    target.tvconfirm = null;
    target.tvshow = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    bottomLayout1View.setOnClickListener(null);
    bottomLayout1View = null;

    super.unbind();
  }
}
