/*
 * Immutable pair of filter bounds held as strings. The one-argument constructor leaves maxFilter
 * null, so readers must handle a missing upper bound, such as a "50" and above style entry.
 */
package com.belrerel.meeting.bean.place;

import java.io.Serializable;

public class FilterBean implements Serializable {
    private String minFilter;
    private String maxFilter;

    public FilterBean(String minFilter) { this.minFilter = minFilter; }
    public FilterBean(String minFilter, String maxFilter) { this.minFilter = minFilter; this.maxFilter = maxFilter; }
    public String getMinFilter() { return minFilter; }
    public String getMaxFilter() { return maxFilter; }
}
