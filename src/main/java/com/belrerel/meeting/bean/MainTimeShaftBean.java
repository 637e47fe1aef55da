/*
 * Mutable holder for one timeline entry, with package-private fields for place, times, status text
 * and a set of counters, plus getters and setters that assign and return values unchanged. Begin
 * and end times, year and month are Strings, so ordering or grouping by date needs parsing. The
 * counters are ints except reserveNum, which is a double. Unset fields read back as null or 0.
 */
package com.belrerel.meeting.bean;

/**
 * 主页时间轴数据
 */

public class MainTimeShaftBean {
    String address;// 地区
    /**
     * Counts are plain ints with no bounds, so a negative value is stored as given, and no value
     * above Integer.MAX_VALUE can be held.
     */
    int attachNum;//附件数量
    int audioNum;//音频数量
    String beginTime;//会议开始时间
    int browseNum;//浏览数
    int commentNum;//评论数
    String detailType;
    /**
     * Kept separately from beginTime with no ordering check, so an end earlier than the start is
     * stored unchanged.
     */
    String endTime;
    String fromType;
    String id;
    String initiator;
    int joinNum;//参加人数
    int meetingRoomNum;//会议室数量
    String orderNumber;
    int pictureNum;
    /**
     * The only double among the counters, so it keeps fractional values. Comparing it with ==
     * against a computed result can fail through floating-point rounding.
     */
    double reserveNum;
    String salesContact;
    int signNum;
    String sponsor;
    /**
     * status and statusTag are independent Strings, and nothing here derives one from the other.
     */
    String status;
    String statusTag;
    String theme;//会议主题
    String timeVo;
    int transactionNum;
    int videoNum;
    /**
     * year and month are set separately from beginTime, so they can disagree with it. Both are
     * text, so "3" and "03" are different values.
     */
    String year;//年
    String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeVo() {
        return timeVo;
    }

    public void setTimeVo(String timeVo) {
        this.timeVo = timeVo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAttachNum() {
        return attachNum;
    }

    public void setAttachNum(int attachNum) {
        this.attachNum = attachNum;
    }

    public int getAudioNum() {
        return audioNum;
    }

    public void setAudioNum(int audioNum) {
        this.audioNum = audioNum;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getMeetingRoomNum() {
        return meetingRoomNum;
    }

    public void setMeetingRoomNum(int meetingRoomNum) {
        this.meetingRoomNum = meetingRoomNum;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getPictureNum() {
        return pictureNum;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }

    public double getReserveNum() {
        return reserveNum;
    }

    /**
     * Accepts any double, including NaN or infinity, with no range check.
     */
    public void setReserveNum(double reserveNum) {
        this.reserveNum = reserveNum;
    }

    public String getSalesContact() {
        return salesContact;
    }

    public void setSalesContact(String salesContact) {
        this.salesContact = salesContact;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getStatusTag() {
        return statusTag;
    }

    public void setStatusTag(String statusTag) {
        this.statusTag = statusTag;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(int transactionNum) {
        this.transactionNum = transactionNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }
}
