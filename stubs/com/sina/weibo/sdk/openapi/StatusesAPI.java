/*
 * Answers at once from the in-memory WeiboServer, not by the SDK's asynchronous HTTP request;
 * picIds, lat and lon are ignored.
 */
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;

/**
 * Stand-in for the Weibo SDK's statuses API: posts a status, with or without an image URL, to the
 * server stand-in.
 */
public class StatusesAPI {
    private final String mAppKey;
    private final Oauth2AccessToken mAccessToken;

    public StatusesAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mAppKey = appKey;
        mAccessToken = accessToken;
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        uploadUrlText(content, null, null, lat, lon, listener);
    }

    public void uploadUrlText(final String status, final String imageUrl, String picIds, String lat, String lon,
            RequestListener listener) {
        WeiboServer.answer(mAppKey, mAccessToken, listener, new WeiboServer.Request() {
            public String send() throws JSONException {
                return WeiboServer.postStatus(status, imageUrl);
            }
        });
    }
}
