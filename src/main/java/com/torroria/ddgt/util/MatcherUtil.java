/*
 * Helpers that mask a number or mobile numbers in text and test whether text is a decimal number.
 */
package com.torroria.ddgt.util;

import java.util.regex.Pattern;

public class MatcherUtil {
    /**
     * Matches an optional minus, digits and an optional fraction: "12" and "-3.5" match, but "1.",
     * ".5" and "1e3" do not.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    /**
     * Any 11-digit run that starts with 1 matches, even inside longer digits, e.g. "13812345678"
     * becomes "138****5678".
     */
    private static final Pattern MOBILE = Pattern.compile("(1\\d{2})\\d{4}(\\d{4})");

    /**
     * Every character but the last four as '*'.
     */
    public static String insteadUntilLast4Position(String s) {
        // Text of four characters or fewer stays as it is; "12345678" becomes "****5678".
        if (s == null || s.length() <= 4) {
            return s;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(s.substring(s.length() - 4)).toString();
    }

    /**
     * Mobile numbers in the text with their middle four digits as "****".
     */
    public static String hideMobileNumber(String s) {
        if (s == null) {
            return null;
        }
        return MOBILE.matcher(s).replaceAll("$1****$2");
    }

    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }
}
