/*
 * Collects the figures a meeting management home page shows for one meeting: setup flags,
 * authorization details, browse, share, income, sign-in and ticket counters, the refund list and a
 * draft copy. Every getter returns its field unchanged and every setter overwrites it with no
 * cross-checks, so pairs such as the sum and new counters stay consistent only if the code filling
 * the bean keeps them so. Unset int and double fields read as 0, and unset object fields read as
 * null.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class MeetManage implements Serializable{


    int contactNum;
    /**
     * 嘉宾确认数量
     */
    int confirmJoinMeetSum;
    /**
     * 是否有设置对接企业信息
     */
    int isSetCompany;
    /**
     * 是否设置了会议介绍信息
     */
    int isSetMeeting;
    /**
     * 是否设置了会议日程信息
     */
    int isSetSchedule;
    /**
     * 退款记录集合
     */
    List<Refund> refund;

    /**
     * 1是无限，0是有限制
     */
    String isInfinite;
    /**
     * 授权号码  ‘——’
     */
    String authorizationNumber;
    /**
     * 授权书多次
     */
    int authorizationManyNumber;

    /**
     * 会议信息完善程度(百分比)
     */
    int dataPerfect;

    /**
     * 草稿信息
     */
    MeetAllResponse draftsVo;
    /**
     * guestNums and parterNums are plain counts set from outside; nothing here ties them to the
     * length of any list.
     */
    int guestNums;

    int parterNums;

    /**
     * 授权书数量  小于零表示没有上传授权书数量
     */
    int isUploadFile;


    /**
     * 短信发送数量
     */
    int sendMsgYet;





    /**
     * 当前会议的主题
     */
    String theme;
    /**
     *开始时间
     */
    String beginTime;
    /**
     * 结束时间
     */
    String endTime;
    /**
     * 草稿：20，发布：21，已取消：22，已满员：23，已过期：24
     */
    String status;

    /**
     * 会议管理首页 浏览量  总浏览量
     */
    int browseSum;
    /**
     * 新增浏览量
     */
    int browseNew;
    /**
     * 转发量   总转发量
     */
    int shareSum;
    /**
     * 新增转发量
     */
    int shareNew;

    /**
     * (累计) 收到  总金额
     */
    double incomeSum;
    /**
     * 新增金额
     */
    double incomeNew;

    /**
     * 签到总量
     */
    int signSum;

    /**
     * 普通剩余
     */
    int restNormalTicket;

    /**
     * 邀请剩余
     */
    int restInviteTicket;

    /**
     * 邀请数
     */
    int inviteSum;
    /**
     * 判断短信是否发送成功
     */
    int isSendMsg;

    public int getContactNum() {
        return contactNum;
    }

    public void setContactNum(int contactNum) {
        this.contactNum = contactNum;
    }

    public int getConfirmJoinMeetSum() {
        return confirmJoinMeetSum;
    }

    public void setConfirmJoinMeetSum(int confirmJoinMeetSum) {
        this.confirmJoinMeetSum = confirmJoinMeetSum;
    }

    /**
     * isSetCompany, isSetMeeting and isSetSchedule are ints rather than booleans, so their meaning
     * depends on the values the filling code uses; an unset flag reads 0.
     */
    public int getIsSetCompany() {
        return isSetCompany;
    }

    public void setIsSetCompany(int isSetCompany) {
        this.isSetCompany = isSetCompany;
    }

    public int getIsSetMeeting() {
        return isSetMeeting;
    }

    public void setIsSetMeeting(int isSetMeeting) {
        this.isSetMeeting = isSetMeeting;
    }

    public int getIsSetSchedule() {
        return isSetSchedule;
    }

    public void setIsSetSchedule(int isSetSchedule) {
        this.isSetSchedule = isSetSchedule;
    }

    public int getGuestNums() {
        return guestNums;
    }

    public void setGuestNums(int guestNums) {
        this.guestNums = guestNums;
    }

    public int getParterNums() {
        return parterNums;
    }

    public void setParterNums(int parterNums) {
        this.parterNums = parterNums;
    }

    /**
     * Test for a value below zero rather than for zero, because a field that was never set reads
     * 0, not a negative number.
     */
    public int getIsUploadFile() {
        return isUploadFile;
    }

    public void setIsUploadFile(int isUploadFile) {
        this.isUploadFile = isUploadFile;
    }

    public int getAuthorizationManyNumber() {
        return authorizationManyNumber;
    }

    public void setAuthorizationManyNumber(int authorizationManyNumber) {
        this.authorizationManyNumber = authorizationManyNumber;
    }

    /**
     * Serializing this bean also serializes the draft MeetAllResponse, which works only if that
     * type is serializable as well.
     */
    public MeetAllResponse getDraftsVo() {
        return draftsVo;
    }

    public void setDraftsVo(MeetAllResponse draftsVo) {
        this.draftsVo = draftsVo;
    }

    /**
     * Holds a percentage as a whole number, for example 75 for three quarters complete; nothing
     * here clamps it to the range 0 to 100.
     */
    public int getDataPerfect() {
        return dataPerfect;
    }

    public void setDataPerfect(int dataPerfect) {
        this.dataPerfect = dataPerfect;
    }

    /**
     * The value is text, so compare it with "1" or "0" using equals; null means it was never set.
     */
    public String getIsInfinite() {
        return isInfinite;
    }

    public void setIsInfinite(String isInfinite) {
        this.isInfinite = isInfinite;
    }

    public String getAuthorizationNumber() {
        return authorizationNumber;
    }

    public void setAuthorizationNumber(String authorizationNumber) {
        this.authorizationNumber = authorizationNumber;
    }

    public int getSendMsgYet() {
        return sendMsgYet;
    }

    public void setSendMsgYet(int sendMsgYet) {
        this.sendMsgYet = sendMsgYet;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Status codes are strings such as "21", so compare them with equals, since == on strings
     * tests identity; expect null before the setter runs.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBrowseSum() {
        return browseSum;
    }

    public void setBrowseSum(int browseSum) {
        this.browseSum = browseSum;
    }

    public int getBrowseNew() {
        return browseNew;
    }

    public void setBrowseNew(int browseNew) {
        this.browseNew = browseNew;
    }

    public int getShareSum() {
        return shareSum;
    }

    public void setShareSum(int shareSum) {
        this.shareSum = shareSum;
    }

    public int getShareNew() {
        return shareNew;
    }

    public void setShareNew(int shareNew) {
        this.shareNew = shareNew;
    }

    /**
     * Income totals use double, so 0.1 plus 0.2 gives 0.30000000000000004; round before showing or
     * comparing amounts.
     */
    public double getIncomeSum() {
        return incomeSum;
    }

    public void setIncomeSum(double incomeSum) {
        this.incomeSum = incomeSum;
    }

    public double getIncomeNew() {
        return incomeNew;
    }

    public void setIncomeNew(double incomeNew) {
        this.incomeNew = incomeNew;
    }

    public int getSignSum() {
        return signSum;
    }

    public void setSignSum(int signSum) {
        this.signSum = signSum;
    }

    public int getRestNormalTicket() {
        return restNormalTicket;
    }

    public void setRestNormalTicket(int restNormalTicket) {
        this.restNormalTicket = restNormalTicket;
    }

    public int getInviteSum() {
        return inviteSum;
    }

    public void setInviteSum(int inviteSum) {
        this.inviteSum = inviteSum;
    }

    public int getRestInviteTicket() {
        return restInviteTicket;
    }

    public void setRestInviteTicket(int restInviteTicket) {
        this.restInviteTicket = restInviteTicket;
    }

    /**
     * Returns the stored list itself, so adding or removing refunds through it changes this bean;
     * it is null until set.
     */
    public List<Refund> getRefund() {
        return refund;
    }

    public void setRefund(List<Refund> refund) {
        this.refund = refund;
    }

    /**
     * This flag reports whether sending succeeded, and it is separate from sendMsgYet, which holds
     * a count of messages sent.
     */
    public int getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(int isSendMsg) {
        this.isSendMsg = isSendMsg;
    }
}
