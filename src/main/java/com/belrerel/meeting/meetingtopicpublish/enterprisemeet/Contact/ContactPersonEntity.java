/*
 * Serializable holder for one contact: a name and number set at construction, plus a pinyin
 * spelling, a nullable position and selection and header flags filled in afterwards through
 * setters.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.Contact;

import java.io.Serializable;

public class ContactPersonEntity implements Serializable {
    private String monbilenum;
    private String name;
    /**
     * An Integer rather than an int, so it stays null until setPosition is called.
     */
    private Integer position;
    private boolean hasheaderformserver;
    private String pinyin;
    private boolean select;

    /**
     * Only the name and number are set here; pinyin stays null and both boolean flags start false
     * until their setters run.
     */
    public ContactPersonEntity(String name, String monbilenum) { this.name = name; this.monbilenum = monbilenum; }
    public String getMonbilenum() { return monbilenum; }
    public String getName() { return name; }
    public Integer getPosition() { return position; }
    public void setPosition(Integer position) { this.position = position; }
    public boolean isHasheaderformserver() { return hasheaderformserver; }
    public void setHasheaderformserver(boolean hasheaderformserver) { this.hasheaderformserver = hasheaderformserver; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
