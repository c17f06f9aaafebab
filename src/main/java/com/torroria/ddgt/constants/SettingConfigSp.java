package com.torroria.ddgt.constants;

/**
 * Marks the helper that keeps the app's settings in the "SETTING_CONFIG" preferences.
 */
public interface SettingConfigSp {
}
