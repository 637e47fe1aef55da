/*
 * Event carrying a share outcome as a public int result, set at construction.
 */
package com.belrerel.meeting.pay;

public class ShareResultEvent {
    public int result;

    public ShareResultEvent(int result) { this.result = result; }
}
