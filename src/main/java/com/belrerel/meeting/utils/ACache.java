package com.belrerel.meeting.utils;

/**
 * Cache for contact data; PickContactActivity only declares a field of this type.
 */
public class ACache {
}
