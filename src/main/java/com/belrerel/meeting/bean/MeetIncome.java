/*
 * Carries one incoming payment entry made of a ticket name, a trade time and the amount received,
 * all kept as strings exactly as set, with no parsing or validation.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetIncome implements Serializable {
    /**
     * 门票名称
     */
    String ticketName;
    /**
     * 交易时间
     */
    String tradeTime;
    /**
     * 收到金额
     */
    String payMoney;

    /**
     * 门票名称
     * @return
     */
    public String getTicketName() {
        return ticketName;
    }

    /**
     * 门票名称
     * @param ticketName
     */
    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    /**
     * 交易时间
     * @return
     */
    public String getTradeTime() {
        return tradeTime;
    }

    /**
     * 交易时间
     * @param tradeTime
     */
    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * 收到金额
     * @return
     */
    public String getPayMoney() {
        // The amount comes back as the same string that was set, so any arithmetic needs the
        // caller to parse it first; null is returned until the setter runs.
        return payMoney;
    }

    /**
     * 收到金额
     * @param payMoney
     */
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
