/*
 * Gathers what a meeting detail view needs into one serializable object: sign-in and browse
 * counts, authorization audit status and messages, the comment summary, the order person list,
 * flags such as isManager, canComment and isCollection, tickets bought, a ticket label, an icon
 * code list, user meeting info and a draft copy. Fields and their accessors are declared in
 * interleaved pairs, and every accessor reads or writes one field with no logic. Flags are ints
 * where 1 means yes and 0 means no, and an int left unset reads 0, which therefore also means no.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and copies serialized earlier then fail to read back.
 */
public class MeetingDetailsShow  implements Serializable{

    /**
     * 签到量
     */
    int signNum;
    /**
     * 总浏览量
     */
    int totalBrowseNum;
    /**
     * 今日新增浏览量
     */
    int todayBrowseNum;


    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    /**
     * totalBrowseNum and todayBrowseNum are separate counts; nothing here checks that the day's
     * count stays within the total.
     */
    public int getTotalBrowseNum() {
        return totalBrowseNum;
    }

    public void setTotalBrowseNum(int totalBrowseNum) {
        this.totalBrowseNum = totalBrowseNum;
    }

    public int getTodayBrowseNum() {
        return todayBrowseNum;
    }

    public void setTodayBrowseNum(int todayBrowseNum) {
        this.todayBrowseNum = todayBrowseNum;
    }

    /**
     * 授权书处理进度提示信息
     */
    String authorizerStatusPlus;

    public String getAuthorizerStatusPlus() {
        return authorizerStatusPlus;
    }

    public void setAuthorizerStatusPlus(String authorizerStatusPlus) {
        this.authorizerStatusPlus = authorizerStatusPlus;
    }

    /**
     * 评论量展示
     */
    MeetingCommentShow meetingCommentShow;

    /**
     * 评论量展示
     * @return
     */
    public MeetingCommentShow getMeetingCommentShow() {
        return meetingCommentShow;
    }

    /**
     * 评论量展示
     * @param meetingCommentShow
     */
    public void setMeetingCommentShow(MeetingCommentShow meetingCommentShow) {
        this.meetingCommentShow = meetingCommentShow;
    }

    /**
     * 订单人员情况展示
     */
    OrderPersonList orderPersonList;

    public OrderPersonList getOrderPersonList() {
        return orderPersonList;
    }

    public void setOrderPersonList(OrderPersonList orderPersonList) {
        this.orderPersonList = orderPersonList;
    }

    /**
     * 授权审核状态
     */
    int auditStatus;

    /**
     * 授权审核状态
     * @return
     */
    public int getAuditStatus() {
        // auditStatus is a numeric code, while authorizerStatus and authorizerStatusPlus hold
        // text; all three are set separately, and nothing here keeps them in sync.
        return auditStatus;
    }

    /**
     * 授权审核状态
     * @param auditStatus
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * 授权审核状态信息
     */
    String authorizerStatus;
    /**
     * 授权审核状态信息
     * @return
     */
    public String getAuthorizerStatus() {
        return authorizerStatus;
    }

    /**
     * 授权审核状态信息
     * @param authorizerStatus
     */
    public void setAuthorizerStatus(String authorizerStatus) {
        this.authorizerStatus = authorizerStatus;
    }

    /**
     * 是否是后台管理员参会
     * 0：不是   1：是
     */
    int isManager;

    /**
     * 是否是后台管理员参会
     * 0：不是   1：是
     * @return
     */
    public int getIsManager() {
        return isManager;
    }

    /**
     * 是否是后台管理员参会
     * 0：不是   1：是
     * @param isManager
     */
    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    /**
     * 是否能评论：就是否有购票评论权限
     *  （1:有 0:无）
     */
    int canComment;
    /**
     * 是否能评论：就是否有购票评论权限  （1:有 0:无）
     * @return
     */
    public int getCanComment() {
        // An unset value reads 0, so a bean whose setter never ran reports no comment right.
        return canComment;
    }

    /**
     * 是否能评论：就是否有购票评论权限
     * 1,评论权限，（1:有    0:无）
     * @param canComment
     */
    public void setCanComment(int canComment) {
        this.canComment = canComment;
    }

    /**
     * 已经购买票的数量
     */
    int buyNum;
    /**
     * 已经购买票的数量
     * @return
     */
    public int getBuyNum() {
        return buyNum;
    }

    /**
     * 已经购买票的数量
     * @param buyNum
     */
    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * 购票标签
     */
    String ticketLabel;

    /**
     * 购票标签
     * @return
     */
    public String getTicketLabel() {
        return ticketLabel;
    }

    /**
     * 购票标签
     * @param ticketLabel
     */
    public void setTicketLabel(String ticketLabel) {
        this.ticketLabel = ticketLabel;
    }

    /**
     * 是否是已被收藏 0：否    1：是
     */
    int isCollection;
    /**
     * 是否是已被收藏 0：否    1：是
     * @return
     */
    public int getIsCollection() {
        return isCollection;
    }

    /**
     * 是否是已被收藏 0：否    1：是
     * @param isCollection
     */
    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * 会议详情图标集合
     */
    List<Integer> idens;

    /**
     * 会议详情图标集合
     * @return
     */
    public List<Integer> getIdens() {
        // Each element is a boxed Integer, so unboxing a null element into an int throws
        // NullPointerException; the list itself is null until set.
        return idens;
    }

    /**
     * 会议详情图标集合
     * @param idens
     */
    public void setIdens(List<Integer> idens) {
        this.idens = idens;
    }

    /**
     * Stored and returned as the same reference, and null until setUserMeetingInfo runs.
     */
    UserMeetingInfo userMeetingInfo;

    public UserMeetingInfo getUserMeetingInfo() {
        return userMeetingInfo;
    }

    public void setUserMeetingInfo(UserMeetingInfo userMeetingInfo) {
        this.userMeetingInfo = userMeetingInfo;
    }

    /**
     * 草稿信息
     */

    MeetAllResponse draftsVo;


    /**
     * 草稿信息
     * @return
     */
    public MeetAllResponse getDraftsVo() {
        // The draft MeetAllResponse is part of this bean's serialized form, so serialization works
        // only when that object is serializable as well.
        return draftsVo;
    }

    /**
     * 草稿信息
     * @param draftsVo
     */
    public void setDraftsVo(MeetAllResponse draftsVo) {
        this.draftsVo = draftsVo;
    }
}
