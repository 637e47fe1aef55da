/*
 * Declares an empty serializable type with no fields or methods, so an instance carries no data.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class ModifyPasswordData implements Serializable {
}
