/*
 * Serializable holder of a file name, an int size and a string signNum, readable through getters
 * only.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity;

import java.io.Serializable;

public class MeetTable implements Serializable {
    private String fileName;
    private int size;
    private String signNum;

    public String getFileName() { return fileName; }
    public int getSize() { return size; }
    public String getSignNum() { return signNum; }
}
