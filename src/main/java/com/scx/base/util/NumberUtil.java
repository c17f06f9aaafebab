package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化工具类
 */
public class NumberUtil {
    /**
     * 按 roundingMode 保留 scale 位小数, 例 (12.345, 2, HALF_DOWN) -> "12.34"
     */
    public static String roundByRoundingMode(double value, int scale, RoundingMode roundingMode) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, roundingMode).toPlainString();
    }

    /**
     * 去掉科学计数法, 四舍五入保留 scale 位小数, 例 (1.0E7, 2) -> "10000000.00"
     */
    public static String replacesSientificE(double value, int scale) {
        return roundByRoundingMode(value, scale, RoundingMode.HALF_UP);
    }
}
