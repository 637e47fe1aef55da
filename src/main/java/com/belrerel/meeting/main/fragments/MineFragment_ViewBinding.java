/*
 * Wires the views of MineFragment's layout to its fields and sends every click, from 24 views, to
 * the one handler target.onViewClicked, which has to tell them apart by the clicked view's id. The
 * constructor looks each view up once and stores it in a field of the fragment, in a private view
 * field of this binding, or in both. It then attaches a debouncing listener. unbind must run
 * exactly once: it clears the fragment's fields, then detaches every listener so the views no
 * longer reach the fragment.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.widgets.RCImageView;

/** Binds the views and click handlers of MineFragment. */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MineFragment target;

  /**
   * Each of these fields keeps one clickable view, whether or not the fragment holds it too, so
   * unbind can remove its listener.
   */
  private View view2131297136;

  private View view2131297805;

  private View view2131297799;

  private View view2131297808;

  private View view2131297582;

  private View view2131297201;

  private View view2131297202;

  private View view2131296747;

  private View view2131297549;

  private View view2131297198;

  private View view2131297199;

  private View view2131297200;

  private View view2131297643;

  private View view2131297638;

  private View view2131297467;

  private View view2131297203;

  private View view2131296721;

  private View view2131297733;

  private View view2131297803;

  private View view2131297720;

  private View view2131297642;

  private View view2131297641;

  private View view2131297639;

  private View view2131297640;

  /**
   * source must be the root of the inflated layout. A required id that is missing throws partway
   * through, leaving the views bound before it already set on the fragment.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, so the same lookup serves both the field and the
    // click.
    View view;
    // Found once and used both as the field and as the click source; the description names the
    // field and the method so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.rciv_user_head, "field 'rcivUserHead' and method 'onViewClicked'");
    // Throws if the view is not an RCImageView.
    target.rcivUserHead = Utils.castView(view, R.id.rciv_user_head, "field 'rcivUserHead'", RCImageView.class);
    view2131297136 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous one. That flag is shared by all such listeners, so a double
    // tap on any two of these views triggers only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text is both a field and a click source, like the head picture above.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The certification state text and the tv_go_authentication view further down share the
    // handler, which must separate them by id.
    view = Utils.findRequiredView(source, R.id.tv_user_authentication_state, "field 'tvUserAuthenticationState' and method 'onViewClicked'");
    target.tvUserAuthenticationState = Utils.castView(view, R.id.tv_user_authentication_state, "field 'tvUserAuthenticationState'", TextView.class);
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as the version field and clickable as well.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'version' and method 'onViewClicked'");
    target.version = Utils.castView(view, R.id.tv_version, "field 'version'", TextView.class);
    view2131297808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // meet and place are plain fields with no listener, so unbind only nulls them and this binding
    // keeps no view field for them.
    target.meet = Utils.findRequiredViewAsType(source, R.id.tv_meet, "field 'meet'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'place'", TextView.class);
    // jiesuan is the last view bound both as a fragment field and for clicks.
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'jiesuan' and method 'onViewClicked'");
    target.jiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'jiesuan'", TextView.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // newest, like meet and place, is display-only.
    target.newest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'newest'", TextView.class);
    // From here on the views are only click sources: the fragment holds no field for them and sees
    // them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_my_meeting_guest, "method 'onViewClicked'");
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_place, "method 'onViewClicked'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ordermanage, "method 'onViewClicked'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_authentication, "method 'onViewClicked'");
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rl_my_meeting rows differ only by id, so the handler's id check alone tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.rl_my_meeting, "method 'onViewClicked'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_meeting_doing, "method 'onViewClicked'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_meeting_done, "method 'onViewClicked'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onViewClicked'");
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_browse_record, "method 'onViewClicked'");
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_place_refund, "method 'onViewClicked'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoice, "method 'onViewClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every view is registered the same way, so the order of these blocks only decides which
    // lookup fails first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view2131297733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_feedback, "method 'onViewClicked'");
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_me, "method 'onViewClicked'");
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_metting, "method 'onViewClicked'");
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_home_page, "method 'onViewClicked'");
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans, "method 'onViewClicked'");
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 24 listeners. A view added to the layout needs its own lookup, listener and view
    // field here, plus a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.tv_my_follow, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fragment fields are nulled here; the 19 click-only views were never stored on
    // the fragment.
    target.rcivUserHead = null;
    target.tvUserName = null;
    target.tvUserAuthenticationState = null;
    target.version = null;
    target.meet = null;
    target.place = null;
    target.jiesuan = null;
    target.newest = null;

    // Detaching the listener stops the view from calling onViewClicked on the fragment after
    // unbind; nulling the field then lets this binding drop the view.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297808.setOnClickListener(null);
    view2131297808 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297640.setOnClickListener(null);
    // After this the binding holds no views and no reference to the fragment.
    view2131297640 = null;
  }
}
