// Stand-in for the Baidu Map SDK search: the small place list that GeoCoder, PoiSearch and SuggestionSearch
// answer from (no search service can be reached here), and the main-thread hand-off of their results.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    public static final int NAME = 0, ADDRESS = 1, PROVINCE = 2, CITY = 3, DISTRICT = 4, STREET = 5, UID = 8;
    /** name | address | province | city | district | street | latitude | longitude (BD09LL) */
    private static final String[] ROWS = {
            "天安门广场|北京市东城区东长安街|北京市|北京市|东城区|东长安街|39.9087|116.4039",
            "故宫博物院|北京市东城区景山前街4号|北京市|北京市|东城区|景山前街|39.9224|116.4036",
            "王府井步行街|北京市东城区王府井大街|北京市|北京市|东城区|王府井大街|39.9148|116.4177",
            "北京国际饭店会议中心|北京市东城区建国门内大街9号|北京市|北京市|东城区|建国门内大街|39.9099|116.4335",
            "北京展览馆|北京市西城区西直门外大街135号|北京市|北京市|西城区|西直门外大街|39.9418|116.3448",
            "国家会议中心|北京市朝阳区天辰东路7号|北京市|北京市|朝阳区|天辰东路|40.0004|116.3975",
            "上海国际会议中心|上海市浦东新区滨江大道2727号|上海市|上海市|浦东新区|滨江大道|31.2428|121.5030",
            "东方明珠广播电视塔|上海市浦东新区世纪大道1号|上海市|上海市|浦东新区|世纪大道|31.2454|121.5065",
            "人民广场|上海市黄浦区人民大道|上海市|上海市|黄浦区|人民大道|31.2336|121.4800",
            "五四广场|山东省青岛市市南区东海西路|山东省|青岛市|市南区|东海西路|36.0670|120.3890",
            "栈桥|山东省青岛市市南区太平路12号|山东省|青岛市|市南区|太平路|36.0640|120.3240",
            "青岛国际会议中心|山东省青岛市崂山区苗岭路9号|山东省|青岛市|崂山区|苗岭路|36.0740|120.4660",
            "广州白云国际会议中心|广东省广州市白云区白云大道南1039号|广东省|广州市|白云区|白云大道南|23.1640|113.2760",
            "广州塔|广东省广州市海珠区阅江西路222号|广东省|广州市|海珠区|阅江西路|23.1130|113.3310",
    };

    /** Places of the city (any city if empty) whose name or address holds the keyword, or that the keyword names. */
    public static List<String[]> find(String city, String keyword) {
        List<String[]> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) return found;
        for (String[] p : all()) {
            if (inCity(p, city) && (p[NAME].contains(k) || p[ADDRESS].contains(k) || k.contains(p[NAME]))) found.add(p);
        }
        return found;
    }

    /** Places within 20 km of the point, nearest first. */
    public static List<String[]> near(LatLng point) {
        List<String[]> found = new ArrayList<>();
        if (point == null) return found;
        for (String[] p : all()) if (DistanceUtil.getDistance(point, location(p)) <= 20000) found.add(p);
        found.sort((a, b) -> Double.compare(DistanceUtil.getDistance(point, location(a)), DistanceUtil.getDistance(point, location(b))));
        return found;
    }

    public static LatLng location(String[] p) {
        return new LatLng(Double.parseDouble(p[6]), Double.parseDouble(p[7]));
    }

    public static PoiInfo poi(String[] p) {
        PoiInfo info = new PoiInfo();
        info.name = p[NAME];
        info.address = p[ADDRESS];
        info.province = p[PROVINCE];
        info.city = p[CITY];
        info.area = p[DISTRICT];
        info.location = location(p);
        info.uid = p[UID];
        return info;
    }

    public static List<PoiInfo> pois(List<String[]> places) {
        List<PoiInfo> list = new ArrayList<>();
        for (String[] p : places) list.add(poi(p));
        return list;
    }

    /** Search results arrive later on the main thread, as from the real service. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean inCity(String[] p, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim().replaceAll("市$", ""), pc = p[CITY].replaceAll("市$", "");
        return c.contains(pc) || pc.contains(c);
    }

    private static List<String[]> all() {
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < ROWS.length; i++) {
            String[] r = (ROWS[i] + "|" + (i + 1)).split("\\|");
            list.add(r);
        }
        return list;
    }
}
