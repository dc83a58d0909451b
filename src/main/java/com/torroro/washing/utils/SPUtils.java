/*
 * Reads and writes the app's private preferences file. FILE, USER and get are package-visible, so
 * UserUtils can share the same file and key.
 */
package com.torroro.washing.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the api token, and the signed-in user that UserUtils keeps under USER.
 */
public class SPUtils {

    static final String FILE = "washing";
    static final String USER = "user";
    private static final String TOKEN = "token";

    static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * commit writes before it returns, and its boolean result is not checked.
     */
    public static void putToken(Context context, String token) {
        get(context).edit().putString(TOKEN, token).commit();
    }

    public static String getToken(Context context) {
        return get(context).getString(TOKEN, "");
    }

    /**
     * Only the user entry is removed; the token stays.
     */
    public static void removeUser(Context context) {
        get(context).edit().remove(USER).commit();
    }
}
