/*
 * Looks up the grid and the tv_added view of PlaceDetailPicFragment and clears them in unbind.
 */
package com.belrerel.meeting.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrerel.meeting.R;

/**
 * Binds the views of PlaceDetailPicFragment and routes its clicks; clears them in unbind.
 */
public class PlaceDetailPicFragment_ViewBinding implements Unbinder {
  private PlaceDetailPicFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type.
   */
  @UiThread
  public PlaceDetailPicFragment_ViewBinding(final PlaceDetailPicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_added = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tv_added'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceDetailPicFragment target = this.target;
    // A second unbind throws; no listeners exist, so nulling the two fields is the whole release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_added = null;
  }
}
