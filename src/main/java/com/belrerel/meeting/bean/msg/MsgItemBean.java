package com.belrerel.meeting.bean.msg;

import java.io.Serializable;

/**
 * Serializable type with no fields; instances carry no data.
 */
public class MsgItemBean implements Serializable {
}
