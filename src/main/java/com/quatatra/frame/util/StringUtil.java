package com.quatatra.frame.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtil {

    /**
     * Fen to yuan with two decimals, e.g. "12345" gives "123.45"; text that is no number is
     * returned as it is.
     */
    public static String changeF2Y(String amount) {
        if (amount == null || amount.isEmpty()) {
            return "0.00";
        }
        try {
            return new BigDecimal(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * Thousands separators and two decimals, e.g. 1234567.5 gives "1,234,567.50".
     */
    public static String groupingUsed(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    /**
     * Drops a trailing ".0", e.g. 3.0 gives "3" and 3.25 gives "3.25".
     */
    public static String getDoubleToString(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Yuan with two decimals, e.g. 3.5 gives "3.50".
     */
    public static String changY(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
