/*
 * Holds one meeting room's details and lets Android move it between components as a Parcel.
 * Besides the getters and setters, these include its size, prices, bargain settings, picture
 * paths, equipment, contacts, files and the SiteBean it belongs to. writeToParcel and the
 * protected Parcel constructor form a pair that must handle the same values in the same order.
 * Nested lists and the site are flattened through their own Parcelable support, and CREATOR is the
 * entry point Android uses to rebuild an instance.
 */
package com.belrerel.meeting.bean.meetRoom;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;

import java.util.ArrayList;
import java.util.List;

public class MeetRoomBean implements Parcelable {

    private String area;
    private String bargainType;
    /**
     * The only floating-point field; it travels through the parcel with writeDouble/readDouble,
     * while the all-day and half-day prices stay strings.
     */
    private double bargainAmount;
    private String bargainRatio;
    private String createPerson;
    private String falleryful;
    private String floor;
    private String high;
    private String isAdjust;
    private String id;
    private String layout;
    private int count;
    /**
     * Shares its element type with roomWorking, and both go through the typed-list calls, so each
     * element is rebuilt by MtCalendarPriceBean.CREATOR.
     */
    private ArrayList<MtCalendarPriceBean> currentRoomWorking;
    private String length;
    private String meetingPic;
    /**
     * Package-private like meetingPicMiddle and isver, so classes in this package can read them
     * without the getters.
     */
    String meetingPicSmall;
    String meetingPicMiddle;
    private String name;
    private int pillar;
    private String placeId;
    private String priceAllday;
    private String priceHalfday;
    private ArrayList<MtCalendarPriceBean> roomWorking;
    /**
     * Unlike the other lists, this one is parcelled with writeList/readList rather than the
     * typed-list calls.
     */
    private ArrayList<MtRmXpriceBean> roomXprice;
    private int priceType;
    private String remarks;
    /**
     * Declared as a List, but after a parcel round trip it holds the ArrayList built by
     * createTypedArrayList.
     */
    private List<BizPacketBean> roomEquip;
    private ArrayList<PlaceContactsBean> placeContacts;
    private String width;
    boolean isver;
    private int window;
    private int isBargain;
    private ArrayList<RePlaceFileBean> reRoomFile;

    private  SiteBean place;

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

    public boolean isIsver() {
        return isver;
    }

