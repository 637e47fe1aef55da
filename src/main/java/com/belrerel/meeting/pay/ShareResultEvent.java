package com.belrerel.meeting.pay;

import java.io.Serializable;

public class ShareResultEvent implements Serializable {
    public int result;
    public ShareResultEvent(int result) { this.result = result; }
}
