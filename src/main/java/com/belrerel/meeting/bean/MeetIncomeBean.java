/*
 * Groups a meeting's income view: the list of payment entries, the ticket list and ticket names, a
 * refund count, a total head count and a total amount as text. Each value is stored and returned
 * as given, so the totals are not derived from the lists here and must be kept in step by whoever
 * fills the bean.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetIncomeBean implements Serializable{


    /**
     * Holds full MeetingTicket objects, while ticketNames below keeps plain strings; the two lists
     * are filled separately, and nothing here ties one to the other.
     */
    List<MeetingTicket> meTicketList;

    /**
     * Defaults to 0 when never set, so a missing refund count reads the same as zero refunds.
     */
    int refundCount;
    /**
     * 入账列表
     */
    List<MeetIncome> meetIncomes;

    /**
     * 门票名称
     */
    List<String> ticketNames;
    /**
     *总人数
     */
    int totalCount;
    /**
     * 总金额
     */
    String totalIncome;

    public List<MeetingTicket> getMeTicketList() {
        return meTicketList;
    }

    public void setMeTicketList(List<MeetingTicket> meTicketList) {
        this.meTicketList = meTicketList;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    /**
     * 入账列表
     * @return
     */
    public List<MeetIncome> getMeetIncomes() {
        return meetIncomes;
    }

    /**
     * 入账列表
     * @param meetIncomes
     */
    public void setMeetIncomes(List<MeetIncome> meetIncomes) {
        this.meetIncomes = meetIncomes;
    }

    /**
     * 门票名称
     * @return
     */
    public List<String> getTicketNames() {
        return ticketNames;
    }

    /**
     * 门票名称
     * @param ticketNames
     */
    public void setTicketNames(List<String> ticketNames) {
        this.ticketNames = ticketNames;
    }

    /**
     *总人数
     * @return
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     *总人数
     * @param totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 总金额
     * @return
     */
    public String getTotalIncome() {
        return totalIncome;
    }

    /**
     * 总金额
     * @param totalIncome
     */
    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
