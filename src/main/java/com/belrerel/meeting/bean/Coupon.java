/*
 * Serializable model of an order's price view: the meeting shown, the coupon lines, the buy count,
 * an id list and three money amounts. Accessors read and write each field directly. Money is held
 * as double, so sums can carry binary rounding and need formatting before display. Java
 * serialization of the whole object also requires MeetingShowVo and OrderCouponShow to be
 * Serializable.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class Coupon implements Serializable{

    /**
     * isMyFollow : 0
     * orderCouponShowList : [{"couponName":"测试代金券1","lookNums":0,"makePrice":0,"prices":1}]
     * payMoney : 1
     */

    int isMyFollow;
    MeetingShowVo meetingShowVo;
    /**
     * In the sample payMoney is 1, sent as a JSON number, which maps into this double.
     */
    double payMoney;
    List<OrderCouponShow> orderCouponShowList;
    String ticketLabel;
    /**
     * An int that starts at 0 when no value is set.
     */
    int buyNum;
    /**
     * Boxed Integers, so entries can be null; unboxing a null entry throws NullPointerException.
     */
    List<Integer> idens;
    double serviceMoney;
    /**
     * Stored as given; this class does not derive it from payMoney or serviceMoney.
     */
    double sumMoney;

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public List<Integer> getIdens() {
        return idens;
    }

    public void setIdens(List<Integer> idens) {
        this.idens = idens;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getTicketLabel() {
        return ticketLabel;
    }

    public void setTicketLabel(String ticketLabel) {
        this.ticketLabel = ticketLabel;
    }

    public int getIsMyFollow() {
        return isMyFollow;
    }

    public void setIsMyFollow(int isMyFollow) {
        this.isMyFollow = isMyFollow;
    }

    public MeetingShowVo getMeetingShowVo() {
        return meetingShowVo;
    }

    public void setMeetingShowVo(MeetingShowVo meetingShowVo) {
        this.meetingShowVo = meetingShowVo;
    }

    public List<OrderCouponShow> getOrderCouponShowList() {
        return orderCouponShowList;
    }

    public void setOrderCouponShowList(List<OrderCouponShow> orderCouponShowList) {
        this.orderCouponShowList = orderCouponShowList;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }
}
