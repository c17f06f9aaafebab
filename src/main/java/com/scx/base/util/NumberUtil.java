package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of doubles without scientific notation.
 */
public class NumberUtil {

    /**
     * The number rounded half up to {@code scale} decimals, read back from its plain decimal form
     * (a double such as 1.0E-4 is taken as 0.0001).
     */
    public static double replacesSientificE(double number, int scale) {
        return new BigDecimal(String.valueOf(number)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The number as plain text with {@code scale} decimals, rounded by {@code mode}.
     */
    public static String roundByRoundingMode(double number, int scale, RoundingMode mode) {
        return new BigDecimal(String.valueOf(number)).setScale(scale, mode).toPlainString();
    }
}
