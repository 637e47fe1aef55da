// Stand-in for the Baidu Map SDK search: a keyword search within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city, keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** 1 = basic, 2 = detailed results; the stand-in's places carry one level of detail. */
    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
