/*
 * Login result with public fields and no accessors, so any code can read or change it directly.
 * Text fields are null when absent; int fields such as userId, isVip and userType default to 0.
 */
package com.belrerel.meeting.bean;

public class LoginBean {

    /**
     * accessToken :
     * advertisingId :
     * advertisingPic :
     * advertisingUrl :
     * headPic :
     * mobile :
     * nickname :
     * openid :
     * outUserCode :
     * refreshToken :
     * skipType :
     * time : 1567684092096
     * unionid :
     * validateCode :
     */

    public String accessToken;
    public String advertisingId;
    public String advertisingPic;
    public String advertisingUrl;
    public String headPic;
    public String mobile;
    public String nickname;
    public String openid;
    public String outUserCode;
    public String refreshToken;
    public String skipType;
    /**
     * Must be long: the sample value 1567684092096 has 13 digits and is above the int limit of
     * 2147483647.
     */
    public long time;
    public String unionid;
    public String validateCode;
    public int userId;
    /**
     * These are held as text, not numbers, so numeric use needs parsing.
     */
    public String coupon;
    public String goldBeans;
    public int isVip;
    public String waitPay;
    public String waitReceive;
    public String waitSend;
    public String waitShare;

    public int userType;
}
