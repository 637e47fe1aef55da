/*
 * Binds the meeting-detail activity's views to their fields and routes clicks on six of them to
 * the activity's single onClick method. The constructor looks up each view by id, and unbind later
 * clears the same fields and listeners. Calls must run in order: construct once on the UI thread
 * after the layout is set, then unbind at most once. The base class binding runs first in the
 * constructor and is released last in unbind, so its views live for exactly as long as these.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Holds the activity and the clickable views so that unbind can later detach exactly the listeners
 * the constructor attached.
 */
public class ActivityenterprisemeetDetial_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ActivityenterprisemeetDetial target;

  /**
   * Each of these six fields keeps the view whose click listener was set, because unbind must call
   * setOnClickListener(null) on the same objects.
   */
  private View rlHassignupView;
  private View rlHassinginView;
  private View relativeSummaryphotoView;
  private View relativeOtherphotoView;
  private View relativeFileView;
  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's content
   * can be found.
   */
  @UiThread
  public ActivityenterprisemeetDetial_ViewBinding(ActivityenterprisemeetDetial target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity's layout must already be set when this runs, since every lookup below is required
   * and a missing id throws with the quoted field name in its message.
   */
  @UiThread
  public ActivityenterprisemeetDetial_ViewBinding(final ActivityenterprisemeetDetial target,
      View source) {
    // Lets the base binding attach its own views before this class's fields are filled.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the same object is
    // cast, stored and given the listener.
    View view;
    // Each required lookup both finds the view and checks its type, so a layout whose view has a
    // different class fails here rather than later at use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.meettimeServer = Utils.findRequiredViewAsType(source, R.id.meettime_server, "field 'meettimeServer'", TextView.class);
    target.meetplaceServer = Utils.findRequiredViewAsType(source, R.id.meetplace_server, "field 'meetplaceServer'", TextView.class);
    target.meetsummary = Utils.findRequiredViewAsType(source, R.id.meetsummary, "field 'meetsummary'", TextView.class);
    target.num_summaryphoto = Utils.findRequiredViewAsType(source, R.id.num_summaryphoto, "field 'num_summaryphoto'", TextView.class);
    target.otherphoto = Utils.findRequiredViewAsType(source, R.id.otherphoto, "field 'otherphoto'", TextView.class);
    target.num_otherphoto = Utils.findRequiredViewAsType(source, R.id.num_otherphoto, "field 'num_otherphoto'", TextView.class);
    target.otherfile = Utils.findRequiredViewAsType(source, R.id.otherfile, "field 'otherfile'", TextView.class);
    target.num_otherfile = Utils.findRequiredViewAsType(source, R.id.num_otherfile, "field 'num_otherfile'", TextView.class);
    target.hassignup = Utils.findRequiredViewAsType(source, R.id.hassignup, "field 'hassignup'", TextView.class);
    target.hassingin = Utils.findRequiredViewAsType(source, R.id.hassingin, "field 'hassingin'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // findRequiredView is used instead of the typed form because the raw view is also kept for the
    // listener; castView then performs the type check for the field.
    view = Utils.findRequiredView(source, R.id.rl_hassignup, "field 'rl_hassignup' and method 'onClick'");
    target.rl_hassignup = Utils.castView(view, R.id.rl_hassignup, "field 'rl_hassignup'", RelativeLayout.class);
    rlHassignupView = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding; onClick receives
    // the clicked view, so it can tell the six sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hassingin, "field 'rl_hassingin' and method 'onClick'");
    target.rl_hassingin = Utils.castView(view, R.id.rl_hassingin, "field 'rl_hassingin'", RelativeLayout.class);
    rlHassinginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_summaryphoto, "field 'relative_summaryphoto' and method 'onClick'");
    target.relative_summaryphoto = Utils.castView(view, R.id.relative_summaryphoto, "field 'relative_summaryphoto'", RelativeLayout.class);
    relativeSummaryphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_otherphoto, "field 'relative_otherphoto' and method 'onClick'");
    target.relative_otherphoto = Utils.castView(view, R.id.relative_otherphoto, "field 'relative_otherphoto'", RelativeLayout.class);
    relativeOtherphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_file, "field 'relative_file' and method 'onClick'");
    target.relative_file = Utils.castView(view, R.id.relative_file, "field 'relative_file'", RelativeLayout.class);
    relativeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound for display only and get no listener, so unbind just nulls them.
    target.viewpagertitle = Utils.findRequiredViewAsType(source, R.id.viewpagertitle, "field 'viewpagertitle'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.relativeSummary = Utils.findRequiredViewAsType(source, R.id.relative_summary, "field 'relativeSummary'", RelativeLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRelesePerson = Utils.findRequiredViewAsType(source, R.id.message_relese_person, "field 'messageRelesePerson'", TextView.class);
    target.messageName = Utils.findRequiredViewAsType(source, R.id.message_name, "field 'messageName'", TextView.class);
    target.messageHasconform = Utils.findRequiredViewAsType(source, R.id.message_hasconform, "field 'messageHasconform'", TextView.class);
    target.messageResult = Utils.findRequiredViewAsType(source, R.id.message_result, "field 'messageResult'", RelativeLayout.class);
    // The back image is bound only for its click, so no activity field is set and only the local
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases in a fixed order: mark the binding cleared, null the activity's fields, detach and
   * drop the six click listeners, then release the base binding.
   */
  @Override
  public void unbind() {
    ActivityenterprisemeetDetial target = this.target;
    // A second call throws here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure below leaves the binding marked as released.
    this.target = null;

    target.title = null;
    target.name = null;
    target.number = null;
    target.meettimeServer = null;
    target.meetplaceServer = null;
    target.meetsummary = null;
    target.num_summaryphoto = null;
    target.otherphoto = null;
    target.num_otherphoto = null;
    target.otherfile = null;
    target.num_otherfile = null;
    target.hassignup = null;
    target.hassingin = null;
    target.status = null;
    target.rl_status = null;
    target.rl_hassignup = null;
    target.rl_hassingin = null;
    target.relative_summaryphoto = null;
    target.relative_otherphoto = null;
    target.relative_file = null;
    target.viewpagertitle = null;
    target.viewpager = null;
    target.relativeSummary = null;
    target.messageTitle = null;
    target.messageRelesePerson = null;
    target.messageName = null;
    target.messageHasconform = null;
    target.messageResult = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    rlHassignupView.setOnClickListener(null);
    rlHassignupView = null;
    rlHassinginView.setOnClickListener(null);
    rlHassinginView = null;
    relativeSummaryphotoView.setOnClickListener(null);
    relativeSummaryphotoView = null;
    relativeOtherphotoView.setOnClickListener(null);
    relativeOtherphotoView = null;
    relativeFileView.setOnClickListener(null);
    relativeFileView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // The base binding is released last, mirroring the constructor where it was bound first.
    super.unbind();
  }
}
