/*
 * Starts a location request as soon as it is constructed. On the first result it stops the client
 * and saves the position and its address fields as a CM_LocationBean through SPUtils under the key
 * "location". Nothing is returned to the caller; the result is only available from that stored
 * object afterwards. Each instance creates its own client, so every construction starts a new
 * request.
 */
package com.belrerel.meeting.utils.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.utils.SPUtils;

/**
 * Takes one location fix (with address) and stores it as CM_LocationBean under "location".
 */
public class CM_LocationUtils {
    private final LocationClient client;

    public CM_LocationUtils(Context context) {
        // The application context is used so the client is not tied to the calling activity.
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Coordinates are requested in bd09ll. Address lookup must be switched on for the address
        // fields copied below to be filled.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client is stopped on the first callback, whatever the outcome, so each start
                // yields at most one fix.
                client.stop();
                if (location == null) {
                    return;
                }
                int type = location.getLocType();
                // Only GPS, network, offline and cached fixes count as success. Any other type
                // returns early and leaves the previously stored location untouched.
                if (type != BDLocation.TypeGpsLocation
                        && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeOffLineLocation
                        && type != BDLocation.TypeCacheLocation) {
                    return;
                }
                CM_LocationBean bean = new CM_LocationBean();
                bean.setLatitude(location.getLatitude());
                bean.setLongitude(location.getLongitude());
                bean.setAltitude(location.getAltitude());
                bean.setAddrStr(location.getAddrStr());
                bean.setCountry(location.getCountry());
                bean.setProvince(location.getProvince());
                bean.setCity(location.getCity());
                bean.setCityCode(location.getCityCode());
                bean.setDisTrict(location.getDistrict());
                bean.setStreet(location.getStreet());
                bean.setStreetNumber(location.getStreetNumber());
                bean.setAdcode(location.getAdCode());
                bean.setFloor(location.getFloor());
                SPUtils.saveObject(bean, "location");
            }
        });
        client.start();
    }
}
