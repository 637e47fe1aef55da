/*
 * Carries one record's data as a plain serializable bean: a private field per value, a getter that
 * returns it and a setter that overwrites it, with no validation, conversion or other logic
 * between them. Values pass through unchanged, so whatever a caller stores is exactly what the
 * next getter hands back. No accessor depends on another and there is no required order of calls.
 * A field that was never set reads as null for the reference types and as 0 for the int fields.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;

/**
 * Java serialization writes every field here because none is transient, so any value held in an
 * Object-typed field must itself be serializable when the bean is written, or writing throws
 * NotSerializableException. With no serialVersionUID declared, the runtime derives one from the
 * class shape, so adding, removing or retyping a field makes previously serialized instances
 * unreadable.
 */
public class Addenterprise implements Serializable {

        private String id;
        /**
         * Typed as Object, so this and the other Object fields accept a value of any class with no
         * compile-time check; callers must cast what the getter returns to whatever type they
         * stored.
         */
        private Object previewClick;
        private Object holder;
        private Object operator;
        private Object guiding;
        /**
         * Times are kept as raw strings; nothing in this class parses or checks their format, so
         * an empty or unparseable value is stored exactly as given.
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
        private Object longitude;
        private Object latitude;
        private String theme;
        /**
         * Primitive int, so an unset value reads as 0 rather than null, unlike the neighbouring
         * Object and String fields; a caller cannot tell "never set" from an explicit 0.
         */
        private int drafts;
        /**
         * draftsTime and drafts_time are two separate fields with their own accessors; setting one
         * leaves the other untouched, so a value assigned through one name is never visible
         * through the other.
         */
        private Object draftsTime;
        private Object drafts_time;
        private Object isSendMsg;
        /**
         * Held as Object, so whatever collection or value is assigned is stored by reference; the
         * getter hands back that same instance, and changes made through it are seen by every
         * holder.
         */
        private Object meetingFileList;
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
         * auditStatus and status are distinct String fields; nothing here ties one to the other,
         * so each must be set on its own.
         */
        private String auditStatus;
        private Object auditPerson;
        private Object auditRemark;
        private Object changeAddressState;
        private Object auditTime;
        private String publishTime;
        private Object isPreview;
        private Object shareImageUrl;
        private Object creater;
        /**
         * Another int that defaults to 0 when never assigned; nothing here restricts it to a
         * range, so any int, including a negative one, is stored.
         */
        private int mdType;
        private String terminal;
        /**
         * Held as an int, not a boolean, so the setter accepts any int value, not only 0 and 1.
         */
        private int isDel;
        /**
         * An int with no overflow or negativity guard; the setter stores any value passed in, and
         * any counting up is left to callers.
         */
        private int brownNum;

        /**
         * id is a String while meetingId further down is an Object; the two are separate fields
         * with no link between them.
         */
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

        /**
         * Returns only the draftsTime field; the drafts_time value is read through getDrafts_time
         * further down.
         */
        public Object getDraftsTime() {
            return draftsTime;
        }

        public void setDraftsTime(Object draftsTime) {
            this.draftsTime = draftsTime;
        }

        public Object getDrafts_time() {
            return drafts_time;
        }

        /**
         * Writes only drafts_time; draftsTime keeps its previous value, for example null if only
         * this setter was ever called.
         */
        public void setDrafts_time(Object drafts_time) {
            this.drafts_time = drafts_time;
        }

        public Object getIsSendMsg() {
            return isSendMsg;
        }

        public void setIsSendMsg(Object isSendMsg) {
            this.isSendMsg = isSendMsg;
        }

        public Object getMeetingFileList() {
            return meetingFileList;
        }

        /**
         * Stores the given reference itself without copying, so later changes the caller makes to
         * that object show up here too.
         */
        public void setMeetingFileList(Object meetingFileList) {
            this.meetingFileList = meetingFileList;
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

        /**
         * mdId is an Object here while Invitation's mdId is a String, so a value moved from one to
         * the other needs a cast or conversion.
         */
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

        /**
         * Accepts any Object, not only a string, so nothing here guarantees the stored value is
         * text.
         */
        public void setShareImageUrl(Object shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public Object getCreater() {
            return creater;
        }

        public void setCreater(Object creater) {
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
}
