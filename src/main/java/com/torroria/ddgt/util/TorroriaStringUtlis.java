package com.torroria.ddgt.util;

import java.math.BigDecimal;

public class TorroriaStringUtlis {

    /**
     * An amount with two decimals, e.g. 12.5 as "12.50".
     */
    public static String doubleToString(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Keeps the first front and the last end characters and masks the rest with '*'.
     */
    public static String idMask(String s, int front, int end) {
        if (s == null || s.length() <= front + end) {
            return s;
        }
        StringBuilder builder = new StringBuilder(s.substring(0, front));
        for (int i = front; i < s.length() - end; i++) {
            builder.append('*');
        }
        return builder.append(s.substring(s.length() - end)).toString();
    }
}
