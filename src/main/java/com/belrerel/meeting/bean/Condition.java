/*
 * Serializable set of filter values with package-private fields and no accessors, so only code in
 * the same package, or reflection, reads or writes them.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Condition implements Serializable {


    String city;
    String industry;
    int isAll;
    int status;
    int money;
    String time;
    String sort;
    String meetingType;
    double latitudeNow;
    double longitudeNow;
}
