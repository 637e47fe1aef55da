/*
 * Generic response envelope holding an int code, a message string and a payload of type T; all
 * three are read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}
