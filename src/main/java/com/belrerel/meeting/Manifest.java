/*
 * Holds the full names of the app's two custom push permissions for code that references them.
 */
package com.belrerel.meeting;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.belrerel.meeting.permission.JPUSH_MESSAGE";

		public static final String PROCESS_PUSH_MSG = "com.belrerel.meeting.permission.PROCESS_PUSH_MSG";
	}
}
