/*
 * One row of an IndexableLayout: TYPE_TITLE rows carry only their letter in index, while
 * TYPE_CONTENT rows carry the letter plus the item in data.
 */
package com.belrerel.meeting.meetingtopicpublish.indexablerv;

public class EntityWrapper<T> {
    private T data;
    private String index;
    /**
     * itemType defaults to 0, which is TYPE_TITLE, until it is set.
     */
    private int itemType;

    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public String getIndex() { return index; }
    public void setIndex(String index) { this.index = index; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public static final int TYPE_TITLE = 0, TYPE_CONTENT = 1;
}
