/*
 * Read-only view of a room order: creator and user names, phone, remark, room name and price
 * strings. It also holds the place contacts and the booked work times, all filled reflectively.
 */
package com.belrerel.meeting.bean.meetRoom;

import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MtRmOrderInfoBean implements Serializable {
    private String bargainType;
    private String createPerson;
    private String createPersonMainPic;
    private String createPersonName;
    private String depositPrice;
    private String intentionPrice;
    /**
     * Both bargain fields are Strings, so checks against them must compare text.
     */
    private String isBargain;
    private String phone;
    /**
     * Uses place.PlaceContactsBean, which carries id, name, phone and titleName. That is a
     * different class from the phone-only OrderDetailBean.PlaceContactsBean.
     */
    private ArrayList<PlaceContactsBean> placeContacts;
    private String remark;
    private String roomName;
    private String totalPrice;
    private String userName;
    /**
     * May be null when the source omits it. getWorkTime returns this list itself.
     */
    private List<WorkTimeBean> workTime;

    public String getBargainType() { return bargainType; }
    public String getCreatePerson() { return createPerson; }
    public String getCreatePersonMainPic() { return createPersonMainPic; }
    public String getCreatePersonName() { return createPersonName; }
    public String getDepositPrice() { return depositPrice; }
    public String getIntentionPrice() { return intentionPrice; }
    public String getIsBargain() { return isBargain; }
    public String getPhone() { return phone; }
    public ArrayList<PlaceContactsBean> getPlaceContacts() { return placeContacts; }
    public String getRemark() { return remark; }
    public String getRoomName() { return roomName; }
    public String getTotalPrice() { return totalPrice; }
    public String getUserName() { return userName; }
    public List<WorkTimeBean> getWorkTime() { return workTime; }
}
