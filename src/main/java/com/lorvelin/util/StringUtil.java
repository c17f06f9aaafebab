/*
 * Provides string helpers for emptiness checks, format patterns, URL detection, comma joining and
 * splitting.
 */
package com.lorvelin.util;

import android.content.Context;
import android.support.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 字符串处理工具类
 */

public class StringUtil {
    public static boolean isEmpty(CharSequence str) {
        // Besides null and zero length, the literal text "null" also counts as empty.
        return (str == null) || "null".equals(str.toString()) || (str.length() == 0);
    }
    public static boolean hasEmpty(String... data) {
        // A null or zero-length argument array reports no empty entry; otherwise one empty element
        // is enough to return true.
        if (data == null || data.length == 0) {
            return false;
        }
        for (String text : data) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    public static String formatString(Context context,@StringRes int res,Object... obj) {
        // An empty or absent argument array returns "" without reading the resource, even if the
        // resource has no placeholders.
        if (CheckUtil.checkArrayIsEmpty(obj)) {
            return "";
        }
        return String.format(context.getString(res), obj);
    }
    public static String formatCountS(int count,Object str) {
        // Builds a pattern such as "%.3s", which truncates: count 3 with "abcdef" gives "abc".
        return String.format("%." + count + "s", str);
    }

    public static String formatCountF(int count,Object num) {
        // Builds a pattern such as "%.2f": count 2 with 3.14159 gives "3.14". num must be a
        // floating-point or BigDecimal value, or String.format throws.
        return String.format("%." + count + "f", num);
    }

    public static boolean isNetUrl(String str) {
        if (!isEmpty(str)) {
            // The markers may appear anywhere in the string, not only as a prefix.
            if (str.contains("http://") || str.contains("https://") || str.contains("file:")) {
                return true;
            }
        }
        return  false;
    }

    public static String arrayToStringAsComma(String[] arr) {
        StringBuilder ids = new StringBuilder();
        if(!CheckUtil.checkArrayIsEmpty(arr)){
            // For example, {"a","b","c"} gives "a,b,c", and an empty array gives "".
            for (int i = 0; i < arr.length; i ++) {
                ids.append(arr[i]);
                // 不加最后一个","
                if (i != arr.length -1 ) {
                    ids.append(",");
                }
            }
        }
        return ids.toString();
    }

    public static List<String> stringToList(String str,String split){
        List<String> list = new ArrayList<>();
        if(!isEmpty(str)){
            // split takes a regular expression and drops trailing empty strings, so "a,b,," split
            // on "," gives [a, b].
            String[] strs = str.split(split);
            for (String s:strs) {
                list.add(s);
            }
        }
        return list;
    }

}
