/*
 * Wires a TicketCheckActivity to its views on top of the base activity binding. The constructor
 * calls super first, then finds and casts this activity's own fields, and routes nine clickable
 * views through debouncing listeners to target.click(View). Two of those views, num and tvScan,
 * are both stored in the activity and clickable. unbind() clears this layer's fields and listeners
 * before calling super.unbind(), tearing down in reverse of construction.
 */
package com.belrerel.meeting.mine.participant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/** Binds the views and click handlers of TicketCheckActivity on top of what BaseActivity_ViewBinding binds. */
public class TicketCheckActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This layer's own reference to the activity, separate from the base class's. unbind() nulls it
   * to mark this layer as cleared.
   */
  private TicketCheckActivity target;

  /**
   * Lets unbind() remove num's listener. The other view… fields do the same for the remaining
   * clickable views.
   */
  private View view2131297655;

  private View view2131297718;

  private View view2131296330;

  private View view2131297563;

  private View view2131296564;

  private View view2131297491;

  private View view2131297721;

  private View view2131296430;

  private View view2131296716;

  /**
   * Binds against the window's decor view, so the activity's content must already be in place when
   * this runs, or the required lookups throw.
   */
  @UiThread
  public TicketCheckActivity_ViewBinding(TicketCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketCheckActivity_ViewBinding(final TicketCheckActivity target, View source) {
    // Base-class fields are bound before this class adds its own, mirroring the reverse order used
    // in unbind().
    super(target, source);

    this.target = target;

    View view;
    target.fll = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'fll'", FrameLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv'", TextView.class);
    // editText is bound to the id iv_code, so that view must be an EditText or the cast throws.
    target.editText = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'editText'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_title_views, "field 'rl'", RelativeLayout.class);
    // Combined binding: the view is found once, castView types it for the field, and the same view
    // gets the click listener, so a tap on num also reaches click().
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'num' and method 'click'");
    target.num = Utils.castView(view, R.id.tv_num, "field 'num'", TextView.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.ll_num_check, "field 'fl'", FrameLayout.class);
    target.llbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llbottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'click'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'click'");
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashs, "method 'click'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'click'");
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'click'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'click'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears this class's fields and listeners first, then lets the base class clear its own through
   * super.unbind().
   */
  @Override
  public void unbind() {
    TicketCheckActivity target = this.target;
    // Checked before super.unbind(), so a repeat call throws here and never reaches the base layer
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fll = null;
    target.tv = null;
    target.editText = null;
    target.ll = null;
    target.rl = null;
    target.num = null;
    target.fl = null;
    target.llbottom = null;
    target.tvScan = null;

    // num and tvScan were already nulled in the activity above, so their listeners are removed
    // through this binding's own references.
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    super.unbind();
  }
}
