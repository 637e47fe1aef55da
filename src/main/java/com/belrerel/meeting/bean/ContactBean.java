/*
 * Read-only name and phone pair; with no setters, only deserialization fills it.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {
    private String name;
    private String phone;

    public String getName() { return name; }
    public String getPhone() { return phone; }
}
