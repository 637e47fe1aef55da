/*
 * String checks, with the mobile-number check delegated to MobileCheck.
 */
package com.belrerel.meeting.utils;

public class TextUtil {

    /** True for null, empty or "null". */
    public static boolean isEmpty(String s) {
        // The literal "null" counts as empty, like text built from a null value.
        return s == null || s.length() == 0 || "null".equals(s);
    }

    public static boolean isMobileExact(String s) {
        return MobileCheck.isChinaPhoneLegal(s);
    }
}
