/*
 * show answers at once from WeiboServer's in-memory table, not by the SDK's HTTP request.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Stand-in for the Weibo SDK's users API: a user's profile from the server stand-in.
 */
public class UsersAPI {
    private final String mAppKey;
    private final Oauth2AccessToken mAccessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mAppKey = appKey;
        mAccessToken = accessToken;
    }

    public void show(final long uid, RequestListener listener) {
        WeiboServer.answer(mAppKey, mAccessToken, listener, new WeiboServer.Request() {
            public String send() {
                return WeiboServer.user(uid).toString();
            }
        });
    }
}
