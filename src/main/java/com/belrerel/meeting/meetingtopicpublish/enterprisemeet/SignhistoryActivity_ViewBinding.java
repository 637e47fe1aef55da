/*
 * Wires the sign-history screen's views to SignhistoryActivity. The constructor looks up each
 * required view by id and casts it into the activity's field. For five of them it also installs a
 * click listener that calls target.onClick. unbind must run only once after binding: it clears the
 * view fields and listeners before the base unbind, and a second call throws.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignhistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private SignhistoryActivity target;

  /**
   * Each of these five fields holds one view that received a click listener, kept only so unbind
   * can remove that listener.
   */
  private View view2131298033;

  private View view2131296759;

  private View view2131297673;

  private View view2131296546;

  private View view2131296547;

  @UiThread
  public SignhistoryActivity_ViewBinding(SignhistoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignhistoryActivity_ViewBinding(final SignhistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, so a layout lacking
    // any of these views stops binding.
    view = Utils.findRequiredView(source, R.id.textview, "field 'textview' and method 'onClick'");
    target.textview = Utils.castView(view, R.id.textview, "field 'textview'", TextView.class);
    view2131298033 = view;
    // The debouncing listener passes the click on through doClick while filtering rapid repeat
    // clicks. Every wired view ends at the same onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_invate, "field 'gotoInvate' and method 'onClick'");
    target.gotoInvate = Utils.castView(view, R.id.goto_invate, "field 'gotoInvate'", RelativeLayout.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview' and method 'onClick'");
    target.recyclerview = Utils.castView(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view2131297673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_invate, "field 'continueInvate' and method 'onClick'");
    target.continueInvate = Utils.castView(view, R.id.continue_invate, "field 'continueInvate'", RelativeLayout.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_invatebittom, "field 'continueInvatebittom' and method 'onClick'");
    target.continueInvatebittom = Utils.castView(view, R.id.continue_invatebittom, "field 'continueInvatebittom'", RelativeLayout.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only bound, with no click handling.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.hasdatarelativelayout = Utils.findRequiredViewAsType(source, R.id.hasdatarelativelayout, "field 'hasdatarelativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignhistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.gotoInvate = null;
    target.recyclerview = null;
    target.continueInvate = null;
    target.continueInvatebittom = null;
    target.smartRefreshLayout = null;
    target.empty = null;
    target.hasdatarelativelayout = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297673.setOnClickListener(null);
    view2131297673 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
