/*
 * Empty class with no fields or methods; it serves only as a type.
 */
package com.belrerel.meeting.bean;

public class ConversationMsg {
}
