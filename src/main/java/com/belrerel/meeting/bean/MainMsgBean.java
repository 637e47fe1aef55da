/*
 * Mutable holder for one message-list entry; its fields are private and reached only through
 * getters and setters that store and return values unchanged. Times, the room price and the
 * sales-manager entry are Strings, while counts and the isHaveNew indicators are ints, so no
 * parsing or date handling happens here. Unset Strings read back as null and unset ints as 0, and
 * a 0 cannot be told apart from a real zero.
 */
package com.belrerel.meeting.bean;

/**
 * 消息列表
 */

public class MainMsgBean {
    private String id;
    private String funCode;//功能编号
    private String skipPosition;//跳转位置
    private String pkMsgId;
    private String title;//消息标题
    /**
     * The time fields are separate Strings with no ordering check, so a cancelTime or updateTime
     * earlier than createTime is stored as given.
     */
    private String createTime;//消息创建时间
    private String notifyTime;//推送通知时间
    private String cancelTime;//取消操作时间
    private String updateTime;//更新时间
    /**
     * Kept as text like the other times, so any countdown built on it must parse it first.
     */
    private String leftTime;
    /**
     * Counts are plain ints with no lower bound, so a negative value is stored as given.
     */
    private int commentNums;//评论总数
    private String meetBeginAndEndTime;//会议起止时间
    private String holdCompany;//主办单位
    private String meetCreateUserName;//创建者昵称
    private int applyNums;//申请人数
    private int totalBrowseNums;//浏览总人数
    /**
     * The room count is an int but the price is a String, so amounts are neither rounded nor
     * validated here and must be converted before any sum.
     */
    private int meetRooms;//会议室的间数
    private String meetRoomPrice;//会议室金额
    /**
     * Stored as one String; any structure inside it must be parsed by whoever reads it.
     */
    private String saleManager;//销售经理信息
    private String verifyTime;//认证时间
    /**
     * A String, so a success check compares text rather than a boolean.
     */
    private String verifyResult;//认证结果
    private String newFunctionDescription;//新功能介绍
    private String longCode;
    private String expireTime;//过期时间
    /**
     * These indicators are ints rather than booleans, so any value, including unexpected ones,
     * passes through unchanged, and an unset flag reads as 0.
     */
    private int isHaveNewSign;//是否有新签到
    private int isHaveNewComment;//是否有新评论
    private int isHaveNewApply;//是否有新申请
    private int signNums;//签到人数
    private int shareSum;//分享总数
    private int inviteNums;//邀请人数
    private int isJoinedMeet;//是否加入过会
    private String updateType;//更新类型

    public String getSkipPosition() {
        return skipPosition;
    }

    public void setSkipPosition(String skipPosition) {
        this.skipPosition = skipPosition;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public int getIsHaveNewSign() {
        return isHaveNewSign;
    }

    public void setIsHaveNewSign(int isHaveNewSign) {
        this.isHaveNewSign = isHaveNewSign;
    }

    public int getIsHaveNewComment() {
        return isHaveNewComment;
    }

    public void setIsHaveNewComment(int isHaveNewComment) {
        this.isHaveNewComment = isHaveNewComment;
    }

    public int getIsHaveNewApply() {
        return isHaveNewApply;
    }

    public void setIsHaveNewApply(int isHaveNewApply) {
        this.isHaveNewApply = isHaveNewApply;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    /**
     * id and pkMsgId are separate fields; neither getter falls back to the other when one is null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFunCode() {
        return funCode;
    }

    public void setFunCode(String funCode) {
        this.funCode = funCode;
    }

    public String getPkMsgId() {
        return pkMsgId;
    }

    public void setPkMsgId(String pkMsgId) {
        this.pkMsgId = pkMsgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public int getCommentNums() {
        return commentNums;
    }

    /**
     * No range check: whatever int is passed, negative or not, replaces the count.
     */
    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public String getMeetBeginAndEndTime() {
        return meetBeginAndEndTime;
    }

    public void setMeetBeginAndEndTime(String meetBeginAndEndTime) {
        this.meetBeginAndEndTime = meetBeginAndEndTime;
    }

    public String getHoldCompany() {
        return holdCompany;
    }

    public void setHoldCompany(String holdCompany) {
        this.holdCompany = holdCompany;
    }

    public String getMeetCreateUserName() {
        return meetCreateUserName;
    }

    public void setMeetCreateUserName(String meetCreateUserName) {
        this.meetCreateUserName = meetCreateUserName;
    }

    public int getApplyNums() {
        return applyNums;
    }

    public void setApplyNums(int applyNums) {
        this.applyNums = applyNums;
    }

    public int getTotalBrowseNums() {
        return totalBrowseNums;
    }

    public void setTotalBrowseNums(int totalBrowseNums) {
        this.totalBrowseNums = totalBrowseNums;
    }

    public int getMeetRooms() {
        return meetRooms;
    }

    public void setMeetRooms(int meetRooms) {
        this.meetRooms = meetRooms;
    }

    public String getMeetRoomPrice() {
        return meetRoomPrice;
    }

    public void setMeetRoomPrice(String meetRoomPrice) {
        this.meetRoomPrice = meetRoomPrice;
    }

    public String getSaleManager() {
        return saleManager;
    }

    public void setSaleManager(String saleManager) {
        this.saleManager = saleManager;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    public String getNewFunctionDescription() {
        return newFunctionDescription;
    }

    public void setNewFunctionDescription(String newFunctionDescription) {
        this.newFunctionDescription = newFunctionDescription;
    }

    public int getSignNums() {
        return signNums;
    }

    public void setSignNums(int signNums) {
        this.signNums = signNums;
    }

    public int getShareSum() {
        return shareSum;
    }

    public void setShareSum(int shareSum) {
        this.shareSum = shareSum;
    }

    public int getInviteNums() {
        return inviteNums;
    }

    public void setInviteNums(int inviteNums) {
        this.inviteNums = inviteNums;
    }
}
