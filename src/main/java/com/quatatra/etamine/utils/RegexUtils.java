/*
 * Measures display length for text mixing Latin and Chinese characters: every character counts
 * once, and each CJK unified ideograph in the basic range counts once more.
 */
package com.quatatra.etamine.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * Counts characters, a Chinese character counting as two.
     */
    public static int getCharCount(String str) {
        if (str == null) {
            return 0;
        }
        // Starts from the plain length, then adds one per ideograph match: "ab中" gives 3 + 1 = 4.
        int count = str.length();
        Matcher matcher = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str);
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
