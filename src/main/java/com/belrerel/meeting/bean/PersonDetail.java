/*
 * Serializable profile of a person: identity fields, follow flags as ints, fan, meeting and place
 * counts, and two Release groups, each with its own total. It also carries a card URL, a share
 * title and an in-memory Bitmap. All members are plain fields with getters and setters, with no
 * derived values or validation.
 */
package com.belrerel.meeting.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class PersonDetail implements Serializable {

    String id;
    String company;
    int fensNum;
    /**
     * A list of integer codes whose meaning is decided outside this class.
     */
    List<Integer> idens;
    /**
     * The follow state is an int rather than a boolean, so the mapping from values to states lies
     * with callers; isOtherFollow works the same way.
     */
    int isMyFollow;
    int isOtherFollow;
    String mainPic;
    int meetingNum;
    String name;
    int placeNum;
    String technical;
    /**
     * release and releaseCase share the Release type, each with its own meeting and place lists.
     */
    Release release;
    Release releaseCase;
    /**
     * These totals are set separately and need not equal the sizes of the lists inside release or
     * releaseCase.
     */
    int releaseTotal;
    int releaseCaseTotal;

    public int getIsOtherFollow() {
        return isOtherFollow;
    }

    public void setIsOtherFollow(int isOtherFollow) {
        this.isOtherFollow = isOtherFollow;
    }

    public int getReleaseTotal() {
        return releaseTotal;
    }

    public void setReleaseTotal(int releaseTotal) {
        this.releaseTotal = releaseTotal;
    }

    public int getReleaseCaseTotal() {
        return releaseCaseTotal;
    }

    public void setReleaseCaseTotal(int releaseCaseTotal) {
        this.releaseCaseTotal = releaseCaseTotal;
    }
    /**
     * Set only through setCardUrl; nothing here builds it from id or other fields.
     */
    String cardUrl;
    String shareTitle;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    /**
     * Held as an object reference; no getter loads it from mainPic or cardUrl.
     */
    Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getFensNum() {
        return fensNum;
    }

    public void setFensNum(int fensNum) {
        this.fensNum = fensNum;
    }

    /**
     * Returns the stored list itself, so changes to it alter this object.
     */
    public List<Integer> getIdens() {
        return idens;
    }

    public void setIdens(List<Integer> idens) {
        this.idens = idens;
    }

    public int getIsMyFollow() {
        return isMyFollow;
    }

    public void setIsMyFollow(int isMyFollow) {
        this.isMyFollow = isMyFollow;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public int getMeetingNum() {
        return meetingNum;
    }

    public void setMeetingNum(int meetingNum) {
        this.meetingNum = meetingNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlaceNum() {
        return placeNum;
    }

    public void setPlaceNum(int placeNum) {
        this.placeNum = placeNum;
    }

    public String getTechnical() {
        return technical;
    }

    public void setTechnical(String technical) {
        this.technical = technical;
    }

    public Release getRelease() {
        return release;
    }

    public void setRelease(Release release) {
        this.release = release;
    }

    public Release getReleaseCase() {
        return releaseCase;
    }

    public void setReleaseCase(Release releaseCase) {
        this.releaseCase = releaseCase;
    }
}
