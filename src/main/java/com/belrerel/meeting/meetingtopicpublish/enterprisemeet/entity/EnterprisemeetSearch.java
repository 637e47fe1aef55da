/*
 * A search result held as a list of MeetingShowListBean rows. Each row has text fields, numeric
 * flags and a list of MeetingFileListBeanX entries that carry only a file type. There are getters
 * only, with no setters, so every value arrives already set on the fields, and lists and strings
 * stay null until filled.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;
import java.util.List;

public class EnterprisemeetSearch implements Serializable {
    private List<MeetingShowListBean> meetingShowList;

    public List<MeetingShowListBean> getMeetingShowList() { return meetingShowList; }

    public static class MeetingShowListBean implements Serializable {
        private String id;
        private String address;
        /**
         * brownNum and signNum are kept as text, unlike joinNum, which is an int, so a reader must
         * parse them before doing arithmetic.
         */
        private String brownNum;
        private int joinNum;
        private String meetTimeText;
        private List<MeetingFileListBeanX> meetingFileList;
        private String signNum;
        private String status;
        private String statusDetail;
        private String theme;
        /**
         * isFaBu and isHaveSign are ints, not booleans, so they must be compared as numbers.
         */
        private int isFaBu;
        private int isHaveSign;
        private String showMonth;
        private String showYear;
        private String userName;

        public String getId() { return id; }
        public String getAddress() { return address; }
        public String getBrownNum() { return brownNum; }
        public int getJoinNum() { return joinNum; }
        public String getMeetTimeText() { return meetTimeText; }
        public List<MeetingFileListBeanX> getMeetingFileList() { return meetingFileList; }
        public String getSignNum() { return signNum; }
        public String getStatus() { return status; }
        public String getStatusDetail() { return statusDetail; }
        public String getTheme() { return theme; }
        public int getIsFaBu() { return isFaBu; }
        public int getIsHaveSign() { return isHaveSign; }
        public String getShowMonth() { return showMonth; }
        public String getShowYear() { return showYear; }
        public String getUserName() { return userName; }

        /**
         * A nested file entry that holds only its type code, as an int.
         */
        public static class MeetingFileListBeanX implements Serializable {
            private int fileType;

            public int getFileType() { return fileType; }
        }
    }
}
