/*
 * Holds two meeting lists of different shapes, each paired with its own total count, plus the
 * nested bean types for their entries. Everything is Serializable, so a whole object or a single
 * entry can be put into a Bundle or Intent. Most entry fields have getters only, so apart from
 * select and ticketName they can be filled only by deserialization or reflection.
 */
package com.belrerel.meeting.main.fragments.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes earlier serialized instances unreadable.
 */
public class Enterpager implements Serializable {
    /**
     * A total stored apart from the list, so it need not equal the size of meetingShowListEnter,
     * e.g. 40 while the list holds 10.
     */
    private int enterTotalCount;
    private int enterTwoTotalCount;
    /**
     * Null when the data left the list out, so callers must check before iterating.
     */
    private List<MeetingShowListEnterBean> meetingShowListEnter;
    private List<MeetingShowListEnterTwoBean> meetingShowListEnterTwo;

    public int getEnterTotalCount() { return enterTotalCount; }
    public void setEnterTotalCount(int enterTotalCount) { this.enterTotalCount = enterTotalCount; }
    public int getEnterTwoTotalCount() { return enterTwoTotalCount; }
    public void setEnterTwoTotalCount(int enterTwoTotalCount) { this.enterTwoTotalCount = enterTwoTotalCount; }
    public List<MeetingShowListEnterBean> getMeetingShowListEnter() { return meetingShowListEnter; }
    public void setMeetingShowListEnter(List<MeetingShowListEnterBean> meetingShowListEnter) { this.meetingShowListEnter = meetingShowListEnter; }
    public List<MeetingShowListEnterTwoBean> getMeetingShowListEnterTwo() { return meetingShowListEnterTwo; }
    public void setMeetingShowListEnterTwo(List<MeetingShowListEnterTwoBean> meetingShowListEnterTwo) { this.meetingShowListEnterTwo = meetingShowListEnterTwo; }

    /**
     * An entry of the first list; its counts are ints, while the second shape keeps signNum as a
     * String.
     */
    public static class MeetingShowListEnterBean implements Serializable {
        private String id;
        private String address;
        private String createTime;
        private int joinNum;
        private String meetTimeText;
        private List<MeetingFileListBeanX> meetingFileList;
        private int signNum;
        private int isHaveSign;
        private String status;
        private String statusDetail;
        private String theme;
        private String ticketName;
        /**
         * A flag defaulting to false that, like ticketName, has a setter, so it can change without
         * touching the other fields.
         */
        private boolean select;
        private String brownNum;
        private String day;
        private String showMonth2;

        public String getId() { return id; }
        public String getAddress() { return address; }
        public String getCreateTime() { return createTime; }
        public int getJoinNum() { return joinNum; }
        public String getMeetTimeText() { return meetTimeText; }
        public List<MeetingFileListBeanX> getMeetingFileList() { return meetingFileList; }
        public int getSignNum() { return signNum; }
        public int getIsHaveSign() { return isHaveSign; }
        public String getStatus() { return status; }
        public String getStatusDetail() { return statusDetail; }
        public String getTheme() { return theme; }
        public String getTicketName() { return ticketName; }
        public void setTicketName(String ticketName) { this.ticketName = ticketName; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
        public String getBrownNum() { return brownNum; }
        public String getDay() { return day; }
        public String getShowMonth2() { return showMonth2; }

        /**
         * Only fileType is kept per file; the second shape uses an identical class,
         * MeetingFileListBeanXXX, and the two are not interchangeable types.
         */
        public static class MeetingFileListBeanX implements Serializable {
            private int fileType;

            public int getFileType() { return fileType; }
        }
    }

    /**
     * An entry of the second list, which adds showMonth, showYear and userName and has no select
     * flag.
     */
    public static class MeetingShowListEnterTwoBean implements Serializable {
        private String id;
        private String address;
        private String meetTimeText;
        private String showMonth;
        private String showYear;
        private String status;
        private String theme;
        private String brownNum;
        private int joinNum;
        private List<MeetingFileListBeanXXX> meetingFileList;
        /**
         * A String here but an int in MeetingShowListEnterBean, so code moving values between the
         * two shapes must convert it.
         */
        private String signNum;
        private String statusDetail;
        private String userName;

        public String getId() { return id; }
        public String getAddress() { return address; }
        public String getMeetTimeText() { return meetTimeText; }
        public String getShowMonth() { return showMonth; }
        public String getShowYear() { return showYear; }
        public String getStatus() { return status; }
        public String getTheme() { return theme; }
        public String getBrownNum() { return brownNum; }
        public int getJoinNum() { return joinNum; }
        public List<MeetingFileListBeanXXX> getMeetingFileList() { return meetingFileList; }
        public String getSignNum() { return signNum; }
        public String getStatusDetail() { return statusDetail; }
        public String getUserName() { return userName; }

        public static class MeetingFileListBeanXXX implements Serializable {
            private int fileType;

            public int getFileType() { return fileType; }
        }
    }
}