    public void setIsver(boolean isver) {
        this.isver = isver;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public String getBargainType() {
        return bargainType;
    }

    public void setBargainType(String bargainType) {
        this.bargainType = bargainType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<PlaceContactsBean> getPlaceContacts() {
        return placeContacts;
    }

    public void setPlaceContacts(ArrayList<PlaceContactsBean> placeContacts) {
        this.placeContacts = placeContacts;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getBargainAmount() {
        return bargainAmount;
    }

    public void setBargainAmount(double bargainAmount) {
        this.bargainAmount = bargainAmount;
    }

    public List<BizPacketBean> getRoomEquip() {
        return roomEquip;
    }

    public void setRoomEquip(List<BizPacketBean> roomEquip) {
        this.roomEquip = roomEquip;
    }

    public String getBargainRatio() {
        return bargainRatio;
    }

    public void setBargainRatio(String bargainRatio) {
        this.bargainRatio = bargainRatio;
    }

    public String getFalleryful() {
        return falleryful;
    }

    public void setFalleryful(String falleryful) {
        this.falleryful = falleryful;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getIsAdjust() {
        return isAdjust;
    }

    public void setIsAdjust(String isAdjust) {
        this.isAdjust = isAdjust;
    }

    public int getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(int isBargain) {
        this.isBargain = isBargain;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getMeetingPic() {
        return meetingPic;
    }

    public void setMeetingPic(String meetingPic) {
        this.meetingPic = meetingPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPillar() {
        return pillar;
    }

    public void setPillar(int pillar) {
        this.pillar = pillar;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getPriceAllday() {
        return priceAllday;
    }

    public void setPriceAllday(String priceAllday) {
        this.priceAllday = priceAllday;
    }

    public String getPriceHalfday() {
        return priceHalfday;
    }

    public void setPriceHalfday(String priceHalfday) {
        this.priceHalfday = priceHalfday;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ArrayList<MtCalendarPriceBean> getCurrentRoomWorking() {
        return currentRoomWorking;
    }

    public void setCurrentRoomWorking(ArrayList<MtCalendarPriceBean> currentRoomWorking) {
        this.currentRoomWorking = currentRoomWorking;
    }

    public ArrayList<RePlaceFileBean> getReRoomFile() {
        return reRoomFile;
    }

    public void setReRoomFile(ArrayList<RePlaceFileBean> reRoomFile) {
        this.reRoomFile = reRoomFile;
    }

    /**
     * Returns the same static CREATOR instance every time.
     */
    public static Creator<MeetRoomBean> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<MtCalendarPriceBean> getRoomWorking() {
        return roomWorking;
    }

    public void setRoomWorking(ArrayList<MtCalendarPriceBean> roomWorking) {
        this.roomWorking = roomWorking;
    }

    public ArrayList<MtRmXpriceBean> getRoomXprice() {
        return roomXprice;
    }

    public void setRoomXprice(ArrayList<MtRmXpriceBean> roomXprice) {
        this.roomXprice = roomXprice;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    /**
     * Alias of getReRoomFile: both getter pairs read and write reRoomFile, so a list set through
     * either one is what the other returns.
     */
    public ArrayList<RePlaceFileBean> getRePlaceFile() {
        return reRoomFile;
    }

    public void setRePlaceFile(ArrayList<RePlaceFileBean> reRoomFile) {
        this.reRoomFile = reRoomFile;
    }
    public SiteBean getPlace() {
        return place;
    }


    public void setPlace(SiteBean place) {
        this.place = place;
    }
    public MeetRoomBean() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor, which reads values back
        // strictly by position. Moving bargainType ahead of id, for example, would make the reader
        // store the bargain type string in id and shift every later value.
        dest.writeString(this.id);
        dest.writeString(this.area);
        dest.writeDouble(this.bargainAmount);
        dest.writeString(this.bargainRatio);
        dest.writeString(this.falleryful);
        dest.writeString(this.floor);
        dest.writeString(this.high);
        dest.writeString(this.isAdjust);
        dest.writeInt(this.isBargain);
        dest.writeString(this.layout);
        // writeTypedList writes the list size and then each element's contents with no class
        // names. A null list is written as -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.currentRoomWorking);
        dest.writeString(this.length);
        dest.writeString(this.meetingPic);
        dest.writeString(this.name);
        dest.writeInt(this.pillar);
        dest.writeString(this.placeId);
        dest.writeString(this.priceAllday);
        dest.writeString(this.priceHalfday);
        dest.writeInt(this.priceType);
        dest.writeString(this.remarks);
        dest.writeTypedList(this.roomWorking);
        // writeList writes each element through writeValue together with its type information, so
        // the reading side must supply a class loader.
        dest.writeList(this.roomXprice);
        dest.writeTypedList(this.roomEquip);
        dest.writeString(this.width);
        dest.writeInt(this.window);
        dest.writeTypedList(this.reRoomFile);
        dest.writeTypedList(this.placeContacts);
        // writeParcelable records the SiteBean's class name before its contents, and a null place
        // is written as a null marker.
        dest.writeParcelable(this.place, flags);
        // Written last, so the constructor must read it last.
        dest.writeString(this.bargainType);
    }

    /**
     * Called through CREATOR; every read must mirror the write at the same position and with the
     * same Parcel method.
     */
    protected MeetRoomBean(Parcel in) {
        this.id = in.readString();
        this.area = in.readString();
        this.bargainAmount = in.readDouble();
        this.bargainRatio = in.readString();
        this.falleryful = in.readString();
        this.floor = in.readString();
        this.high = in.readString();
        this.isAdjust = in.readString();
        this.isBargain = in.readInt();
        this.layout = in.readString();
        // Rebuilds each element with MtCalendarPriceBean.CREATOR; a list written as null comes
        // back null here.
        this.currentRoomWorking = in.createTypedArrayList(MtCalendarPriceBean.CREATOR);
        this.length = in.readString();
        this.meetingPic = in.readString();
        this.name = in.readString();
        this.pillar = in.readInt();
        this.placeId = in.readString();
        this.priceAllday = in.readString();
        this.priceHalfday = in.readString();
        this.priceType = in.readInt();
        this.remarks = in.readString();
        this.roomWorking = in.createTypedArrayList(MtCalendarPriceBean.CREATOR);
        // readList adds into an existing list, so an empty one is created first; this field is
        // therefore a list even when the others come back null.
        this.roomXprice = new ArrayList<MtRmXpriceBean>();
        // The class loader resolves the class names that writeList stored, so each element can be
        // rebuilt as an MtRmXpriceBean.
        in.readList(this.roomXprice, MtRmXpriceBean.class.getClassLoader());
        this.roomEquip = in.createTypedArrayList(BizPacketBean.CREATOR);
        this.width = in.readString();
        this.window = in.readInt();
        this.reRoomFile = in.createTypedArrayList(RePlaceFileBean.CREATOR);
        this.placeContacts = in.createTypedArrayList(PlaceContactsBean.CREATOR);
        // Uses SiteBean's class loader to resolve the class name written by writeParcelable.
        this.place = in.readParcelable(SiteBean.class.getClassLoader());
        this.bargainType = in.readString();
    }

    /**
     * Android looks up this static field by name; createFromParcel simply delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<MeetRoomBean> CREATOR = new Parcelable.Creator<MeetRoomBean>() {
        @Override
        public MeetRoomBean createFromParcel(Parcel source) {
            return new MeetRoomBean(source);
        }

        @Override
        public MeetRoomBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MeetRoomBean[size];
        }
    };
}
