/*
 * Generic event pairing an int type with a payload of type T, both fixed at construction.
 */
package com.belrerel.meeting.msg;

public class MeetMsg<T> {
    private int type;
    private T data;

    public MeetMsg(int type, T data) { this.type = type; this.data = data; }
    public int getType() { return type; }
    public T getData() { return data; }
}
