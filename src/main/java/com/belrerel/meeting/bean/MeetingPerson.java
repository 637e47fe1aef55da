/*
 * Declares a serializable type with no fields or methods, so an instance carries no data.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class MeetingPerson implements Serializable {
}
