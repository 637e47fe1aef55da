/*
 * Login result that pairs a User with a Token stored under tokenMap; both are read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class LoginData implements Serializable {
    private User user;
    private Token tokenMap;

    public User getUser() { return user; }
    public Token getTokenMap() { return tokenMap; }
}
