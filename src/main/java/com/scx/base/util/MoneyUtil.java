/*
 * Rounds money amounts away from zero to a fixed number of decimals.
 */
package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化工具类
 */
public class MoneyUtil {
    /**
     * 保留 scale 位小数, 多出的小数向上进位, 例 ("10.001", 2) -> "10.01"
     */
    public static String formatToStringUp(String money, int scale) {
        // Text that is not a number throws NumberFormatException; negative amounts also round away
        // from zero, e.g. "-10.001" becomes "-10.01".
        return new BigDecimal(money).setScale(scale, RoundingMode.UP).toPlainString();
    }

    public static String formatToStringUp(double money, int scale) {
        return formatToStringUp(String.valueOf(money), scale);
    }
}
