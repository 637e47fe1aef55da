/*
 * Read-only holder for an access token and a refresh token, each with its own time string.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Token implements Serializable {
    /**
     * With no setters or constructor, these fields are only filled reflectively by name. Renaming
     * one would leave it null.
     */
    private String access_token;
    private String access_token_timestr;
    private String refresh_token;
    private String refresh_token_timestr;

    public String getAccess_token() { return access_token; }
    public String getAccess_token_timestr() { return access_token_timestr; }
    public String getRefresh_token() { return refresh_token; }
    public String getRefresh_token_timestr() { return refresh_token_timestr; }
}
