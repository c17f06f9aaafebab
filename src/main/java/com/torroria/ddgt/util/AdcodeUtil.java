/*
 * Derives the city and the province code from a six-character administrative area code by keeping
 * a prefix and padding it with zeros.
 */
package com.torroria.ddgt.util;

import android.text.TextUtils;

public class AdcodeUtil {
    private AdcodeUtil() {
    }
    public static String getCityAdcode(String adcode) {
        // Only emptiness and length are checked, not the characters. Example: "510104" keeps
        // "5101" and becomes "510100".
        if (TextUtils.isEmpty(adcode) || adcode.length() != 6) throw new IllegalArgumentException("the adcode is illegal");
        return String.format("%s00", adcode.substring(0, 4));
    }
    /**
     * Keeps the first two digits and pads with "0000", so "510104" becomes "510000".
     */
    public static String getProvinceAdcode(String adcode) {
        if (TextUtils.isEmpty(adcode) || adcode.length() != 6) throw new IllegalArgumentException("the adcode is illegal");
        return String.format("%s0000", adcode.substring(0, 2));
    }
}
