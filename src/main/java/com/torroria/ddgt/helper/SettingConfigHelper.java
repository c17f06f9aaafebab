/*
 * Stores two app settings in the "SETTING_CONFIG" preferences: a location-hint flag and the
 * service phone number. Each getter reads what the matching setter wrote. Before any write,
 * getLocationHint gives false and getServiceTelNumber gives an empty string, which are the SPUtils
 * defaults.
 */
package com.torroria.ddgt.helper;

import com.blankj.utilcode.util.SPUtils;
import com.torroria.ddgt.constants.SettingConfigSp;

public class SettingConfigHelper implements SettingConfigSp {
    /**
     * 获取设置配置的本地SharePreference包装
     *
     * @return
     */
    private static SPUtils getSettingConfigSP() {
        return SPUtils.getInstance("SETTING_CONFIG");
    }
    /**
     * 保存定位提示标记
     * @param value
     */
    public static void setLocationHint(boolean value) {

        getSettingConfigSP().put("LOCATION_HINT", value);
    }
    /**
     * 获取定位提示标记
     * @return
     */
    public static boolean getLocationHint() {

        return getSettingConfigSP().getBoolean("LOCATION_HINT");
    }
    /**
     * 保存服务电话
     * @param value
     */
    public static void setServiceTelNumber(String value) {

        getSettingConfigSP().put("SERVICE_TEL_NUMBER", value);
    }
    /**
     * 获取服务电话
     * @return
     */
    public static String getServiceTelNumber() {

        return getSettingConfigSP().getString("SERVICE_TEL_NUMBER");
    }

}
