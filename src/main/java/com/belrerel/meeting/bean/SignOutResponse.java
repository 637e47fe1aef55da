/*
 * Adds nothing of its own; every member comes from BaseBean typed with String.
 */
package com.belrerel.meeting.bean;

public class SignOutResponse  extends BaseBean<String> {
}
