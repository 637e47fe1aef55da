/*
 * Wires a PlaceRightsFragment to its inflated view tree. The constructor looks up eight views by
 * id into the fragment's fields, then attaches click listeners to three more views, and all three
 * forward to the fragment's click method. Those three views are kept in this object's fields so
 * that unbind can detach the listeners later. The binder works once: after unbind clears the
 * target, a second unbind throws.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrerel.meeting.R;

public class PlaceRightsFragment_ViewBinding implements Unbinder {
  private PlaceRightsFragment target;

  private View view2131296837;

  private View view2131297120;

  private View view2131298170;

  @UiThread
  public PlaceRightsFragment_ViewBinding(final PlaceRightsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    // The lookup ids differ from the field names here: ll is read from lls and empty from emptys,
    // so a renamed layout id must be matched by the id, not the field name.
    target.ll = Utils.findRequiredViewAsType(source, R.id.lls, "field 'll'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.emptys, "field 'empty'", LinearLayout.class);
    target.textviewAdd = Utils.findRequiredViewAsType(source, R.id.textview_add, "field 'textviewAdd'", TextView.class);
    target.textviewEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'textviewEmpty'", TextView.class);
    target.textviewAddShow = Utils.findRequiredViewAsType(source, R.id.textview_add_showw, "field 'textviewAddShow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131296837 = view;
    // The one click method serves all three views and gets the tapped view, so it can tell them
    // apart; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accredit, "method 'click'");
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    view2131298170 = view;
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
    PlaceRightsFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail here rather than touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_added = null;
    target.textview = null;
    target.ll = null;
    target.empty = null;
    target.textviewAdd = null;
    target.textviewEmpty = null;
    target.textviewAddShow = null;
    target.recyclerView = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131298170.setOnClickListener(null);
    view2131298170 = null;
  }
}
