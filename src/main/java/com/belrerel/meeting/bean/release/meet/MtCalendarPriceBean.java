/*
 * Holds one day of a price calendar: date parts, day type, status, type, full and half price, room
 * and grid position, plus the select and isver flags. It is Parcelable, so whole days can travel
 * in Intents or Bundles. The Parcel constructor and writeToParcel must handle the same fields in
 * the same order. Code fills it through plain setters.
 */
package com.belrerel.meeting.bean.release.meet;

import android.os.Parcel;
import android.os.Parcelable;

public class MtCalendarPriceBean implements Parcelable {
    private int year;
    private int month;
    private int day;
    private int week;
    private int dayType;
    private int status;
    private int type;
    private String xdate;
    private String price;
    private String halfPrice;
    private String roomId;
    private int position;
    private boolean select;
    private boolean isver;

    /**
     * A new day has zero date parts and null strings until the setters fill it; the Parcel
     * constructor is the only other way to build one.
     */
    public MtCalendarPriceBean() {}
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getWeek() { return week; }
    public void setWeek(int week) { this.week = week; }
    public int getDayType() { return dayType; }
    public void setDayType(int dayType) { this.dayType = dayType; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getXdate() { return xdate; }
    public void setXdate(String xdate) { this.xdate = xdate; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getHalfPrice() { return halfPrice; }
    public void setHalfPrice(String halfPrice) { this.halfPrice = halfPrice; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean isIsver() { return isver; }
    public void setIsver(boolean isver) { this.isver = isver; }
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A new field must be
     * added at the same place in both, or every later value is read from the wrong slot.
     */
    protected MtCalendarPriceBean(Parcel in) {
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        week = in.readInt();
        dayType = in.readInt();
        status = in.readInt();
        type = in.readInt();
        xdate = in.readString();
        price = in.readString();
        halfPrice = in.readString();
        roomId = in.readString();
        position = in.readInt();
        // Booleans travel as a byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        select = in.readByte() != 0;
        isver = in.readByte() != 0;
    }
    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(week);
        dest.writeInt(dayType);
        dest.writeInt(status);
        dest.writeInt(type);
        // writeString accepts null, so unset strings come back as null after the round trip.
        dest.writeString(xdate);
        dest.writeString(price);
        dest.writeString(halfPrice);
        dest.writeString(roomId);
        dest.writeInt(position);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
        dest.writeByte(isver ? (byte) 1 : (byte) 0);
    }
    /**
     * Android finds this factory through the field name CREATOR, so the field must stay public
     * static final. newArray only sizes arrays for typed array reads.
     */
    public static final Creator<MtCalendarPriceBean> CREATOR = new Creator<MtCalendarPriceBean>() {
        @Override public MtCalendarPriceBean createFromParcel(Parcel in) { return new MtCalendarPriceBean(in); }
        @Override public MtCalendarPriceBean[] newArray(int size) { return new MtCalendarPriceBean[size]; }
    };
}
