/*
 * Holds one meeting record as plain fields with get/set pairs, plus two nested static types: one
 * for the creater person and one for each entry of the attached file list. No method computes or
 * checks anything. Each getter returns its field as stored, and each setter overwrites it, so a
 * read gives the last value set or the field's default. Any order of calls works. Many fields are
 * typed Object, so readers must test and cast the runtime type themselves.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity;

import com.belrerel.meeting.bean.BaseBean;

import java.util.List;

/**
 * Defines no equals, hashCode, toString, validation or synchronization of its own. An instance
 * shared across threads needs outside coordination, and any setter can be called at any time to
 * replace a field.
 */
public class MeetDetial extends BaseBean {

    /**
     * Reference fields start as null, so every String or Object getter can return null until its
     * setter has run.
     */
    private String id;
    /**
     * Object-typed fields take any value with no type check. A caller that casts, for example
     * (String) getPreviewClick(), gets a ClassCastException at the cast if something else was
     * stored, so test with instanceof first.
     */
    private Object previewClick;
    private Object holder;
    private Object operator;
    private Object guiding;
    /**
     * beginTime and endTime are kept as raw text. Nothing here parses them or checks that the end
     * comes after the begin, so "b" before "a" is stored as readily as a valid range.
     */
    private String beginTime;
    private String endTime;
    private String address;
    private String createTime;
    private Object meetingId;
    private String createPerson;
    private Object meetingName;
    private String status;
    private Object meetingPic;
    private Object meetingVedio;
    /**
     * longitude and latitude are untyped and have no range check. A Number and a String holding
     * the same digits are different objects, and the caller must convert either one before doing
     * arithmetic.
     */
    private Object longitude;
    private Object latitude;
    private String theme;
    /**
     * As a primitive int this defaults to 0, so an unset value and an explicit 0 read back the
     * same.
     */
    private int drafts;
    /**
     * draftsTime and drafts_time are independent fields with their own accessors. Setting one
     * leaves the other unchanged, so a reader gets only what was stored under the exact name it
     * asks for.
     */
    private Object draftsTime;
    private Object drafts_time;
    private Object isSendMsg;
    private Object cover;
    private Object statusTag;
    private Object tags;
    private Object industryTags;
    private Object typeTags;
    private Object allTags;
    private Object companyName;
    private Object mdId;
    private Object email;
    private Object companyRole;
    private Object companyRoleName;
    /**
     * auditStatus and status are separate Strings, and neither setter touches the other, so they
     * can disagree.
     */
    private String auditStatus;
    private Object auditPerson;
    private Object auditRemark;
    private Object changeAddressState;
    private Object auditTime;
    private String publishTime;
    private Object isPreview;
    private Object shareImageUrl;
    /**
     * Holds a reference to a nested CreaterBean that can be null. A chained call such as
     * getCreater().getName() throws NullPointerException when no creater was set.
     */
    private CreaterBean creater;
    /**
     * mdType, isDel, brownNum and confirmNum are primitive ints that read 0 until set. They cannot
     * signal an absent value, and each tops out at 2147483647.
     */
    private int mdType;
    private String terminal;
    private int isDel;
    private int brownNum;
    private int confirmNum;
    /**
     * Not derived from beginTime or endTime here. Changing either time leaves this text as it was
     * until setMeetTimeText is called.
     */
    private String meetTimeText;
    /**
     * May be null as well as empty, so callers that iterate should test for null first.
     */
    private List<MeetingFileListBean> meetingFileList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getPreviewClick() {
        return previewClick;
    }

    public void setPreviewClick(Object previewClick) {
        this.previewClick = previewClick;
    }

    public Object getHolder() {
        return holder;
    }

    public void setHolder(Object holder) {
        this.holder = holder;
    }

    public Object getOperator() {
        return operator;
    }

    public void setOperator(Object operator) {
        this.operator = operator;
    }

    public Object getGuiding() {
        return guiding;
    }

