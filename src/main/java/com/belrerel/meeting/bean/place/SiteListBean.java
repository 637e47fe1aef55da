/*
 * Models a venue list response: three venue lists, each paired with its own total, plus a
 * haveAboutMe flag. Every venue is a SiteListDataBean with descriptive, pricing, location,
 * statistics and owner fields, and FeaturesBean and ZoneBean as nested values. Nearly every field
 * has only a getter, so values arrive through deserialization; the app's Retrofit client uses Gson
 * for this. The few setters hold list UI state.
 */
package com.belrerel.meeting.bean.place;

import com.belrerel.meeting.bean.MeetManager;
import com.belrerel.meeting.bean.NumberBean;
import com.belrerel.meeting.bean.PlaceOrderBean;
import java.io.Serializable;
import java.util.List;

public class SiteListBean implements Serializable {
    /**
     * Each list comes with its own int total, which is read as given and is never computed here
     * from the list's size. A list stays null unless the input sets it.
     */
    private List<SiteListDataBean> data;
    private int total;
    /**
     * authData/authTotal and authTwoData/authTwoTotal repeat the list-plus-count pairing of
     * data/total for two more groups.
     */
    private List<SiteListDataBean> authData;
    private int authTotal;
    private List<SiteListDataBean> authTwoData;
    private int authTwoTotal;
    /**
     * Like every primitive field left unset, haveAboutMe reads false unless the input sets it.
     */
    private boolean haveAboutMe;

    public List<SiteListDataBean> getData() { return data; }
    public int getTotal() { return total; }
    public List<SiteListDataBean> getAuthData() { return authData; }
    public int getAuthTotal() { return authTotal; }
    public List<SiteListDataBean> getAuthTwoData() { return authTwoData; }
    public int getAuthTwoTotal() { return authTwoTotal; }
    public boolean isHaveAboutMe() { return haveAboutMe; }

    /**
     * One venue entry. The getters return the stored objects and lists themselves, so a caller
     * that changes a returned list changes this bean.
     */
    public static class SiteListDataBean implements Serializable {
        private String id;
        private String name;
        private String area;
        /**
         * count, falleryful and the other int fields read 0 when the input leaves them out, so 0
         * cannot be told apart from absent.
         */
        private int count;
        private int falleryful;
        private String high;
        private String distanceCityTag;
        private String distanceTag;
        private List<FeaturesBean> features;
        /**
         * priceHalfday is a double, and an absent price reads as 0.0.
         */
        private double priceHalfday;
        private String type;
        /**
         * zone and city share the ZoneBean type, and each holds a name and a region code.
         */
        private ZoneBean zone;
        private ZoneBean city;
        private int bargainNum;
        private int psType;
        private String homepagePicSmall;
        private String homepagePicMiddle;
        private String homepagePic;
        private String authorizerStatus;
        private String createPerson;
        /**
         * browseSum, browseNew, meetingCount and transactionSuccessNum hold counts as Strings.
         * Callers must parse them and handle null.
         */
        private String browseSum;
        private int relatedMe;
        private String browseNew;
        private String introduce;
        private List<MeetManager> meetManagers;
        private String meetingCount;
        private List<PlaceOrderBean> placeOrders;
        private int placeOrdersTotalCount;
        private String transactionSuccessNum;
        private int waitDealTotal;
        private int waitDealTotalExactly;
        private int auditStatus;
        private int authTotal;
        private int authTwoTotal;
        private String closeTime;
        private String openTime;
        private String contactNum;
        /**
         * index, select and ticketName are the only fields with setters. They let list screens
         * mark a venue as chosen or relabel it without touching the deserialized data.
         */
        private String index;
        private boolean select;
        /**
         * latitude and longitude are primitive doubles, so an absent coordinate reads as 0.0
         * rather than null.
         */
        private double latitude;
        private double longitude;
        private List<NumberBean> numberList;
        private int placeEnvir;
        private int placeSet;
        private int shareNum;
        private String ticketName;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getArea() { return area; }
        public int getCount() { return count; }
        public int getFalleryful() { return falleryful; }
        public String getHigh() { return high; }
        public String getDistanceCityTag() { return distanceCityTag; }
        public String getDistanceTag() { return distanceTag; }
        public List<FeaturesBean> getFeatures() { return features; }
        public double getPriceHalfday() { return priceHalfday; }
        public String getType() { return type; }
        public ZoneBean getZone() { return zone; }
        public ZoneBean getCity() { return city; }
        public int getBargainNum() { return bargainNum; }
        public int getPsType() { return psType; }
        public String getHomepagePicSmall() { return homepagePicSmall; }
        public String getHomepagePicMiddle() { return homepagePicMiddle; }
        public String getHomepagePic() { return homepagePic; }
        public String getAuthorizerStatus() { return authorizerStatus; }
        public String getCreatePerson() { return createPerson; }
        public String getBrowseSum() { return browseSum; }
        public int getRelatedMe() { return relatedMe; }
        public String getBrowseNew() { return browseNew; }
        public String getIntroduce() { return introduce; }
        public List<MeetManager> getMeetManagers() { return meetManagers; }
        public String getMeetingCount() { return meetingCount; }
        public List<PlaceOrderBean> getPlaceOrders() { return placeOrders; }
        public int getPlaceOrdersTotalCount() { return placeOrdersTotalCount; }
        public String getTransactionSuccessNum() { return transactionSuccessNum; }
        public int getWaitDealTotal() { return waitDealTotal; }
        public int getWaitDealTotalExactly() { return waitDealTotalExactly; }
        public int getAuditStatus() { return auditStatus; }
        public int getAuthTotal() { return authTotal; }
        public int getAuthTwoTotal() { return authTwoTotal; }
        public String getCloseTime() { return closeTime; }
        public String getOpenTime() { return openTime; }
        public String getContactNum() { return contactNum; }
        public String getIndex() { return index; }
        public void setIndex(String index) { this.index = index; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public List<NumberBean> getNumberList() { return numberList; }
        public int getPlaceEnvir() { return placeEnvir; }
        public int getPlaceSet() { return placeSet; }
        public int getShareNum() { return shareNum; }
        public String getTicketName() { return ticketName; }
        public void setTicketName(String ticketName) { this.ticketName = ticketName; }

        /**
         * A feature tag that carries only a name.
         */
        public static class FeaturesBean implements Serializable {
            private String name;

            public String getName() { return name; }
        }

        public static class ZoneBean implements Serializable {
            private String name;
            private String regionCode;

            /**
             * The only constructor takes just a region code, so getName returns null on a ZoneBean
             * built in code.
             */
            public ZoneBean(String regionCode) { this.regionCode = regionCode; }
            public String getName() { return name; }
            public String getRegionCode() { return regionCode; }
        }
    }
}
