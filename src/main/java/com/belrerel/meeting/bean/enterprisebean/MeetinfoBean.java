/*
 * Holds one meeting record as plain mutable data, with two nested value types for the record's
 * creator and its attached files. Nothing here validates, converts or derives values: each setter
 * stores its argument as given, and each getter returns the stored reference. The outer bean
 * refers to one CreaterBean and a list of MeetingFileListBean. Its toString walks into both, so a
 * single call renders the whole tree. All three types implement Serializable, so the graph can be
 * written out together as long as every value placed in an Object-typed field is serializable too.
 */
package com.belrerel.meeting.bean.enterprisebean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize. There is no explicit constructor, so the implicit no-argument one leaves
 * references null and int fields 0 until setters run.
 */
public class MeetinfoBean implements Serializable{

    private String id;
    /**
     * Fields typed Object accept any value and nothing here checks them. Readers must test the
     * runtime type with instanceof before casting. A value that is not Serializable makes
     * serializing the whole bean throw NotSerializableException.
     */
    private Object previewClick;
    private Object holder;
    private Object operator;
    private Object guiding;
    /**
     * Times are kept as Strings with no parsing or format check. Comparing beginTime with endTime,
     * or sorting by createTime, needs the caller to parse them first. Plain string order matches
     * time order only when every value uses the same fixed-width, most-significant-first format.
     */
    private String beginTime;
    private String endTime;
    private String address;
    private String createTime;
    /**
     * id (String) and meetingId (Object) are separate fields, and nothing here links them or
     * checks that they match.
     */
    private Object meetingId;
    private String createPerson;
    private Object meetingName;
    /**
     * status and auditStatus are free Strings with no allowed-value check. Compare them with
     * equals, not ==, because values set by different code paths are usually distinct String
     * objects.
     */
    private String status;
    private Object meetingPic;
    private Object meetingVedio;
    /**
     * Coordinates are held as Object rather than as numbers, so they may be strings, numbers or
     * null. Convert them before any arithmetic.
     */
    private Object longitude;
    private Object latitude;
    private String theme;
    /**
     * drafts is a primitive int, so a value that was never set reads as 0 and cannot be told apart
     * from an explicit 0. The same holds for mdType below.
     */
    private int drafts;
    /**
     * draftsTime and drafts_time are two independent fields with their own accessors. Setting one
     * never updates the other, so code reading either must not assume they agree.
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
    private String auditStatus;
    private Object auditPerson;
    private Object auditRemark;
    private Object changeAddressState;
    private Object auditTime;
    private String publishTime;
    private Object isPreview;
    private Object shareImageUrl;
    /**
     * creater stays null until setCreater is called. In that case toString prints creater=null
     * instead of recursing into the nested bean.
     */
    private CreaterBean creater;
    private int mdType;
    /**
     * Stored as a String even though it is used for ordering. Sorting on the raw text puts "10"
     * before "9", so parse it to a number first when numeric order is wanted.
     */
    private String orderNum;//排序字段
    /**
     * This count is kept as a String and nothing here parses it. A null or non-numeric value
     * reaches callers unchanged, and Integer.parseInt then throws.
     */
    private String signNum;//报名人数


    /**
     * Builds one line by plain concatenation in a fixed field order, including fields declared
     * further down the class. String fields are quoted by pairing the opening quote at the end of
     * one literal with the closing quote at the start of the next. Other fields are printed bare.
     * Nulls print as null, so an unset id gives "MeetinfoBean{id='null', previewClick=null, ...".
     * Keep the quote pairing intact when adding a field.
     */
    @Override
    public String toString() {
        return "MeetinfoBean{" +
                "id='" + id +
                "', previewClick=" + previewClick +
                ", holder=" + holder +
                ", operator=" + operator +
                ", guiding=" + guiding +
                ", beginTime='" + beginTime +
                "', endTime='" + endTime +
                "', address='" + address +
                "', createTime='" + createTime +
                "', meetingId=" + meetingId +
                ", createPerson='" + createPerson +
                "', meetingName=" + meetingName +
                ", status='" + status +
                "', meetingPic=" + meetingPic +
                ", meetingVedio=" + meetingVedio +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", theme='" + theme +
                "', drafts=" + drafts +
                ", draftsTime=" + draftsTime +
                ", drafts_time=" + drafts_time +
                ", isSendMsg=" + isSendMsg +
                ", cover=" + cover +
                ", statusTag=" + statusTag +
                ", tags=" + tags +
                ", industryTags=" + industryTags +
                ", typeTags=" + typeTags +
                ", allTags=" + allTags +
                ", companyName=" + companyName +
                ", mdId=" + mdId +
                ", email=" + email +
                ", companyRole=" + companyRole +
                ", companyRoleName=" + companyRoleName +
                ", auditStatus='" + auditStatus +
                "', auditPerson=" + auditPerson +
                ", auditRemark=" + auditRemark +
                ", changeAddressState=" + changeAddressState +
                ", auditTime=" + auditTime +
                ", publishTime='" + publishTime +
                "', isPreview=" + isPreview +
                ", shareImageUrl=" + shareImageUrl +
                ", creater=" + creater +
                ", mdType=" + mdType +
                ", terminal='" + terminal +
                "', isDel=" + isDel +
                ", brownNum=" + brownNum +
                ", confirmNum=" + confirmNum +
                ", meetTimeText='" + meetTimeText +
                "', meetingFileList=" + meetingFileList +
                '}';
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }
    //终端：0Windows 1Android 2IOS 3web
    private String terminal;
    /**
     * isDel, brownNum and confirmNum are ints that default to 0. A freshly built bean therefore
     * reads as not deleted, with no views and no confirmations.
     */
    private int isDel;    //删除标识（0生效，1删除）
    private int brownNum;//	浏览次数
    private int confirmNum;//	确认参会人数

