/*
 * Read-only serializable record of a status code, a user id and an expiry time, with the expiry
 * kept as an unparsed string.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Auth implements Serializable {
    private String expireTime;
    private int status;
    private String userId;

    public String getExpireTime() { return expireTime; }
    public int getStatus() { return status; }
    public String getUserId() { return userId; }
}
