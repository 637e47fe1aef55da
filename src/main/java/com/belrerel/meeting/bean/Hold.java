/*
 * Serializable holder of one name, set at construction and never readable in code.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Hold implements Serializable {
    private String name;

    public Hold(String name) { this.name = name; }
}
