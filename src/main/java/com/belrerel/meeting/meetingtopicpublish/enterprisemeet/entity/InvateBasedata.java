/*
 * Invitation base data held in two lists: groups, each with its own members, and a flat join list.
 * Members and join entries carry an id, name, mobile, picture and join status, plus flags that can
 * be changed through setters. InvationdialogAdapter reads the name, mobile and picture of each
 * JoinListBean. Both lists are null until filled.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;
import java.util.List;

public class InvateBasedata implements Serializable {
    private List<GroupListBean> groupList;
    private List<JoinListBean> joinList;

    public List<GroupListBean> getGroupList() { return groupList; }
    public List<JoinListBean> getJoinList() { return joinList; }

    public static class GroupListBean implements Serializable {
        private String groupName;
        private String id;
        private List<MemberListBean> memberList;

        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public List<MemberListBean> getMemberList() { return memberList; }
        public void setMemberList(List<MemberListBean> memberList) { this.memberList = memberList; }

        public static class MemberListBean implements Serializable {
            private String id;
            private String personMobile;
            /**
             * Of a member's fields, only enable and selected can change after creation; the others
             * have getters only.
             */
            private boolean enable;
            private String joinStatus;
            private String mainPic;
            private String personName;
            private boolean selected;

            public String getId() { return id; }
            public String getPersonMobile() { return personMobile; }
            public boolean getEnable() { return enable; }
            public void setEnable(boolean enable) { this.enable = enable; }
            public String getJoinStatus() { return joinStatus; }
            public String getMainPic() { return mainPic; }
            public String getPersonName() { return personName; }
            public boolean isSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }

    /**
     * InvationdialogAdapter shows these entries, and a null or empty mainPic makes it show the
     * name's initial instead of a picture.
     */
    public static class JoinListBean implements Serializable {
        private String id;
        private String mainPic;
        private String personMobile;
        private String personName;
        /**
         * hasexist and selected are this entry's only mutable fields, and they are separate from
         * the member flags in groupList.
         */
        private boolean hasexist;
        private String joinStatus;
        private boolean selected;

        public String getId() { return id; }
        public String getMainPic() { return mainPic; }
        public String getPersonMobile() { return personMobile; }
        public String getPersonName() { return personName; }
        public boolean getHasexist() { return hasexist; }
        public void setHasexist(boolean hasexist) { this.hasexist = hasexist; }
        public String getJoinStatus() { return joinStatus; }
        public boolean getSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
