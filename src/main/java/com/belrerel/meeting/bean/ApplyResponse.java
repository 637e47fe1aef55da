/*
 * Serializable holder for a sign-up summary: a title, a set of counters, three lists of label
 * strings and a list of SignInfo records. Plain getters and setters read and write each field
 * directly, and none of them checks or converts a value. Every counter is a String, so any
 * arithmetic on it first needs parsing. Field names match the keys in the sample JSON, which ties
 * them together when mapped by name.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyResponse implements Serializable {

    /**
     * headTitle : 报名情况
     * confirmMeetingCount : 0
     * notJoinMeetingCount : 1
     * refundAmountCount : 1.00元
     * successSignCount : 2
     * ticketList : ["总票数","报名票种","退款","取消","待支付","线下"]
     * waitPaymentCount : 1
     * waitReplyCount : 0
     * checkResultTags : ["全部","待付款","待回应","已确认","非参会","已过期","审核不通过"]
     * total : 9
     * waitCheckTicketCount : 5
     * statusCheckList : ["全部","待审核","通过","不通过"]
     * alreadyCheckTicketCount : 4
     * unconfirmMeetingCount : 0
     * signUpInfos : []
     */

    String headTitle;
    /**
     * Counters are kept as text; in the sample they are digit strings such as "0" or "2".
     */
    String confirmMeetingCount;
    String notJoinMeetingCount;
    /**
     * In the sample this value has a currency suffix after "1.00", so it is display text and
     * parsing it as a plain number fails.
     */
    String refundAmountCount;
    String successSignCount;
    String waitPaymentCount;
    String waitReplyCount;
    /**
     * In the sample, total 9 equals waitCheckTicketCount 5 plus alreadyCheckTicketCount 4; nothing
     * in this class keeps that relation.
     */
    String total;
    String waitCheckTicketCount;
    String alreadyCheckTicketCount;
    String unconfirmMeetingCount;
    /**
     * Label lists; in the sample ticketList has six entries, checkResultTags seven and
     * statusCheckList four.
     */
    List<String> ticketList;
    List<String> checkResultTags;
    List<String> statusCheckList;
    /**
     * The sample sends an empty array. For Java serialization of the whole object to succeed,
     * SignInfo must also be Serializable.
     */
    List<SignInfo> signUpInfos;

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public List<String> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<String> ticketList) {
        this.ticketList = ticketList;
    }

    public String getAlreadyCheckTicketCount() {
        return alreadyCheckTicketCount;
    }

    public void setAlreadyCheckTicketCount(String alreadyCheckTicketCount) {
        this.alreadyCheckTicketCount = alreadyCheckTicketCount;
    }

    public List<String> getCheckResultTags() {
        return checkResultTags;
    }

    public void setCheckResultTags(List<String> checkResultTags) {
        this.checkResultTags = checkResultTags;
    }

    public String getConfirmMeetingCount() {
        return confirmMeetingCount;
    }

    public void setConfirmMeetingCount(String confirmMeetingCount) {
        this.confirmMeetingCount = confirmMeetingCount;
    }

    public String getNotJoinMeetingCount() {
        return notJoinMeetingCount;
    }

    public void setNotJoinMeetingCount(String notJoinMeetingCount) {
        this.notJoinMeetingCount = notJoinMeetingCount;
    }

    public String getRefundAmountCount() {
        return refundAmountCount;
    }

    public void setRefundAmountCount(String refundAmountCount) {
        this.refundAmountCount = refundAmountCount;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by this object.
     */
    public List<SignInfo> getSignUpInfos() {
        return signUpInfos;
    }

    public void setSignUpInfos(List<SignInfo> signUpInfos) {
        this.signUpInfos = signUpInfos;
    }

    public List<String> getStatusCheckList() {
        return statusCheckList;
    }

    public void setStatusCheckList(List<String> statusCheckList) {
        this.statusCheckList = statusCheckList;
    }

    public String getSuccessSignCount() {
        return successSignCount;
    }

    public void setSuccessSignCount(String successSignCount) {
        this.successSignCount = successSignCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUnconfirmMeetingCount() {
        return unconfirmMeetingCount;
    }

    public void setUnconfirmMeetingCount(String unconfirmMeetingCount) {
        this.unconfirmMeetingCount = unconfirmMeetingCount;
    }

    public String getWaitCheckTicketCount() {
        return waitCheckTicketCount;
    }

    public void setWaitCheckTicketCount(String waitCheckTicketCount) {
        this.waitCheckTicketCount = waitCheckTicketCount;
    }

    public String getWaitPaymentCount() {
        return waitPaymentCount;
    }

    public void setWaitPaymentCount(String waitPaymentCount) {
        this.waitPaymentCount = waitPaymentCount;
    }

    public String getWaitReplyCount() {
        return waitReplyCount;
    }

    public void setWaitReplyCount(String waitReplyCount) {
        this.waitReplyCount = waitReplyCount;
    }
}
