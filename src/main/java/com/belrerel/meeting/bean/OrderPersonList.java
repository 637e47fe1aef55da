/*
 * Serializable pair of a booked-person count and a list of OrderPerson entries, with plain
 * accessors.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class OrderPersonList implements Serializable{

    public int getOrderPersonNum() {
        return orderPersonNum;
    }

    public void setOrderPersonNum(int orderPersonNum) {
        this.orderPersonNum = orderPersonNum;
    }

    public List<OrderPerson> getOrderPeople() {
        return orderPeople;
    }

    public void setOrderPeople(List<OrderPerson> orderPeople) {
        this.orderPeople = orderPeople;
    }

    /**
     * Set separately from orderPeople; nothing keeps it equal to the list size.
     */
    int orderPersonNum;
    List<OrderPerson> orderPeople;
}
