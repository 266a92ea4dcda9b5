/*
 * Checks the whole text as it would look after each edit and rejects the edit when more than
 * digits characters would follow the first decimal point. A lone "." is turned into "0.".
 */
package com.quatatra.etamine.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the number of digits typed after the decimal point.
 */
public class NumberDecimalFilter implements InputFilter {

    private int digits = 2;

    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the would-be text: the kept prefix, the inserted part, then the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Typing a dot into an empty field inserts "0." instead, so the text never starts with a
        // bare dot.
        if (".".equals(result)) {
            return "0.";
        }
        int dot = result.indexOf('.');
        // With digits 2, adding "5" to "12.34" gives "12.345"; 6 - 2 - 1 = 3 > 2, so the edit is
        // rejected. Text with no dot is never limited here.
        if (dot >= 0 && result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
