/*
 * Connects DayScheduleActivity's annotated fields to their views and wires the add button to
 * click, then drops those references in unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor does the work after the base class has bound
 * its own views. findRequiredViewAsType throws when an id is missing from the layout or the view
 * has another type, so the layout must hold all six views.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of DayScheduleActivity and routes its clicks; clears them in unbind.
 */
public class DayScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DayScheduleActivity target;

  /**
   * Kept only so that unbind can take the listener off the add button.
   */
  private View viewTvAdd;

  @UiThread
  public DayScheduleActivity_ViewBinding(DayScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayScheduleActivity_ViewBinding(final DayScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etBegin = Utils.findRequiredViewAsType(source, R.id.et_begin, "field 'etBegin'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    target.etSpeaker = Utils.findRequiredViewAsType(source, R.id.et_speaker, "field 'etSpeaker'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    viewTvAdd = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // first one, so a quick double tap adds the slot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayScheduleActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etDate = null;
    target.etBegin = null;
    target.etEnd = null;
    target.etTheme = null;
    target.etSpeaker = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
