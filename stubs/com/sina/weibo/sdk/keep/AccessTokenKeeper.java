/*
 * Stores only the token and its expiry time, not the user id the SDK's keeper also keeps.
 */
package com.sina.weibo.sdk.keep;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Stand-in for the Weibo SDK's AccessTokenKeeper: keeps the access token in SharedPreferences.
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        preferences(context).edit().putString("access_token", token.getToken())
                .putLong("expires_time", token.getExpiresTime()).commit();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences preferences = preferences(context);
        return new Oauth2AccessToken(preferences.getString("access_token", ""), preferences.getLong("expires_time", 0));
    }

    public static void clear(Context context) {
        preferences(context).edit().clear().commit();
    }
}
