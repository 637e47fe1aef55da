/*
 * A serializable list of records, each with a name, mobile, creation time, picture and initiator
 * flag. A separate total count is kept alongside the list. Both have getters only, and the list
 * stays null until filled.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;
import java.util.List;

public class SignHistory implements Serializable {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() { return list; }
    public int getTotal() { return total; }

    public static class ListBean implements Serializable {
        private String name;
        private String mobile;
        private String createTime;
        private String mainPic;
        private boolean initiator;

        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getCreateTime() { return createTime; }
        public String getMainPic() { return mainPic; }
        public boolean isInitiator() { return initiator; }
    }
}