    public void setGuiding(Object guiding) {
        this.guiding = guiding;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(Object meetingId) {
        this.meetingId = meetingId;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public Object getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(Object meetingName) {
        this.meetingName = meetingName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getMeetingPic() {
        return meetingPic;
    }

    public void setMeetingPic(Object meetingPic) {
        this.meetingPic = meetingPic;
    }

    public Object getMeetingVedio() {
        return meetingVedio;
    }

    public void setMeetingVedio(Object meetingVedio) {
        this.meetingVedio = meetingVedio;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getDrafts() {
        return drafts;
    }

    public void setDrafts(int drafts) {
        this.drafts = drafts;
    }

    public Object getDraftsTime() {
        return draftsTime;
    }

    public void setDraftsTime(Object draftsTime) {
        this.draftsTime = draftsTime;
    }

    public Object getDrafts_time() {
        return drafts_time;
    }

    public void setDrafts_time(Object drafts_time) {
        this.drafts_time = drafts_time;
    }

    public Object getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(Object isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public Object getCover() {
        return cover;
    }

    public void setCover(Object cover) {
        this.cover = cover;
    }

    public Object getStatusTag() {
        return statusTag;
    }

    public void setStatusTag(Object statusTag) {
        this.statusTag = statusTag;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public Object getIndustryTags() {
        return industryTags;
    }

    public void setIndustryTags(Object industryTags) {
        this.industryTags = industryTags;
    }

    public Object getTypeTags() {
        return typeTags;
    }

    public void setTypeTags(Object typeTags) {
        this.typeTags = typeTags;
    }

    public Object getAllTags() {
        return allTags;
    }

    public void setAllTags(Object allTags) {
        this.allTags = allTags;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getMdId() {
        return mdId;
    }

    public void setMdId(Object mdId) {
        this.mdId = mdId;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getCompanyRole() {
        return companyRole;
    }

    public void setCompanyRole(Object companyRole) {
        this.companyRole = companyRole;
    }

    public Object getCompanyRoleName() {
        return companyRoleName;
    }

    public void setCompanyRoleName(Object companyRoleName) {
        this.companyRoleName = companyRoleName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Object getAuditPerson() {
        return auditPerson;
    }

    public void setAuditPerson(Object auditPerson) {
        this.auditPerson = auditPerson;
    }

    public Object getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(Object auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Object getChangeAddressState() {
        return changeAddressState;
    }

    public void setChangeAddressState(Object changeAddressState) {
        this.changeAddressState = changeAddressState;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public Object getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(Object isPreview) {
        this.isPreview = isPreview;
    }

    public Object getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(Object shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public CreaterBean getCreater() {
        return creater;
    }

    /**
     * Stores the given reference, not a copy. Changing that CreaterBean afterwards changes what
     * getCreater returns, and one instance can end up shared by several meetings.
     */
    public void setCreater(CreaterBean creater) {
        this.creater = creater;
    }

    public int getMdType() {
        return mdType;
    }

    public void setMdType(int mdType) {
        this.mdType = mdType;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getBrownNum() {
        return brownNum;
    }

    public void setBrownNum(int brownNum) {
        this.brownNum = brownNum;
    }

    public int getConfirmNum() {
        return confirmNum;
    }

    public void setConfirmNum(int confirmNum) {
        this.confirmNum = confirmNum;
    }

    public String getMeetTimeText() {
        return meetTimeText;
    }

    public void setMeetTimeText(String meetTimeText) {
        this.meetTimeText = meetTimeText;
    }

    /**
     * Returns the held list itself. Adding or removing through the returned reference changes this
     * object's contents with no setter call.
     */
    public List<MeetingFileListBean> getMeetingFileList() {
        return meetingFileList;
    }

    /**
     * Keeps the caller's list reference as is, null included. Later changes the caller makes to
     * that list show through getMeetingFileList.
     */
    public void setMeetingFileList(List<MeetingFileListBean> meetingFileList) {
        this.meetingFileList = meetingFileList;
    }

    /**
     * A static nested class, so it can be built without an outer MeetDetial. It keeps no link back
     * to any meeting, and the only link runs from the meeting's creater field to this object.
     */
    public static class CreaterBean {

        private String id;
        private String mainPic;
        private Object email;
        private String mobile;
        private String name;
        private Object sex;
        private Object technical;
        private String createTime;
        private String updateTime;
        private Object company;
        /**
         * An int here, while the outer class's status is a String. Comparing the two needs an
         * explicit conversion, and an unset value reads 0 here but null there.
         */
        private int status;
        private Object equipType;
        private Object equipCode;
        private Object userDetail;
        /**
         * Primitive boolean, so it reads false until set, and false cannot be told apart from
         * never set.
         */
        private boolean pwdStatus;
        private Object idens;
        private Object isFreeze;
        private Object isOfficial;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getTechnical() {
            return technical;
        }

        public void setTechnical(Object technical) {
            this.technical = technical;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCompany() {
            return company;
        }

        public void setCompany(Object company) {
            this.company = company;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getEquipType() {
            return equipType;
        }

        public void setEquipType(Object equipType) {
            this.equipType = equipType;
        }

        public Object getEquipCode() {
            return equipCode;
        }

        public void setEquipCode(Object equipCode) {
            this.equipCode = equipCode;
        }

        public Object getUserDetail() {
            return userDetail;
        }

        public void setUserDetail(Object userDetail) {
            this.userDetail = userDetail;
        }

        /**
         * Uses the "is" prefix that the JavaBeans convention allows for boolean getters. Tools
         * that follow the convention map it to the property name pwdStatus.
         */
        public boolean isPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(boolean pwdStatus) {
            this.pwdStatus = pwdStatus;
        }

        public Object getIdens() {
            return idens;
        }

        public void setIdens(Object idens) {
            this.idens = idens;
        }

        public Object getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(Object isFreeze) {
            this.isFreeze = isFreeze;
        }

        public Object getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(Object isOfficial) {
            this.isOfficial = isOfficial;
        }
    }

    /**
     * A static nested holder for one attached file entry in the meeting's file list. Like the
     * other holders, it only stores what its setters were given.
     */
    public static class MeetingFileListBean {

        private String id;
        private Object fileId;
        /**
         * Typed String, while fileUrlMiddle and fileUrlSmall are untyped Objects, so only this one
         * can be used as text without a cast.
         */
        private String fileUrl;
        private Object fileUrlMiddle;
        private Object fileUrlSmall;
        /**
         * Declared String here but Object on the outer class. Equality across the two needs a
         * conversion, for example an outer mdId holding Integer 5 and this field holding "5" are
         * not equal under equals.
         */
        private String mdId;
        /**
         * bucketName is a String and objectKey is untyped. Nothing here combines them with fileUrl
         * or checks that they agree.
         */
        private String bucketName;
        private Object objectKey;
        private String createTime;
        private String createUser;
        /**
         * belong and fileType are int codes whose meanings are not defined in this class. Both
         * read 0 until set, so 0 cannot mark a missing value.
         */
        private int belong;
        private int fileType;
        private Object sourceName;
        /**
         * A 32-bit int that holds at most 2147483647. A count above that cannot be stored and
         * would have to wrap or be cut off by whoever converts it before calling setSize.
         */
        private int size;
        /**
         * Starts at 0. Nothing here increments it, so the value changes only when setClickNum is
         * called with a new number.
         */
        private int clickNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public Object getFileUrlMiddle() {
            return fileUrlMiddle;
        }

        public void setFileUrlMiddle(Object fileUrlMiddle) {
            this.fileUrlMiddle = fileUrlMiddle;
        }

        public Object getFileUrlSmall() {
            return fileUrlSmall;
        }

        public void setFileUrlSmall(Object fileUrlSmall) {
            this.fileUrlSmall = fileUrlSmall;
        }

        public String getMdId() {
            return mdId;
        }

        public void setMdId(String mdId) {
            this.mdId = mdId;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public Object getObjectKey() {
            return objectKey;
        }

        public void setObjectKey(Object objectKey) {
            this.objectKey = objectKey;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public int getBelong() {
            return belong;
        }

        public void setBelong(int belong) {
            this.belong = belong;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public Object getSourceName() {
            return sourceName;
        }

        public void setSourceName(Object sourceName) {
            this.sourceName = sourceName;
        }

        /**
         * Returns the stored int unchanged, with no unit conversion.
         */
        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Returns the last value passed to setClickNum, or 0 if it was never called.
         */
        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }
    }
}
