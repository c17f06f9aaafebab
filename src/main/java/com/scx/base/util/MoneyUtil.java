package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as text.
 */
public class MoneyUtil {

    /**
     * The amount with exactly {@code scale} decimals, halves rounded up.
     */
    public static String formatToStringUp(double money, int scale) {
        return new BigDecimal(String.valueOf(money)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
