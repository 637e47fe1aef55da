/*
 * Holds one site record: address and region codes, coordinates, opening and closing times, several
 * typed lists, contacts, images, an owner and some counters. Android components pass it as a
 * Parcelable. writeToParcel writes a fixed subset of the fields, and the protected Parcel
 * constructor reads them back in the same order; CREATOR calls that constructor. Fields outside
 * the subset, such as bitmap, share and the counters, come back from a parcel as null or 0.
 */
package com.belrerel.meeting.bean.place;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.belrerel.meeting.bean.MeetManager;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;

import java.util.ArrayList;
import java.util.List;

public class SiteBean implements Parcelable {
    /**
     * Parceled with writeParcelable just before canComment, so a null owner comes back as null.
     */
    private PlaceUserBean cuser;
    private String address;
    private RegionBean city;
    private String cityCode;
    private String closeTime;
    private String createTime;
    private String homepagePic;
    private String id;
    private String introduce;
    /**
     * latitude and longitude are primitive doubles, so an unset coordinate reads as 0.0, both
     * locally and after a parcel.
     */
    private double latitude;
    private double longitude;
    /**
     * Each list here is parceled with writeTypedList and rebuilt with its element type's CREATOR.
     * A null list is written as a -1 count and reads back as null; an empty list reads back as an
     * empty ArrayList.
     */
    private ArrayList<MeetingHistoryBean> meetingHistory;
    private ArrayList<MeetRoomBean> meetingRoom;
    private ArrayList<PlaceTypeBean> placeFeature;
    /**
     * placeEnvir and placeSet both hold BizPacketBean, so only their position in the parcel tells
     * them apart. Swapping their writes or their reads would silently swap the two lists.
     */
    private ArrayList<BizPacketBean> placeEnvir;
    private ArrayList<BizPacketBean> placeSet;
    private String name;
    private String openTime;
    private ArrayList<PlaceContactsBean> placeContacts;
    private PlaceTypeBean placeType;
    private RegionBean province;
    private String provinceCode;
    /**
     * The elements are RePlaceFileBean, whose own parcel format leaves out objectKeyMiddle,
     * objectKeySmall and progressView. Images in a parceled SiteBean therefore come back without
     * those values.
     */
    private ArrayList<RePlaceFileBean> rePlaceFile;
    private String remarks;
    private String status;
    private String type;
    private RegionBean zone;
    private String zoneCode;
    /**
     * Package-private. It is the first value parceled, written with writeList.
     */
    List<Integer> idens;
    /**
     * Package-private and not written to the parcel. A Bitmap set here does not cross a parcel,
     * and the rebuilt object has it null.
     */
    Bitmap bitmap;
    /**
     * authorizerStatus, share, lookNum, meetingCount, homepagePicMiddle and homepagePicSmall live
     * only in memory. writeToParcel does not write them, so after a parcel they are null.
     */
    private String authorizerStatus;
    private String share;
    private String lookNum;
    private String meetingCount;
    /**
     * An int, so an unset value is 0. It is the last value in the parcel, and unlike its
     * neighbours it does survive parceling.
     */
    private int canComment;
    private String homepagePicMiddle;
    private String homepagePicSmall;

    //===========chainDesk==============================
    String browseNew;
    String browseSum;
    /**
     * The fields in this block, browseNew and browseSum included, are not parceled. An instance
     * rebuilt from a parcel has them null or 0.
     */
    private List<MeetManager> meetManagers;
    private int authTotal;
    private String transactionSuccessNum;

    public String getBrowseNew() {
        return browseNew;
    }

    public void setBrowseNew(String browseNew) {
        this.browseNew = browseNew;
    }

    public String getBrowseSum() {
        return browseSum;
    }

    public void setBrowseSum(String browseSum) {
        this.browseSum = browseSum;
    }

    public List<MeetManager> getMeetManagers() {
        return meetManagers;
    }

    public void setMeetManagers(List<MeetManager> meetManagers) {
        this.meetManagers = meetManagers;
    }

    public int getAuthTotal() {
        return authTotal;
    }

