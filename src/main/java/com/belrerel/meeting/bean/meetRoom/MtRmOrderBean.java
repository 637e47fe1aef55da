/*
 * Request body for a room order, filled only through setters; nothing in the class reads the
 * values back.
 */
package com.belrerel.meeting.bean.meetRoom;

import com.belrerel.meeting.bean.WorkTimeBean;
import java.io.Serializable;
import java.util.List;

public class MtRmOrderBean implements Serializable {
    private String remark;
    private String roomId;
    private String userId;
    private List<WorkTimeBean> workTime;
    private String phone;
    private String contacts;
    /**
     * Kept as a String, so callers pass any numeric formatting they need already applied.
     */
    private String intentionPrice;

    public void setRemark(String remark) { this.remark = remark; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * Stores the caller's list by reference, so later edits to that list show up in this object.
     */
    public void setWorkTime(List<WorkTimeBean> workTime) { this.workTime = workTime; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setContacts(String contacts) { this.contacts = contacts; }
    public void setIntentionPrice(String intentionPrice) { this.intentionPrice = intentionPrice; }
}
