/*
 * Holds a push message's expireTime and skipPosition as Strings, with getters only.
 */
package com.belrerel.meeting.listener;

import java.io.Serializable;

public class JPushMsg implements Serializable {
    private String expireTime;
    private String skipPosition;

    public String getExpireTime() { return expireTime; }
    public String getSkipPosition() { return skipPosition; }
}