    public void setAuthTotal(int authTotal) {
        this.authTotal = authTotal;
    }

    public String getTransactionSuccessNum() {
        return transactionSuccessNum;
    }

    public void setTransactionSuccessNum(String transactionSuccessNum) {
        this.transactionSuccessNum = transactionSuccessNum;
    }
    //============chainDesk=================================

    public String getHomepagePicMiddle() {
        return homepagePicMiddle;
    }

    public void setHomepagePicMiddle(String homepagePicMiddle) {
        this.homepagePicMiddle = homepagePicMiddle;
    }

    public String getHomepagePicSmall() {
        return homepagePicSmall;
    }

    public void setHomepagePicSmall(String homepagePicSmall) {
        this.homepagePicSmall = homepagePicSmall;
    }

    public String getAuthorizerStatus() {
        return authorizerStatus;
    }

    public void setAuthorizerStatus(String authorizerStatus) {
        this.authorizerStatus = authorizerStatus;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getLookNum() {
        return lookNum;
    }

    public void setLookNum(String lookNum) {
        this.lookNum = lookNum;
    }

    public String getMeetingCount() {
        return meetingCount;
    }

    public void setMeetingCount(String meetingCount) {
        this.meetingCount = meetingCount;
    }

    public int getCanComment() {
        return canComment;
    }

    public void setCanComment(int canComment) {
        this.canComment = canComment;
    }

    public List<Integer> getIdens() {
        return idens;
    }

    public void setIdens(List<Integer> idens) {
        this.idens = idens;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Creator<SiteBean> getCREATOR() {
        return CREATOR;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public RegionBean getCity() {
        return city;
    }

    public void setCity(RegionBean city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHomepagePic() {
        return homepagePic;
    }

    public void setHomepagePic(String homepagePic) {
        this.homepagePic = homepagePic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public ArrayList<MeetingHistoryBean> getMeetingHistory() {
        // Returns the stored ArrayList itself, not a copy, so a caller that changes it changes
        // this object. The other list getters here behave the same way.
        return meetingHistory;
    }

    public void setMeetingHistory(ArrayList<MeetingHistoryBean> meetingHistory) {
        this.meetingHistory = meetingHistory;
    }

    public ArrayList<MeetRoomBean> getMeetingRoom() {
        return meetingRoom;
    }

    public void setMeetingRoom(ArrayList<MeetRoomBean> meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public ArrayList<PlaceTypeBean> getPlaceFeature() {
        return placeFeature;
    }

    public void setPlaceFeature(ArrayList<PlaceTypeBean> placeFeature) {
        this.placeFeature = placeFeature;
    }

    public ArrayList<BizPacketBean> getPlaceEnvir() {
        return placeEnvir;
    }

    public void setPlaceEnvir(ArrayList<BizPacketBean> placeEnvir) {
        this.placeEnvir = placeEnvir;
    }

    public ArrayList<BizPacketBean> getPlaceSet() {
        return placeSet;
    }

    public void setPlaceSet(ArrayList<BizPacketBean> placeSet) {
        this.placeSet = placeSet;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public ArrayList<PlaceContactsBean> getPlaceContacts() {
        return placeContacts;
    }

    public void setPlaceContacts(ArrayList<PlaceContactsBean> placeContacts) {
        this.placeContacts = placeContacts;
    }

    public PlaceTypeBean getPlaceType() {
        return placeType;
    }

    public void setPlaceType(PlaceTypeBean placeType) {
        this.placeType = placeType;
    }

    public RegionBean getProvince() {
        return province;
    }

    public void setProvince(RegionBean province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public ArrayList<RePlaceFileBean> getRePlaceFile() {
        return rePlaceFile;
    }

    public void setRePlaceFile(ArrayList<RePlaceFileBean> rePlaceFile) {
        this.rePlaceFile = rePlaceFile;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RegionBean getZone() {
        return zone;
    }

    public void setZone(RegionBean zone) {
        this.zone = zone;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public PlaceUserBean getCuser() {
        return cuser;
    }

    public void setCuser(PlaceUserBean cuser) {
        this.cuser = cuser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its Java default until setters fill it.
     */
    public SiteBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // idens goes first and is read first. Any new field needs its write and its read at the
        // same relative position.
        dest.writeList(this.idens);
        dest.writeString(this.address);
        // writeParcelable stores the class name before the data, so the reader needs a class
        // loader that can find RegionBean. A null city writes only a null name and reads back as
        // null.
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.cityCode);
        dest.writeString(this.closeTime);
        dest.writeString(this.createTime);
        dest.writeString(this.homepagePic);
        dest.writeString(this.id);
        dest.writeString(this.introduce);
        // Two untagged doubles, which the reader must consume with two readDouble calls at this
        // same point.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // The list types are written in this sequence: history, rooms, features, environment, set,
        // and later contacts and files. The reader must use the matching CREATOR at each position.
        dest.writeTypedList(this.meetingHistory);
        dest.writeTypedList(this.meetingRoom);
        dest.writeTypedList(this.placeFeature);
        dest.writeTypedList(this.placeEnvir);
        dest.writeTypedList(this.placeSet);
        dest.writeString(this.name);
        dest.writeString(this.openTime);
        dest.writeTypedList(this.placeContacts);
        dest.writeParcelable(this.placeType, flags);
        dest.writeParcelable(this.province, flags);
        dest.writeString(this.provinceCode);
        dest.writeTypedList(this.rePlaceFile);
        dest.writeString(this.remarks);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeParcelable(this.zone, flags);
        dest.writeString(this.zoneCode);
        // cuser and canComment close the parcel. A new field should be written after canComment
        // and read after the canComment read.
        dest.writeParcelable(this.cuser, flags);
        dest.writeInt(this.canComment);
    }

    protected SiteBean(Parcel in) {
        // readArrayList returns a raw ArrayList, so this assignment is unchecked. Its entries are
        // whatever writeValue stored, which here are the Integers from idens.
        this.idens = in.readArrayList(Integer.class.getClassLoader());
        this.address = in.readString();
        this.city = in.readParcelable(RegionBean.class.getClassLoader());
        this.cityCode = in.readString();
        this.closeTime = in.readString();
        this.createTime = in.readString();
        this.homepagePic = in.readString();
        this.id = in.readString();
        this.introduce = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Each call must use the CREATOR of the element type written at this position; a mismatch
        // misreads this list and every field after it.
        this.meetingHistory = in.createTypedArrayList(MeetingHistoryBean.CREATOR);
        this.meetingRoom = in.createTypedArrayList(MeetRoomBean.CREATOR);
        this.placeFeature = in.createTypedArrayList(PlaceTypeBean.CREATOR);
        this.placeEnvir = in.createTypedArrayList(BizPacketBean.CREATOR);
        // Read right after placeEnvir, mirroring the write order; this order is the only thing
        // that tells the two BizPacketBean lists apart.
        this.placeSet = in.createTypedArrayList(BizPacketBean.CREATOR);
        this.name = in.readString();
        this.openTime = in.readString();
        this.placeContacts = in.createTypedArrayList(PlaceContactsBean.CREATOR);
        this.placeType = in.readParcelable(PlaceTypeBean.class.getClassLoader());
        this.province = in.readParcelable(RegionBean.class.getClassLoader());
        this.provinceCode = in.readString();
        this.rePlaceFile = in.createTypedArrayList(RePlaceFileBean.CREATOR);
        this.remarks = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.zone = in.readParcelable(RegionBean.class.getClassLoader());
        this.zoneCode = in.readString();
        this.cuser = in.readParcelable(PlaceUserBean.class.getClassLoader());
        // The last read. Any field not read above keeps its default value.
        this.canComment = in.readInt();
    }

    /**
     * Android finds this static field by name when it unparcels a SiteBean, including from a typed
     * list inside another bean.
     */
    public static final Creator<SiteBean> CREATOR = new Creator<SiteBean>() {
        @Override
        public SiteBean createFromParcel(Parcel source) {
            return new SiteBean(source);
        }

        @Override
        public SiteBean[] newArray(int size) {
            return new SiteBean[size];
        }
    };
}
