/*
 * Event carrying one int position, fixed at construction and read through getPosition().
 */
package com.belrerel.meeting.msg;

public class LoginMsg {
    private int position;

    public LoginMsg(int position) { this.position = position; }
    public int getPosition() { return position; }
}
