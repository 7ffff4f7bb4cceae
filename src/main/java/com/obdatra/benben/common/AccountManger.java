/*
 * Saves the user as Gson JSON under one key of the "account" preferences, and removes the key to
 * mean nobody is stored. Each getInstance call builds a new manager over the same file, so all
 * managers see the same user.
 */
package com.obdatra.benben.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obdatra.benben.model.UserInfo;

/**
 * Keeps the signed-in user in shared preferences; null when nobody is stored.
 */
public class AccountManger {
    private static final String PREFS = "account";
    private static final String KEY = "user_info";
    private final SharedPreferences preferences;

    private AccountManger(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AccountManger getInstance(Context context) {
        return new AccountManger(context);
    }

    public UserInfo getUserInfo() {
        String json = preferences.getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public void setUserInfo(UserInfo info) {
        if (info == null) {
            // commit() writes synchronously, so a getUserInfo call made right after it already
            // sees the change.
            preferences.edit().remove(KEY).commit();
        } else {
            preferences.edit().putString(KEY, new Gson().toJson(info)).commit();
        }
    }
}