    private String meetTimeText; //	会议时间（时间段类型）
    /**
     * toString prints this list through List.toString. That wraps the elements in square brackets
     * and calls MeetingFileListBean.toString on each one; a null list prints as
     * meetingFileList=null.
     */
    private List<MeetingFileListBean> meetingFileList;//	会议关联的文件集合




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

    /**
     * Returns the held CreaterBean instance itself. Setters called on the result change the
     * creator seen through this bean.
     */
    public CreaterBean getCreater() {
        return creater;
    }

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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean. The result is null if setMeetingFileList was never called.
     */
    public List<MeetingFileListBean> getMeetingFileList() {
        return meetingFileList;
    }

    /**
     * Keeps the caller's list instance. Later changes the caller makes to that list show up here
     * and in toString.
     */
    public void setMeetingFileList(List<MeetingFileListBean> meetingFileList) {
        this.meetingFileList = meetingFileList;
    }

    /**
     * Static nested, so it needs no enclosing MeetinfoBean instance and serializes on its own.
     * Like the outer class, it has no explicit serialVersionUID and only the implicit no-argument
     * constructor.
     */
    public static class CreaterBean implements Serializable {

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
         * This status is a primitive int, unlike the outer bean's String status, so the two cannot
         * be compared without converting one. When unset it reads 0.
         */
        private int status;
        private Object equipType;
        private Object equipCode;
        private Object userDetail;
        /**
         * Because this field is a boolean, its getter uses the JavaBeans isX form (isPwdStatus)
         * rather than getX. Mappers that match properties by accessor name rely on that form. When
         * unset it is false.
         */
        private boolean pwdStatus;
        private Object idens;//机构证标识
        /**
         * Held as Object despite the numeric codes in its comment, so it may be an Integer, a
         * String or null. Convert before comparing: Integer 1 does not equal String "1". The same
         * applies to isOfficial below.
         */
        private Object isFreeze; //是否冻结1：冻结|0:解冻
        private Object isOfficial;//是否是官方建的机构1:是|0:否
        /**
         * Uses the same quoting pattern as the outer toString, with String fields in single quotes
         * and all others bare. An untouched instance prints status=0 and pwdStatus=false rather
         * than null for those two fields.
         */
        @Override
        public String toString() {
            return "CreaterBean{" +
                    "id='" + id +
                    "', mainPic='" + mainPic +
                    "', email=" + email +
                    ", mobile='" + mobile +
                    "', name='" + name +
                    "', sex=" + sex +
                    ", technical=" + technical +
                    ", createTime='" + createTime +
                    "', updateTime='" + updateTime +
                    "', company=" + company +
                    ", status=" + status +
                    ", equipType=" + equipType +
                    ", equipCode=" + equipCode +
                    ", userDetail=" + userDetail +
                    ", pwdStatus=" + pwdStatus +
                    ", idens=" + idens +
                    ", isFreeze=" + isFreeze +
                    ", isOfficial=" + isOfficial +
                    '}';
        }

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
     * Static nested type for one file attached to the meeting; its instances live in
     * meetingFileList. It stores bucketName, objectKey, fileUrl, fileUrlMiddle and fileUrlSmall
     * side by side. Nothing here builds one from another or checks that they agree.
     */
    public static class MeetingFileListBean implements Serializable {

        private String id;
        private Object fileId;
        private String fileUrl;
        private Object fileUrlMiddle;
        private Object fileUrlSmall;
        /**
         * mdId here is a String, while the outer bean's mdId is an Object. Matching a file to its
         * parent by mdId needs a conversion, since equals between an Integer and a String is
         * false.
         */
        private String mdId;
        private String bucketName;
        private Object objectKey;
        private String createTime;
        private String createUser;
        /**
         * belong and fileType are ints with no codes listed here. When unset they read 0, which is
         * indistinguishable from an explicit 0.
         */
        private int belong;
        private int fileType;
        private String sourceName;
        /**
         * size is an int, so it holds at most 2147483647. A larger long narrowed to int before
         * setSize wraps around: 3000000000 becomes -1294967296.
         */
        private int size;


        /**
         * Prints clickNum last even though that field is declared below the accessors. Where a
         * field is declared does not affect its use inside a method.
         */
        @Override
        public String toString() {
            return "MeetingFileListBean{" +
                    "id='" + id +
                    "', fileId=" + fileId +
                    ", fileUrl='" + fileUrl +
                    "', fileUrlMiddle=" + fileUrlMiddle +
                    ", fileUrlSmall=" + fileUrlSmall +
                    ", mdId='" + mdId +
                    "', bucketName='" + bucketName +
                    "', objectKey=" + objectKey +
                    ", createTime='" + createTime +
                    "', createUser='" + createUser +
                    "', belong=" + belong +
                    ", fileType=" + fileType +
                    ", sourceName='" + sourceName +
                    "', size=" + size +
                    ", clickNum=" + clickNum +
                    '}';
        }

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

        public int getSize() {
            return size;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Although it is declared after the methods, this is an ordinary instance field. It
         * defaults to 0, is serialized with the rest of the bean and appears in toString.
         */
        private int clickNum;

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }
    }
}
