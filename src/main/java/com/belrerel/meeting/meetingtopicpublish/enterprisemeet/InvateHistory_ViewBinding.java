/*
 * Binds the views of an InvateHistory screen to its fields and sends clicks on four of them to its
 * onClick handler; unbind undoes both. The constructor looks up each id under the source view,
 * casts it to the field's type and assigns it to the target. Views that also take clicks are kept
 * in this object so their listeners can be removed later. unbind may be called only once; after
 * it, the target's fields and the stored views are null.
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

public class InvateHistory_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the target's fields; setting it to null marks the binding as cleared.
   */
  private InvateHistory target;

  /**
   * Views are kept here only so unbind can detach their click listeners.
   */
  private View textviewView;

  private View gotoInvateView;

  private View continueInvateView;

  private View continueInvatebittomView;

  @UiThread
  public InvateHistory_ViewBinding(InvateHistory target) {
    // The window's decor view is the root that is searched, so every id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvateHistory_ViewBinding(final InvateHistory target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.textview, "field 'textview' and method 'onClick'");
    target.textview = Utils.castView(view, R.id.textview, "field 'textview'", TextView.class);
    textviewView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an earlier one; all four
    // listeners call the same onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_invate, "field 'gotoInvate' and method 'onClick'");
    target.gotoInvate = Utils.castView(view, R.id.goto_invate, "field 'gotoInvate'", RelativeLayout.class);
    gotoInvateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.continue_invate, "field 'continueInvate' and method 'onClick'");
    target.continueInvate = Utils.castView(view, R.id.continue_invate, "field 'continueInvate'", RelativeLayout.class);
    continueInvateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_invatebittom, "field 'continueInvatebittom' and method 'onClick'");
    target.continueInvatebittom = Utils.castView(view, R.id.continue_invatebittom, "field 'continueInvatebittom'", RelativeLayout.class);
    continueInvatebittomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.hasdatarelativelayout = Utils.findRequiredViewAsType(source, R.id.hasdatarelativelayout, "field 'hasdatarelativelayout'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvateHistory target = this.target;
    // A second unbind stops here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.gotoInvate = null;
    target.recyclerview = null;
    target.continueInvate = null;
    target.continueInvatebittom = null;
    target.empty = null;
    target.hasdatarelativelayout = null;
    target.smartRefreshLayout = null;

    // Listeners are removed so these views stop holding the target through the anonymous listener
    // classes.
    textviewView.setOnClickListener(null);
    textviewView = null;
    gotoInvateView.setOnClickListener(null);
    gotoInvateView = null;
    continueInvateView.setOnClickListener(null);
    continueInvateView = null;
    continueInvatebittomView.setOnClickListener(null);
    continueInvatebittomView = null;

    // The parent clears its own bindings only after this class has released its own views.
    super.unbind();
  }
}
