/*
 * Strips entries with null values from a map through its values view.
 */
package com.belrerel.meeting.utils;

import java.util.Map;

public class MapUtils {

    /** Removes the entries whose value is null, in place. */
    public static void removeNullValue(Map<String, Object> map) {
        map.values().removeIf(v -> v == null);
    }
}
