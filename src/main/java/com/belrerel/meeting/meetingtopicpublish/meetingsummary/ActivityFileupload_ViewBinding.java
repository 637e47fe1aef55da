/*
 * Wires ActivityFileupload's view fields and click handlers after the base binding has run. The
 * constructor looks up each view by id in the source view, casts it to the field's type and stores
 * it on the target. Clicks on three of those views are routed to target.click. unbind reverses
 * this exactly once: it nulls the fields, removes the click listeners and then lets the base class
 * clear its own bindings.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of ActivityFileupload on top of what BaseActivity_ViewBinding binds. */
public class ActivityFileupload_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityFileupload target;

  private View view2131297242;

  private View view2131296810;

  private View view2131296304;

  @UiThread
  public ActivityFileupload_ViewBinding(ActivityFileupload target) {
    // Without a separate source view, the ids are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFileupload_ViewBinding(final ActivityFileupload target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and this text names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.saveandpush, "field 'saveandpush' and method 'click'");
    target.saveandpush = Utils.castView(view, R.id.saveandpush, "field 'saveandpush'", TextView.class);
    // The view is kept so unbind can remove its listener after the target's field has been nulled.
    view2131297242 = view;
    // DebouncingOnClickListener ignores further taps on any bound view until the main thread's
    // next pass after a handled one, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_adjunct, "field 'llAddAdjunct' and method 'click'");
    target.llAddAdjunct = Utils.castView(view, R.id.ll_add_adjunct, "field 'llAddAdjunct'", LinearLayout.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addphotob, "field 'addphotob' and method 'click'");
    target.addphotob = Utils.castView(view, R.id.addphotob, "field 'addphotob'", ImageView.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityFileupload target = this.target;
    // A second unbind throws instead of clearing twice, because target is nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveandpush = null;
    target.llAddAdjunct = null;
    target.recyclerView = null;
    target.addphotob = null;
    target.textview = null;

    // The listeners are removed so the views no longer hold the target through their anonymous
    // click handlers.
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;

    // The base bindings are cleared last, after this class has cleared its own.
    super.unbind();
  }
}
