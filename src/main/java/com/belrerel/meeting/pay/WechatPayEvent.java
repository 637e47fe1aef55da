package com.belrerel.meeting.pay;

import java.io.Serializable;

public class WechatPayEvent implements Serializable {
    public int payResultType;
}
