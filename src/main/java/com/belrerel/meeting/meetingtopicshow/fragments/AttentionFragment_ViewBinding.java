/*
 * Stores AttentionFragment's list, empty-state text, map and back-to-top icons, not-logged-in
 * block and total text in the fragment's fields. Taps on the map icon, the back-to-top icon and
 * the go-to-login text all go to one click method. There is no base binding, so this class alone
 * undoes everything in unbind. Calling unbind twice throws.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

/** Binds the views and click handlers of AttentionFragment. */
public class AttentionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; nulled in unbind, which is how a repeated unbind is
   * detected.
   */
  private AttentionFragment target;

  /**
   * These three fields hold the clickable views only so their listeners can be removed; the
   * go-to-login text is not stored in any fragment field.
   */
  private View view2131296718;

  private View view2131296772;

  private View view2131297555;

  /**
   * source is the fragment's inflated root view; every id below must be inside it, or the lookup
   * throws.
   */
  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field empty is filled from the emtyp_tip id, spelled as it stands.
    target.empty = Utils.findRequiredViewAsType(source, R.id.emtyp_tip, "field 'empty'", TextView.class);
    // This view is both stored and made clickable; castView below checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_gotomap, "field 'gotoMap' and method 'click'");
    target.gotoMap = Utils.castView(view, R.id.iv_gotomap, "field 'gotoMap'", ImageView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_meeting, "field 'fl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'ivtop' and method 'click'");
    target.ivtop = Utils.castView(view, R.id.iv_totop, "field 'ivtop'", ImageView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.nologin = Utils.findRequiredViewAsType(source, R.id.ll_empty_nologin, "field 'nologin'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
    // Looked up only to attach a listener, so a type check is not needed here.
    view = Utils.findRequiredView(source, R.id.tv_goto_login, "method 'click'");
    view2131297555 = view;
    // All three listeners call the same click method, which has to branch on the view id to know
    // what was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.gotoMap = null;
    target.fl = null;
    target.ivtop = null;
    target.nologin = null;
    target.total = null;

    // Listeners are removed through the kept view fields, because fields such as gotoMap were
    // already nulled above.
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
