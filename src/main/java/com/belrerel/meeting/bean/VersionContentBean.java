/*
 * Read-only single content string, one line of a VersionBean list.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class VersionContentBean implements Serializable {
    private String content;

    public String getContent() { return content; }
}
