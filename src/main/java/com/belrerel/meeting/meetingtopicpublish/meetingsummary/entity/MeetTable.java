package com.belrerel.meeting.meetingtopicpublish.meetingsummary.entity;

import java.io.Serializable;

public class MeetTable implements Serializable {
    private String fileName;
    private int size;

    public String getFileName() { return fileName; }
    public int getSize() { return size; }
}
