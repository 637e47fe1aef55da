/*
 * Generic wrapper pairing a payload of type T with an int total, both read-only.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class TotalBaseBean<T> implements Serializable {
    private T data;
    private int total;

    public T getData() { return data; }
    public int getTotal() { return total; }
}
