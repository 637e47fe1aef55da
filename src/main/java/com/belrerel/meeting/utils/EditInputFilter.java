/*
 * Checks money input by building the text the field would hold after the edit, then rejecting it
 * when it breaks the format or the limit.
 */
package com.belrerel.meeting.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point, two decimals and a value up to MAX.
 */
public class EditInputFilter implements InputFilter {
    private static final double MAX = 99999999.99;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the new text into the current text: with "12.3" and "4" typed at the end, result
        // is "12.34", which passes; typing "5" next gives "12.345", which is dropped.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0,2})?") || result.startsWith(".")) {
            // Returning "" discards the edit; null keeps it as typed.
            return "";
        }
        return Double.parseDouble(result) > MAX ? "" : null;
    }
}
