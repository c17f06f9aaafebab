package com.lorvelin.util;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 判空工具类
 */
public class CheckUtil {
    public static boolean checkListIsEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean checkArrayIsEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean checkArrayIsEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean checkMapIsEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean checkSpareArrayIsEmpty(SparseArray<?> array) {
        return array == null || array.size() == 0;
    }

    /**
     * @return true 表示 context 为 null
     */
    public static boolean checkContextNull(Context context) {
        return context == null;
    }

    public static boolean checkFileExits(String path) {
        return !StringUtil.isEmpty(path) && checkFileExits(new File(path));
    }

    public static boolean checkFileExits(File file) {
        return file != null && file.exists();
    }
}
