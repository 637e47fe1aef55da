/*
 * Row model for a multi-type list: getItemType reports the type field, which a BaseQuickAdapter
 * multi-item adapter uses to pick the row layout. It also holds a name, an engName, a hint and an
 * int flag isXuan, which is 1 in the sample.
 */
package com.belrerel.meeting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ApplySet implements Serializable, MultiItemEntity {

    /**
     * isXuan : 1
     */

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    /**
     * No constructor sets this, so it stays 0 until setType is called, and rows built without it
     * all share view type 0.
     */
    private int type;
    public int getType() {
        return type;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setType(int type) {
        this.type = type;
    }
    String hint;
    String name, engName;
    int isXuan;

    public int getIsXuan() {
        return isXuan;
    }

    public void setIsXuan(int isXuan) {
        this.isXuan = isXuan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ApplySet(String name) {
        this.name = name;
    }

    public ApplySet() {
    }

    /**
     * Sets only the flag and name; type, hint and engName keep their defaults, 0 or null.
     */
    public ApplySet(int isXuan, String name) {
        this.isXuan = isXuan;
        this.name = name;
    }
    public ApplySet(int isXuan, String name, String engName) {
        this.isXuan = isXuan;
        this.name = name;
        this.engName = engName;
    }

    /**
     * The value the adapter uses to choose this row's layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
