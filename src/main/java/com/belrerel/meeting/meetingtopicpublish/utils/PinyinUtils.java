/*
 * Both public methods run text through one lazily built ICU transliterator that turns Han into
 * Latin, strips accents down to ASCII and lower-cases the result. getFirstSpell does this one
 * character at a time. The android.icu package needs API level 24 or later.
 */
package com.belrerel.meeting.meetingtopicpublish.utils;

import android.icu.text.Transliterator;

/**
 * Chinese to pinyin (lower case, no tones), through ICU's Han-Latin transliterator.
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    /**
     * synchronized because the shared transliterator is created on first use and then reused by
     * every caller.
     */
    private static synchronized String toLatin(String s) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(s);
    }

    /** Full pinyin of s with the syllables joined, e.g. "张三" -> "zhangsan"; other text is kept. */
    public static String getPingYin(String s) {
        // The transliterator separates syllables with spaces. Removing every space also removes
        // spaces that were already in s.
        return s == null ? "" : toLatin(s).replace(" ", "");
    }

    /** First letter of each Chinese character, other characters as they are, e.g. "张三a" -> "zsa". */
    public static String getFirstSpell(String s) {
        StringBuilder sb = new StringBuilder();
        if (s == null) {
            return "";
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // ASCII characters are copied unchanged without a transliterator call.
            if (c < 128) {
                sb.append(c);
            } else {
                String py = toLatin(String.valueOf(c)).trim();
                // A character that transliterates to nothing after trimming adds nothing.
                if (!py.isEmpty()) {
                    sb.append(py.charAt(0));
                }
            }
        }
        return sb.toString();
    }
}
