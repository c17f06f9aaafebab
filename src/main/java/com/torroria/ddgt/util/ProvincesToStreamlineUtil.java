package com.torroria.ddgt.util;

public class ProvincesToStreamlineUtil {
    private static final String[] SUFFIXES = {"特别行政区", "自治州", "地区", "盟", "市"};

    /**
     * The city's short name, e.g. "北京市" as "北京"; a name that is only its suffix stays whole.
     */
    public static String getSimplificationCity(String city) {
        if (city == null) {
            return null;
        }
        for (String suffix : SUFFIXES) {
            if (city.endsWith(suffix) && city.length() > suffix.length()) {
                return city.substring(0, city.length() - suffix.length());
            }
        }
        return city;
    }
}
