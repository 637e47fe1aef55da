package com.belrerel.meeting.msg;

import java.io.Serializable;

public class MeetMsg<T> implements Serializable {
    private int type;
    private T data;
    public MeetMsg(int type, T data) { this.type = type; this.data = data; }
    public int getType() { return type; }
    public T getData() { return data; }
}
