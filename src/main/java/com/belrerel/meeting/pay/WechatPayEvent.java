/*
 * Event carrying a payment result code in the public, mutable payResultType.
 */
package com.belrerel.meeting.pay;

public class WechatPayEvent {
    public int payResultType;
}
