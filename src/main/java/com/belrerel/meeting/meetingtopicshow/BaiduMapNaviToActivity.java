/*
 * Displays one destination. launch packs the address and coordinates into extras, and createView
 * reads them back, writes the address, centres the Baidu map on the point at zoom 16 and marks it.
 * Tapping the navigate view builds a geo: URI from the same values and hands it to whatever app
 * can open it. The lifecycle overrides forward resume, pause and destroy to the MapView.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.utils.ToastUtils;

/**
 * Shows a destination (address and coordinates) on the map and hands it to a navigation app.
 */
public class BaiduMapNaviToActivity extends BaseActivity {
    /**
     * Extra keys shared by launch and createView; changing one side alone breaks the hand-off.
     */
    private static final String ADDRESS = "address";
    private static final String DESLATITUDE = "deslatitude";
    private static final String DESLONGITUDE = "deslongitude";
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    String address;
    double latitude, longitude;

    public static void launch(Context context, String address, double deslatitude, double deslongitude) {
        Intent intent = new Intent(context, BaiduMapNaviToActivity.class);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(DESLATITUDE, deslatitude);
        intent.putExtra(DESLONGITUDE, deslongitude);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_baidu_map_navi;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("导航");
        address = getIntent().getStringExtra(ADDRESS);
        // A missing coordinate reads as 0, which centres the map on 0,0.
        latitude = getIntent().getDoubleExtra(DESLATITUDE, 0);
        longitude = getIntent().getDoubleExtra(DESLONGITUDE, 0);
        tvAddress.setText(address);
        BaiduMap baiduMap = mMapView.getMap();
        LatLng point = new LatLng(latitude, longitude);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16));
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_blue_people)));
    }

    /**
     * Opens the destination in an installed map app (geo: URI).
     */
    @OnClick(R.id.tv_navi)
    void click(View view) {
        // Example: 31.2, 121.5 and "Hall A" give geo:31.2,121.5?q=31.2,121.5(Hall%20A). The label
        // is URI-encoded, and a null address becomes an empty label.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(address == null ? "" : address) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "请先安装地图应用");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still in place.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
