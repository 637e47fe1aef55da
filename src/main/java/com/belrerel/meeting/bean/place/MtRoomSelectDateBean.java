/*
 * Holds two int marks, a double and an Integer-keyed map of MtCalendarPriceBean values, and
 * carries them across Android parcels. writeToParcel and the Parcel constructor share one layout:
 * the three scalars, then the map size, then key/value pairs. CREATOR rebuilds an instance through
 * that constructor.
 */
package com.belrerel.meeting.bean.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;

import java.util.HashMap;
import java.util.Map;

public class MtRoomSelectDateBean implements Parcelable{

    private int markStart;
    private int markEnd;
    private double dayNumber;
    /**
     * Null until setSelectDatas is called. The parcel path always builds a new HashMap, which may
     * be empty.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas;

    public int getMarkStart() {
        return markStart;
    }

    public void setMarkStart(int markStart) {
        this.markStart = markStart;
    }

    public int getMarkEnd() {
        return markEnd;
    }

    public void setMarkEnd(int markEnd) {
        this.markEnd = markEnd;
    }

    public double getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(double dayNumber) {
        this.dayNumber = dayNumber;
    }

    public Map<Integer, MtCalendarPriceBean> getSelectDatas() {
        return selectDatas;
    }

    public void setSelectDatas(Map<Integer, MtCalendarPriceBean> selectDatas) {
        this.selectDatas = selectDatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.markStart);
        dest.writeInt(this.markEnd);
        dest.writeDouble(this.dayNumber);
        // The entry count goes first so the reader knows how many key/value pairs follow.
        // selectDatas must be non-null here, since reading the size of a null map throws.
        dest.writeInt(this.selectDatas.size());
        for (Map.Entry<Integer, MtCalendarPriceBean> entry : this.selectDatas.entrySet()) {
            // writeValue tags the key with its type so readValue can return it as an Integer.
            // writeParcelable stores the value's class name so readParcelable can find its
            // creator.
            dest.writeValue(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public MtRoomSelectDateBean() {
    }

    protected MtRoomSelectDateBean(Parcel in) {
        this.markStart = in.readInt();
        this.markEnd = in.readInt();
        this.dayNumber = in.readDouble();
        int selectDatasSize = in.readInt();
        // The map is sized to the written count. A count of 0 gives an empty map, not null.
        this.selectDatas = new HashMap<Integer, MtCalendarPriceBean>(selectDatasSize);
        for (int i = 0; i < selectDatasSize; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            MtCalendarPriceBean value = in.readParcelable(MtCalendarPriceBean.class.getClassLoader());
            // Keys were unique in the source map, so put never overwrites an earlier entry here.
            this.selectDatas.put(key, value);
        }
    }

    public static final Creator<MtRoomSelectDateBean> CREATOR = new Creator<MtRoomSelectDateBean>() {
        @Override
        public MtRoomSelectDateBean createFromParcel(Parcel source) {
            return new MtRoomSelectDateBean(source);
        }

        @Override
        public MtRoomSelectDateBean[] newArray(int size) {
            return new MtRoomSelectDateBean[size];
        }
    };
}
