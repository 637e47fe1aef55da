/*
 * Pairs a list of AttentionPlace items with a separate total count; deserialization sets both.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionPlaceResponse implements Serializable {
    private List<AttentionPlace> data;
    private int total;

    public List<AttentionPlace> getData() { return data; }
    public int getTotal() { return total; }
}
