/*
 * Holds two process-wide static ints, each starting at 0, readable and writable from anywhere.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

public class CheckboxStates {

    public static int checkstates = 0;

    public static int deleteenterprisemeet = 0;

}
