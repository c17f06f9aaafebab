package com.torroria.ddgt.util;

import java.math.BigDecimal;

/**
 * Text helpers of the app: emptiness and the display of amounts and weights.
 */
public class StringUtil {

    /**
     * Null, "" and the text "null" count as empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return com.lorvelin.util.StringUtil.isEmpty(s);
    }

    /**
     * The value without decimals, e.g. 100.0 as "100" (half up).
     */
    public static String float0String(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The value without trailing zeros, e.g. 12.50 as "12.5" and 3.0 as "3".
     */
    public static String double2String(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }
}
