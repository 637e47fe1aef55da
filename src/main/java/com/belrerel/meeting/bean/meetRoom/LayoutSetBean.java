/*
 * One selectable layout option: id, name and perNum strings, two image resource ints and a select
 * flag. The no-argument constructor leaves everything at defaults. The two-int constructor sets
 * only the image resources, leaving id, name and perNum null and select false.
 */
package com.belrerel.meeting.bean.meetRoom;

import java.io.Serializable;

public class LayoutSetBean implements Serializable {
    /**
     * id has no setter, so it is only filled reflectively. Entries built with either constructor
     * keep a null id.
     */
    private String id;
    private String name;
    private String perNum;
    private int imageDefaultResource;
    private int imageResource;
    /**
     * Starts false and is only changed through setSelect; nothing here keeps a single selection
     * across several instances.
     */
    private boolean select;

    public LayoutSetBean() {}
    public LayoutSetBean(int imageDefaultResource, int imageResource) { this.imageDefaultResource = imageDefaultResource; this.imageResource = imageResource; }
    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPerNum() { return perNum; }
    public void setPerNum(String perNum) { this.perNum = perNum; }
    public int getImageDefaultResource() { return imageDefaultResource; }
    public void setImageDefaultResource(int imageDefaultResource) { this.imageDefaultResource = imageDefaultResource; }
    public int getImageResource() { return imageResource; }
    public void setImageResource(int imageResource) { this.imageResource = imageResource; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
