/*
 * List item for a multi-type adapter. It wraps one MainResponseBean and reports its type field as
 * the item type, which selects the layout registered for that value.
 */
package com.belrerel.meeting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class MainMultiBean implements MultiItemEntity, Serializable {
    private MainResponseBean data;
    private int type;

    public MainResponseBean getData() { return data; }
    public void setData(MainResponseBean data) { this.data = data; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    @Override public int getItemType() { return type; }
}
