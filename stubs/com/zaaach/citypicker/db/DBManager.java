// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.db;

import android.content.Context;

import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The city list that ships with the picker (the main cities, by region code), sorted by pinyin. */
public class DBManager {
    private static final String[][] CITIES = {
            {"北京", "北京", "beijing", "110100"}, {"上海", "上海", "shanghai", "310100"},
            {"天津", "天津", "tianjin", "120100"}, {"重庆", "重庆", "chongqing", "500100"},
            {"广州", "广东", "guangzhou", "440100"}, {"深圳", "广东", "shenzhen", "440300"},
            {"佛山", "广东", "foshan", "440600"}, {"东莞", "广东", "dongguan", "441900"},
            {"杭州", "浙江", "hangzhou", "330100"}, {"宁波", "浙江", "ningbo", "330200"},
            {"南京", "江苏", "nanjing", "320100"}, {"苏州", "江苏", "suzhou", "320500"},
            {"无锡", "江苏", "wuxi", "320200"}, {"成都", "四川", "chengdu", "510100"},
            {"武汉", "湖北", "wuhan", "420100"}, {"西安", "陕西", "xian", "610100"},
            {"郑州", "河南", "zhengzhou", "410100"}, {"长沙", "湖南", "changsha", "430100"},
            {"济南", "山东", "jinan", "370100"}, {"青岛", "山东", "qingdao", "370200"},
            {"沈阳", "辽宁", "shenyang", "210100"}, {"大连", "辽宁", "dalian", "210200"},
            {"福州", "福建", "fuzhou", "350100"}, {"厦门", "福建", "xiamen", "350200"},
            {"合肥", "安徽", "hefei", "340100"}, {"南昌", "江西", "nanchang", "360100"},
            {"石家庄", "河北", "shijiazhuang", "130100"}, {"太原", "山西", "taiyuan", "140100"},
            {"呼和浩特", "内蒙古", "huhehaote", "150100"}, {"长春", "吉林", "changchun", "220100"},
            {"哈尔滨", "黑龙江", "haerbin", "230100"}, {"南宁", "广西", "nanning", "450100"},
            {"海口", "海南", "haikou", "460100"}, {"贵阳", "贵州", "guiyang", "520100"},
            {"昆明", "云南", "kunming", "530100"}, {"拉萨", "西藏", "lasa", "540100"},
            {"兰州", "甘肃", "lanzhou", "620100"}, {"西宁", "青海", "xining", "630100"},
            {"银川", "宁夏", "yinchuan", "640100"}, {"乌鲁木齐", "新疆", "wulumuqi", "650100"}};

    public DBManager(Context context) {
    }

    public List<City> getAllCities() {
        return searchCity("");
    }

    /** Cities whose name contains the keyword or whose pinyin starts with it. */
    public List<City> searchCity(String keyword) {
        String key = keyword.toLowerCase(Locale.ROOT);
        List<City> result = new ArrayList<>();
        for (String[] c : CITIES) {
            if (c[0].contains(keyword) || c[2].startsWith(key)) {
                result.add(new City(c[0], c[1], c[2], c[3]));
            }
        }
        Collections.sort(result, (a, b) -> a.getPinyin().compareTo(b.getPinyin()));
        return result;
    }
}
