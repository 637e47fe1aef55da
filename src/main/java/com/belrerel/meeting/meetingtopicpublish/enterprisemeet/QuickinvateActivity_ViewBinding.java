/*
 * Binds five QuickinvateActivity fields by id when constructed: a recycler view, three text views
 * and a relative layout. unbind sets all five back to null.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class QuickinvateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuickinvateActivity target;

  @UiThread
  public QuickinvateActivity_ViewBinding(QuickinvateActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickinvateActivity_ViewBinding(QuickinvateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is missing or the view is of another type, so the
    // layout must contain all five ids with matching types.
    target.quickinvateRecycleview = Utils.findRequiredViewAsType(source, R.id.quickinvate_recycleview, "field 'quickinvateRecycleview'", RecyclerView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.bottomaddgroup = Utils.findRequiredViewAsType(source, R.id.bottom_addgroup, "field 'bottomaddgroup'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.addgroup = Utils.findRequiredViewAsType(source, R.id.addgroup, "field 'addgroup'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickinvateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw instead of clearing the
    // fields twice.
    this.target = null;

    target.quickinvateRecycleview = null;
    target.confirm = null;
    target.bottomaddgroup = null;
    target.cancel = null;
    target.addgroup = null;

    super.unbind();
  }
}
