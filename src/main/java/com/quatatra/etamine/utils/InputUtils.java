/*
 * Adds an EditText filter pair that rejects any inserted text containing a listed ASCII or
 * full-width punctuation mark, then caps the total length.
 */
package com.quatatra.etamine.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

public class InputUtils {

    private static final Pattern SPECIAL_CHAR = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！@#￥%…&*（）—+|{}【】‘；：”“’。，、？\\\\\"]");

    /**
     * 禁止EditText输入特殊字符，并限制最大长度
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        InputFilter specialFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk is dropped if any character in it matches, so pasting
                // "ab#c" inserts nothing. Returning null keeps the input as typed.
                if (SPECIAL_CHAR.matcher(source.subSequence(start, end)).find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field. The special-character filter runs
        // first, then the length cap.
        editText.setFilters(new InputFilter[]{specialFilter, new InputFilter.LengthFilter(maxLength)});
    }
}
