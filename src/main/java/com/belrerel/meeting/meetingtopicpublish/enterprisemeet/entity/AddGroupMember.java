/*
 * A serializable holder for a group id and its member list. The outer type only has setters. Each
 * member exposes its time, picture, mobile, name and initiator flag for reading, and only its
 * group and join ids can be set.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;
import java.util.List;

public class AddGroupMember implements Serializable {
    private String groupId;
    private List<ListBean> list;

    public void setGroupId(String groupId) { this.groupId = groupId; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean implements Serializable {
        private String createTime;
        private String mainPic;
        private String mobile;
        private String name;
        private boolean initiator;
        private String groupId;
        private String joinId;

        public String getCreateTime() { return createTime; }
        public String getMainPic() { return mainPic; }
        public String getMobile() { return mobile; }
        public String getName() { return name; }
        public boolean isInitiator() { return initiator; }
        /**
         * groupId and joinId only have setters, and nothing shown reads them back.
         */
        public void setGroupId(String groupId) { this.groupId = groupId; }
        public void setJoinId(String joinId) { this.joinId = joinId; }
    }
}
