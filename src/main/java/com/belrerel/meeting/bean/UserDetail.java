/*
 * Serializable record of profile strings for a user, split into a qq-prefixed group and a
 * wx-prefixed group, each field with a matching getter and setter. Nothing links the two groups,
 * so either may be filled while the other stays null.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class UserDetail implements Serializable {

    /**
     * Fields have package access, so other classes in this package can read or write them without
     * the accessors; every field is null until set.
     */
    String qqFigureurl;
    String qqFigureurl2;
    String qqFigureurlQq1;
    String qqFigureurlQq2;
    /**
     * Gender here and wxSex below are kept as Strings, so no parsing or range check happens when
     * they are set.
     */
    String qqGender;
    String qqNickname;
    /**
     * Openid strings are stored exactly as given; nothing checks for empty or duplicate values.
     */
    String qqOpenid;
    String wxCity;
    String wxCountry;
    String wxHeadimgurl;
    String wxNickname;
    String wxOpenid;
    String wxProvince;
    String wxSex;
    /**
     * wxUnionid is a separate field from wxOpenid, and setting one leaves the other unchanged.
     */
    String wxUnionid;

    public String getQqFigureurl() {
        return qqFigureurl;
    }

    public void setQqFigureurl(String qqFigureurl) {
        this.qqFigureurl = qqFigureurl;
    }

    public String getQqFigureurl2() {
        return qqFigureurl2;
    }

    public void setQqFigureurl2(String qqFigureurl2) {
        this.qqFigureurl2 = qqFigureurl2;
    }

    public String getQqFigureurlQq1() {
        return qqFigureurlQq1;
    }

    public void setQqFigureurlQq1(String qqFigureurlQq1) {
        this.qqFigureurlQq1 = qqFigureurlQq1;
    }

    public String getQqFigureurlQq2() {
        return qqFigureurlQq2;
    }

    public void setQqFigureurlQq2(String qqFigureurlQq2) {
        this.qqFigureurlQq2 = qqFigureurlQq2;
    }

    public String getQqGender() {
        return qqGender;
    }

    public void setQqGender(String qqGender) {
        this.qqGender = qqGender;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public void setQqNickname(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public String getWxCity() {
        return wxCity;
    }

    public void setWxCity(String wxCity) {
        this.wxCity = wxCity;
    }

    public String getWxCountry() {
        return wxCountry;
    }

    public void setWxCountry(String wxCountry) {
        this.wxCountry = wxCountry;
    }

    public String getWxHeadimgurl() {
        return wxHeadimgurl;
    }

    public void setWxHeadimgurl(String wxHeadimgurl) {
        this.wxHeadimgurl = wxHeadimgurl;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getWxProvince() {
        return wxProvince;
    }

    public void setWxProvince(String wxProvince) {
        this.wxProvince = wxProvince;
    }

    public String getWxSex() {
        return wxSex;
    }

    public void setWxSex(String wxSex) {
        this.wxSex = wxSex;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    /**
     * Like every setter here, it assigns without checking, so passing null clears the stored
     * value.
     */
    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }
}
