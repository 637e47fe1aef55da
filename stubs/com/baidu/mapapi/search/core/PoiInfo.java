// Stand-in for the Baidu Map SDK search: a place (point of interest) found by a search.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
    public String name, uid, address, province, city, area, direction, phoneNum;
    public int type;
    public LatLng location;
    public boolean hasCaterDetails, isPano;

    public PoiInfo() {
    }

    private PoiInfo(Parcel in) {
        name = in.readString();
        uid = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        direction = in.readString();
        phoneNum = in.readString();
        type = in.readInt();
        if (in.readInt() == 1) location = new LatLng(in.readDouble(), in.readDouble());
        hasCaterDetails = in.readInt() == 1;
        isPano = in.readInt() == 1;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(uid);
        out.writeString(address);
        out.writeString(province);
        out.writeString(city);
        out.writeString(area);
        out.writeString(direction);
        out.writeString(phoneNum);
        out.writeInt(type);
        out.writeInt(location == null ? 0 : 1);
        if (location != null) {
            out.writeDouble(location.latitude);
            out.writeDouble(location.longitude);
        }
        out.writeInt(hasCaterDetails ? 1 : 0);
        out.writeInt(isPano ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
