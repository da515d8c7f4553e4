package com.fenritro.games.kr.client.util;

import android.content.Context;

import com.fenritro.games.kr.client.data.language.Language;

import unnamed.PreferencesUtils;

/**
 * The player's settings, kept in the game's preferences (PreferencesUtils) as string values, the
 * form the rest of the game reads them in.
 */
public final class GameSettings {
    /** The key the connection reads the game language from. */
    public static final String LANGUAGE_KEY = "_pLanguage";
    public static final String GAME_OPEN_COUNT_KEY = "_pGameOpenCount_";

    private static GameSettings instance;

    private GameSettings() {
    }

    public static synchronized GameSettings getInstance() {
        if (instance == null) {
            instance = new GameSettings();
        }
        return instance;
    }

    private static void putString(Context context, String key, String value) {
        PreferencesUtils.getPreferences(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key) {
        return PreferencesUtils.getPreferences(context).getString(key, null);
    }

    public void setGameOpenCountForType(Context context, int count, String type) {
        putString(context, GAME_OPEN_COUNT_KEY + type, String.valueOf(count));
    }

    public void setBooleanParam(Context context, String key, boolean value) {
        putString(context, key, String.valueOf(value));
    }

    public int getIntegerParam(Context context, String key, int defaultValue) {
        String value = getString(context, key);
        if (value == null) {
            return defaultValue;
        }
        return Integer.parseInt(value);
    }

    /** The chosen language, or null while none is chosen. */
    public Language getLanguage(Context context) {
        String value = getString(context, LANGUAGE_KEY);
        if (value == null) {
            return null;
        }
        return Language.valueOf(value);
    }

    public void setLanguage(Context context, Language language) {
        putString(context, LANGUAGE_KEY, language.toString());
    }
}
