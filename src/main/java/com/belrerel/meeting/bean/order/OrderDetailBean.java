/*
 * Read-only detail of one order: room and place data, creator and user identity, prices, deposit
 * and remaining balance, refund details, booked work times and place contacts. Nothing assigns the
 * fields, so a reflective deserializer fills them. Most values, including amounts, counts and
 * flags, are Strings. Only changePrice and the place coordinates are primitive doubles.
 */
package com.belrerel.meeting.bean.order;

import com.belrerel.meeting.bean.WorkTimeBean;
import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    private String orderNumber;
    private String area;
    private String depositPrice;
    /**
     * The name is used as it stands, and a reflective mapper needs the source key spelled the same
     * way.
     */
    private String falleryful;
    private String floor;
    private String high;
    private String meetingPic;
    /**
     * Both bargain fields are Strings, so any check on them must compare text.
     */
    private String isBargain;
    private String roomName;
    private String status;
    private String createPersonMainPic;
    private String createPersonName;
    private String intentionPrice;
    private String phone;
    private String placeName;
    private String userName;
    private String voucherCode;
    /**
     * May be null when the source omits it. getWorkTime returns this list itself, not a copy.
     */
    private List<WorkTimeBean> workTime;
    private String bargainType;
    private String createPerson;
    private String placeAddress;
    /**
     * Uses the nested PlaceContactsBean declared below, which holds only a phone. It is not
     * place.PlaceContactsBean.
     */
    private List<PlaceContactsBean> placeContacts;
    private String remark;
    /**
     * Money amounts such as serviceMoney, totalMoney and refundAmount are Strings, so arithmetic
     * needs parsing first. Parsing fails on null or non-numeric text.
     */
    private String serviceMoney;
    private String serviceMoneyDetail;
    private String totalMoney;
    private String bargainRatio;
    /**
     * Primitive double, unlike the String price fields, so a missing value reads as 0.0 instead of
     * null.
     */
    private double changePrice;
    private String createTime;
    private String fansCount;
    private String isRefollowPlaceUser;
    private String payMode;
    /**
     * Primitive doubles that default to 0.0 when absent, so a 0.0, 0.0 pair reads the same as
     * missing coordinates.
     */
    private double placeLatitude;
    private double placeLongitude;
    /**
     * The ramain names are used as they stand; the source keys must match them for reflective
     * filling.
     */
    private String ramainBalance;
    private String ramainPayTime;
    private String ramainRefundTime;
    private String refundAmount;
    private String refundApplyTime;
    private String refundCode;
    private String refundReason;
    private String roomId;
    /**
     * Counts such as roomsCount and fansCount are Strings, so they need parsing before numeric
     * use.
     */
    private String roomsCount;
    private String totalPrice;
    private String userId;

    public String getOrderNumber() { return orderNumber; }
    public String getArea() { return area; }
    public String getDepositPrice() { return depositPrice; }
    public String getFalleryful() { return falleryful; }
    public String getFloor() { return floor; }
    public String getHigh() { return high; }
    public String getMeetingPic() { return meetingPic; }
    public String getIsBargain() { return isBargain; }
    public String getRoomName() { return roomName; }
    public String getStatus() { return status; }
    public String getCreatePersonMainPic() { return createPersonMainPic; }
    public String getCreatePersonName() { return createPersonName; }
    public String getIntentionPrice() { return intentionPrice; }
    public String getPhone() { return phone; }
    public String getPlaceName() { return placeName; }
    public String getUserName() { return userName; }
    public String getVoucherCode() { return voucherCode; }
    public List<WorkTimeBean> getWorkTime() { return workTime; }
    public String getBargainType() { return bargainType; }
    public String getCreatePerson() { return createPerson; }
    public String getPlaceAddress() { return placeAddress; }
    public List<PlaceContactsBean> getPlaceContacts() { return placeContacts; }
    public String getRemark() { return remark; }
    public String getServiceMoney() { return serviceMoney; }
    public String getServiceMoneyDetail() { return serviceMoneyDetail; }
    public String getTotalMoney() { return totalMoney; }
    public String getBargainRatio() { return bargainRatio; }
    public double getChangePrice() { return changePrice; }
    public String getCreateTime() { return createTime; }
    public String getFansCount() { return fansCount; }
    public String getIsRefollowPlaceUser() { return isRefollowPlaceUser; }
    public String getPayMode() { return payMode; }
    public double getPlaceLatitude() { return placeLatitude; }
    public double getPlaceLongitude() { return placeLongitude; }
    public String getRamainBalance() { return ramainBalance; }
    public String getRamainPayTime() { return ramainPayTime; }
    public String getRamainRefundTime() { return ramainRefundTime; }
    public String getRefundAmount() { return refundAmount; }
    public String getRefundApplyTime() { return refundApplyTime; }
    public String getRefundCode() { return refundCode; }
    public String getRefundReason() { return refundReason; }
    public String getRoomId() { return roomId; }
    public String getRoomsCount() { return roomsCount; }
    public String getTotalPrice() { return totalPrice; }
    public String getUserId() { return userId; }

    /**
     * Static, so instances exist without an enclosing OrderDetailBean, and Java serialization of
     * one does not drag an outer object along.
     */
    public static class PlaceContactsBean implements Serializable {
        private String phone;

        public String getPhone() { return phone; }
    }
}
