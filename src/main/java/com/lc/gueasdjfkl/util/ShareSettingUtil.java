package com.lc.gueasdjfkl.util;

import com.lc.gueasdjfkl.core.GameSystem;

/**
 * Reads and writes settings on GameSystem.SharedSettings. Each write is committed at once.
 */
public class ShareSettingUtil {

    public static void storeIntSetting(String key, int value) {
        GameSystem.SharedSettings.edit().putInt(key, value).commit();
    }

    public static void storeBooleanSetting(String key, boolean value) {
        GameSystem.SharedSettings.edit().putBoolean(key, value).commit();
    }

    public static void storeStringSetting(String key, String value) {
        GameSystem.SharedSettings.edit().putString(key, value).commit();
    }

    public static int getIntSetting(String key, int defValue) {
        return GameSystem.SharedSettings.getInt(key, defValue);
    }

    public static boolean getBooleanSetting(String key, boolean defValue) {
        return GameSystem.SharedSettings.getBoolean(key, defValue);
    }

    /**
     * Gives the text "null" for a key never stored.
     */
    public static String getStringSetting(String key) {
        return GameSystem.SharedSettings.getString(key, "null");
    }
}
