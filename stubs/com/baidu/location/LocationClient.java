// Stand-in for the Baidu Location SDK: there is no positioning service here, so start() reports one fix,
// on the main thread, to every registered listener. The fix comes from Java system properties (defaults:
// Tiananmen Square, Beijing):
//   baidu.location.lat, baidu.location.lng (degrees, BD09LL), baidu.location.address, baidu.location.province,
//   baidu.location.city, baidu.location.district, baidu.location.street, baidu.location.streetNumber,
//   baidu.location.adCode, baidu.location.cityCode.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener::onReceiveLocation);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        // Posts a single fix, while the SDK keeps reporting at the option's scan span when that is
        // 1000 ms or more. Of the options, only isNeedAddress is read.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation fix = fix(option.isNeedAddress);
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation fix(boolean withAddress) {
        BDLocation l = new BDLocation();
        l.locType = BDLocation.TypeNetWorkLocation;
        l.latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "39.9087"));
        l.longitude = Double.parseDouble(System.getProperty("baidu.location.lng", "116.4039"));
        if (withAddress) {
            l.country = "中国";
            l.province = System.getProperty("baidu.location.province", "北京市");
            l.city = System.getProperty("baidu.location.city", "北京市");
            l.district = System.getProperty("baidu.location.district", "东城区");
            l.street = System.getProperty("baidu.location.street", "东长安街");
            l.streetNumber = System.getProperty("baidu.location.streetNumber", "");
            l.addrStr = System.getProperty("baidu.location.address", "中国北京市东城区东长安街");
            l.adCode = System.getProperty("baidu.location.adCode", "110101");
            l.cityCode = System.getProperty("baidu.location.cityCode", "131");
        }
        return l;
    }
}
