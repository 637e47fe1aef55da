/*
 * Validates phone strings against a precompiled mobile-number pattern.
 */
package com.belrerel.meeting.utils;

import java.util.regex.Pattern;

public class MobileCheck {
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for an 11-digit mainland mobile number (1, then 3-9, then 9 digits). */
    public static boolean isChinaPhoneLegal(String phone) {
        // A null phone is rejected instead of throwing.
        return phone != null && CHINA_MOBILE.matcher(phone).matches();
    }
}
