/*
 * Read-only message record: content, ids for the meeting, order and message, order number, state
 * and type, a role, a function code, a read flag and time strings. Every field is a String filled
 * reflectively, so flags such as isRead and numbers such as orderNum must be compared or parsed as
 * text.
 */
package com.belrerel.meeting.bean.msg;

import java.io.Serializable;

public class MsgInfoBean implements Serializable {
    private String content;
    private String expireTime;
    private String funCode;
    /**
     * A String rather than a boolean, so a missing value reads as null, not false.
     */
    private String isRead;
    private String meetingId;
    private String msgType;
    private String orderId;
    private String orderNum;
    private String orderState;
    private String orderType;
    private String pid;
    private String pkMsgId;
    private String role;
    /**
     * The name is used as it stands; a mapper filling it by field name needs the source key
     * spelled the same way.
     */
    private String timesTamp;

    public String getContent() { return content; }
    public String getExpireTime() { return expireTime; }
    public String getFunCode() { return funCode; }
    public String getIsRead() { return isRead; }
    public String getMeetingId() { return meetingId; }
    public String getMsgType() { return msgType; }
    public String getOrderId() { return orderId; }
    public String getOrderNum() { return orderNum; }
    public String getOrderState() { return orderState; }
    public String getOrderType() { return orderType; }
    public String getPid() { return pid; }
    public String getPkMsgId() { return pkMsgId; }
    public String getRole() { return role; }
    public String getTimesTamp() { return timesTamp; }
}
