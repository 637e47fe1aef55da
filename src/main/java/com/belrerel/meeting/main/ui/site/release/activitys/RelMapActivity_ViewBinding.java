/*
 * Connects the screen's views to RelMapActivity's fields and clears them again. The one-argument
 * constructor uses the window's decor view as the source. The two-argument one lets the base
 * binding run first, then looks up each id and casts it to the field's type. unbind nulls every
 * field and then lets the base class unbind.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

public class RelMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelMapActivity target;

  @UiThread
  public RelMapActivity_ViewBinding(RelMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelMapActivity_ViewBinding(RelMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.searchAddress = Utils.findRequiredViewAsType(source, R.id.searchAddress, "field 'searchAddress'", AppCompatEditText.class);
    target.searchPoiRV = Utils.findRequiredViewAsType(source, R.id.searchPoiRV, "field 'searchPoiRV'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.positionLayout = Utils.findRequiredViewAsType(source, R.id.positionLayout, "field 'positionLayout'", ConstraintLayout.class);
    target.tvMapInfo = Utils.findRequiredViewAsType(source, R.id.tvMapInfo, "field 'tvMapInfo'", AppCompatTextView.class);
    target.poiRV = Utils.findRequiredViewAsType(source, R.id.poiRV, "field 'poiRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelMapActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressName = null;
    target.address = null;
    target.searchAddress = null;
    target.searchPoiRV = null;
    target.mMapView = null;
    target.positionLayout = null;
    target.tvMapInfo = null;
    target.poiRV = null;

    // Base bindings are released after this class's fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
