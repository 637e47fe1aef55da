/*
 * Pairs an id with a mobile string; both are fixed at construction and can only be read
 * afterwards.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ConstructBean implements Serializable {
    private String id;
    private String mobile;

    public ConstructBean(String id, String mobile) { this.id = id; this.mobile = mobile; }
    public String getId() { return id; }
    public String getMobile() { return mobile; }
}
