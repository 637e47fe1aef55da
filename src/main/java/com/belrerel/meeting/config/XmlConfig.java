/*
 * Each constant carries a fixed int that getValue returns: 1 for One and 2 for Two.
 */
package com.belrerel.meeting.config;

/** Item types of the dynamic-message list. */
public enum XmlConfig {
    One(1), Two(2);

    private final int value;

    XmlConfig(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
