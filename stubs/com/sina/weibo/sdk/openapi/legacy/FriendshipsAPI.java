package com.sina.weibo.sdk.openapi.legacy;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.WeiboServer;

/**
 * Stand-in for the Weibo SDK's friendships API: whom a user follows (ids), and the users who
 * follow each other with them (full users), from the server stand-in.
 */
public class FriendshipsAPI {
    private final String mAppKey;
    private final Oauth2AccessToken mAccessToken;

    public FriendshipsAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mAppKey = appKey;
        mAccessToken = accessToken;
    }

    public void friendsIds(long uid, int count, int cursor, RequestListener listener) {
        WeiboServer.friendsIds(mAppKey, mAccessToken, uid, count, cursor, listener);
    }

    public void bilateral(long uid, int count, int page, RequestListener listener) {
        WeiboServer.bilateral(mAppKey, mAccessToken, uid, count, page, listener);
    }
}
