package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

/**
 * Stand-in for the Weibo SDK's access token: valid while its token is set and its expiry is
 * ahead.
 */
public class Oauth2AccessToken {
    private final String mToken;
    private final long mExpiresTime;

    /** expiresIn is the token's lifetime in seconds from now, as the sign-in gives it. */
    public Oauth2AccessToken(String token, String expiresIn) {
        this(token, System.currentTimeMillis() + parseSeconds(expiresIn) * 1000);
    }

    public Oauth2AccessToken(String token, long expiresTime) {
        mToken = token;
        mExpiresTime = expiresTime;
    }

    private static long parseSeconds(String seconds) {
        try {
            return Long.parseLong(seconds);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(mToken) && System.currentTimeMillis() < mExpiresTime;
    }

    public String getToken() {
        return mToken;
    }

    public long getExpiresTime() {
        return mExpiresTime;
    }
}
