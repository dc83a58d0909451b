/*
 * Stores the User as Gson JSON under SPUtils.USER and reads it back.
 */
package com.torroro.washing.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.torroro.washing.user.model.User;

/**
 * Keeps the signed-in user as JSON in SPUtils' preferences.
 */
public class UserUtils {

    public static void saveObject(Context context, User user) {
        SPUtils.get(context).edit().putString(SPUtils.USER, new Gson().toJson(user)).commit();
    }

    public static User getUser(Context context) {
        // With nothing saved, the default JSON text null makes Gson return null, so callers must
        // handle a null user.
        return new Gson().fromJson(SPUtils.get(context).getString(SPUtils.USER, "null"), User.class);
    }
}
