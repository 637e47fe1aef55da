/*
 * Serializable type with no fields; instances carry no data.
 */
package com.belrerel.meeting.bean;

import java.io.Serializable;

public class Wpay implements Serializable {
}
