/*
 * Connects ActivitymeetNotification's @BindView fields and its onClick handler to views under a
 * given root. The constructor looks up each view by id and stores it in the target's field. For
 * each clickable view it also keeps the view in a private field and sets a listener that forwards
 * to target.onClick. unbind may run only once. It clears the target's fields, detaches every
 * stored listener and then hands off to the base binding.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Each View field below keeps one clickable view, the one assigned right after its lookup in the
 * constructor, so that unbind can remove its listener.
 */
public class ActivitymeetNotification_ViewBinding extends BaseActivity_ViewBinding {
  private ActivitymeetNotification target;

  private View view2131298111;

  private View view2131297474;

  private View view2131297506;

  private View view2131297397;

  private View view2131297392;

  private View view2131296447;

  private View view2131297912;

  private View view2131297913;

  private View view2131296524;

  private View view2131297842;

  /**
   * Binds against the activity's decor view, so the content layout must already be set or the
   * required lookups fail.
   */
  @UiThread
  public ActivitymeetNotification_ViewBinding(ActivitymeetNotification target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitymeetNotification_ViewBinding(final ActivitymeetNotification target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for every clickable lookup. Each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException if the id is not in the layout, and its
    // message names the field and method from this text. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131298111 = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_server, "field 'nameServer' and method 'onClick'");
    target.nameServer = Utils.castView(view, R.id.name_server, "field 'nameServer'", TextView.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number, "field 'number' and method 'onClick'");
    target.number = Utils.castView(view, R.id.number, "field 'number'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meettime_server, "field 'meettimeServer' and method 'onClick'");
    target.meettimeServer = Utils.castView(view, R.id.meettime_server, "field 'meettimeServer'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meetpalce_server, "field 'meetpalceServer' and method 'onClick'");
    target.meetpalceServer = Utils.castView(view, R.id.meetpalce_server, "field 'meetpalceServer'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_not, "field 'signup_not' and method 'onClick'");
    target.signup_not = Utils.castView(view, R.id.signup_not, "field 'signup_not'", TextView.class);
    view2131297912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_notsignin, "field 'signup_notsignin' and method 'onClick'");
    target.signup_notsignin = Utils.castView(view, R.id.signup_notsignin, "field 'signup_notsignin'", TextView.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageview and linearlayout get no listener, so they are looked up and typed in one step and
    // are not kept for unbind.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_meetdetail, "field 'scanMeetdetail' and method 'onClick'");
    target.scanMeetdetail = Utils.castView(view, R.id.scan_meetdetail, "field 'scanMeetdetail'", TextView.class);
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // liScanMeetdetail is likewise only found and typed. Clicks on the details row go to
    // scanMeetdetail.
    target.liScanMeetdetail = Utils.findRequiredViewAsType(source, R.id.li_scan_meetdetail, "field 'liScanMeetdetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitymeetNotification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.title = null;
    target.nameServer = null;
    target.number = null;
    target.meettimeServer = null;
    target.meetpalceServer = null;
    target.cancel = null;
    target.signup_not = null;
    target.signup_notsignin = null;
    target.confirm = null;
    target.imageview = null;
    target.linearlayout = null;
    target.scanMeetdetail = null;
    target.liScanMeetdetail = null;

    // Each stored view first loses its listener and is then released. After that, the views no
    // longer hold the anonymous listeners that capture target.
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
