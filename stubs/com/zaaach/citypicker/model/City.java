// Stand-in for CityPicker (the app's customised fork): a small working replacement written from the app's calls.
package com.zaaach.citypicker.model;

import java.io.Serializable;

public class City implements Serializable {
    private String name;
    private String province;
    private String pinyin;
    private String code;
    private Double centerLatitude;
    private Double centerLongitude;

    public City(String name, String province, String pinyin, String code) {
        this(name, province, pinyin, code, null, null);
    }

    public City(String name, String province, String pinyin, String code, Double centerLatitude, Double centerLongitude) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.centerLatitude = centerLatitude;
        this.centerLongitude = centerLongitude;
    }

    /** The list section: the upper-case first letter of the pinyin, the pinyin itself for the 定位/热门/历史 rows, else "#". */
    public String getSection() {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = pinyin.charAt(0);
        if (c < 128 && Character.isLetter(c)) {
            return String.valueOf(Character.toUpperCase(c));
        }
        return "定热历".indexOf(c) >= 0 ? pinyin : "#";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(Double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public Double getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(Double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }
}
