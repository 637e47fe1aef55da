/*
 * An empty serializable type with no fields, so it carries no data.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity;

import java.io.Serializable;

public class AddmeetingGroup implements Serializable {
}
