package com.belrerel.meeting.meetingtopicpublish.indexablerv;

/**
 * Header block of an indexed list (e.g. hot cities); PickContactActivity only declares a field of
 * this type.
 */
public class SimpleHeaderAdapter<T> {
}
