/*
 * Binds BaiduMapNaviToActivity's map and address views and routes taps on tv_navi to its click
 * method, building on BaseActivity_ViewBinding. The tapped view is kept in viewTvNavi so unbind
 * can detach its listener. unbind also clears the fields and may run only once.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity_ViewBinding;

/**
 * Binds the views of BaiduMapNaviToActivity and routes its clicks; clears them in unbind.
 */
public class BaiduMapNaviToActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaiduMapNaviToActivity target;

  /**
   * Has no field on the activity; held only so unbind can reach it.
   */
  private View viewTvNavi;

  @UiThread
  public BaiduMapNaviToActivity_ViewBinding(BaiduMapNaviToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapNaviToActivity_ViewBinding(final BaiduMapNaviToActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navi, "method 'click'");
    viewTvNavi = view;
    // Debounced, so rapid repeated taps run click only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaiduMapNaviToActivity target = this.target;
    // Throws on a second unbind, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvAddress = null;
    viewTvNavi.setOnClickListener(null);
    viewTvNavi = null;

    super.unbind();
  }
}
