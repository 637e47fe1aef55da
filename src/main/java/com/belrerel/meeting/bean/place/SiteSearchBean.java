/*
 * Holds a search entry's name, which has no setter and comes from deserialization.
 */
package com.belrerel.meeting.bean.place;

import java.io.Serializable;

public class SiteSearchBean implements Serializable {
    private String name;

    public String getName() { return name; }
}
