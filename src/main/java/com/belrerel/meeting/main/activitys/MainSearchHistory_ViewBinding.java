/*
 * Binds MainSearchHistory's search box, history panel, history list and result container to the
 * activity's @BindView fields, and sends taps on tv_search, tv_cancel and tv_clear to its @OnClick
 * click(View). Construction runs the base binding first, then these lookups. unbind reverses it,
 * clearing fields and listeners before the base unbind. The ids and view classes used here must
 * match the annotations on MainSearchHistory; a missing id or an incompatible class throws during
 * construction.
 */
package com.belrerel.meeting.main.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of MainSearchHistory and routes its clicks; clears them in unbind.
 */
public class MainSearchHistory_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind. Null means already unbound.
   */
  private MainSearchHistory target;

  /**
   * The three button views are kept only for unbind, since the activity itself declares no fields
   * for them.
   */
  private View viewTvSearch;
  private View viewTvCancel;
  private View viewTvClear;

  @UiThread
  public MainSearchHistory_ViewBinding(MainSearchHistory target) {
    // Looks ids up from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSearchHistory_ViewBinding(final MainSearchHistory target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // These four lookups fill the fields the activity's createView and search rely on. They must
    // be bound before createView uses them.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'flResult'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    viewTvSearch = view;
    // Each listener calls the same click(View), whose switch on the view id picks search, finish
    // or clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'click'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainSearchHistory target = this.target;
    // Unbinding twice throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not run against them once
    // unbound.
    target.etSearch = null;
    target.llHistory = null;
    target.recyclerView = null;
    target.flResult = null;
    // Detaching the listeners ends the listeners' references to the activity through the views.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
