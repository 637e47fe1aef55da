/*
 * Holds one buyer-side order as mutable fields: mostly strings for prices, flags, names and
 * picture paths, plus an int status and a list of WorkTimeBean. The record is passed between
 * Android components through a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same sequence and with the same types, and CREATOR calls that constructor to
 * rebuild instances. The parcel sequence is not the declaration order: intentionPrice comes third,
 * and placeId, isComment and the two picture sizes come after the list.
 */
package com.belrerel.meeting.bean.place.order.buyer;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerel.meeting.bean.WorkTimeBean;

import java.util.ArrayList;
import java.util.List;

public class OrderBuyerBean implements Parcelable {
    private String changePrice;
    private String depositPrice;
    private String isBargain;
    private String meetingPic;
    private String orderNumber;
    private String placeAddress;
    private String placeName;
    private String placeId;
    private String roomId;
    private String roomName;
    /**
     * The only int field; it is written with writeInt and read with readInt, so reading it as a
     * string would shift every later field.
     */
    private int status;
    private String totalPrice;
    private String intentionPrice; //订单单价
    private List<WorkTimeBean> workTimes; //订单详情
    private String isComment;
    /**
     * Package-private, unlike the other fields, so classes in the same package can reach these two
     * directly as well as through the accessors.
     */
    String meetingPicMiddle;
    String meetingPicSmall;

    public String getMeetingPicMiddle() {
        return meetingPicMiddle;
    }

    public void setMeetingPicMiddle(String meetingPicMiddle) {
        this.meetingPicMiddle = meetingPicMiddle;
    }

    public String getMeetingPicSmall() {
        return meetingPicSmall;
    }

    public void setMeetingPicSmall(String meetingPicSmall) {
        this.meetingPicSmall = meetingPicSmall;
    }

    /**
     * Static accessor that hands back the same CREATOR instance declared below.
     */
    public static Parcelable.Creator<OrderBuyerBean> getCREATOR() {
        return CREATOR;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getIntentionPrice() {
        return intentionPrice;
    }

    public void setIntentionPrice(String intentionPrice) {
        this.intentionPrice = intentionPrice;
    }

    public String getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(String changePrice) {
        this.changePrice = changePrice;
    }

    public String getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }

    public String getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(String isBargain) {
        this.isBargain = isBargain;
    }

    public String getMeetingPic() {
        return meetingPic;
    }

    public void setMeetingPic(String meetingPic) {
        this.meetingPic = meetingPic;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<WorkTimeBean> getWorkTimes() {
        return workTimes;
    }

    public void setWorkTimes(List<WorkTimeBean> workTimes) {
        this.workTimes = workTimes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here is matched one to one by a read in the Parcel constructor. A field added
        // here must be read at the same position, or every value after it is read into the wrong
        // field.
        dest.writeString(this.changePrice);
        dest.writeString(this.depositPrice);
        dest.writeString(this.intentionPrice);
        dest.writeString(this.isBargain);
        dest.writeString(this.meetingPic);
        dest.writeString(this.orderNumber);
        dest.writeString(this.placeAddress);
        dest.writeString(this.placeName);
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.status);
        dest.writeString(this.totalPrice);
        // writeList writes each element through Parcel's generic value writing. Each WorkTimeBean
        // must therefore be a type the Parcel can write, or writing fails at runtime.
        dest.writeList(this.workTimes);
        // These four strings trail the list and are read back in the same trailing order.
        dest.writeString(this.placeId);
        dest.writeString(this.isComment);
        dest.writeString(this.meetingPicMiddle);
        dest.writeString(this.meetingPicSmall);
    }

    /**
     * Leaves every reference null and status at 0, for building an order through the setters.
     */
    public OrderBuyerBean() {
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel wrote them.
     */
    protected OrderBuyerBean(Parcel in) {
        this.changePrice = in.readString();
        this.depositPrice = in.readString();
        this.intentionPrice = in.readString();
        this.isBargain = in.readString();
        this.meetingPic = in.readString();
        this.orderNumber = in.readString();
        this.placeAddress = in.readString();
        this.placeName = in.readString();
        this.roomId = in.readString();
        this.roomName = in.readString();
        this.status = in.readInt();
        this.totalPrice = in.readString();
        // A fresh ArrayList is assigned before readList fills it, so after unparceling workTimes
        // is never null, even when a null list was written.
        this.workTimes = new ArrayList<>();
        // WorkTimeBean's class loader is passed so the Parcel can recreate the list elements.
        in.readList(this.workTimes, WorkTimeBean.class.getClassLoader());
        this.placeId = in.readString();
        this.isComment = in.readString();
        this.meetingPicMiddle = in.readString();
        this.meetingPicSmall = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances. newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<OrderBuyerBean> CREATOR = new Parcelable.Creator<OrderBuyerBean>() {
        @Override
        public OrderBuyerBean createFromParcel(Parcel source) {
            return new OrderBuyerBean(source);
        }

        @Override
        public OrderBuyerBean[] newArray(int size) {
            return new OrderBuyerBean[size];
        }
    };
}
