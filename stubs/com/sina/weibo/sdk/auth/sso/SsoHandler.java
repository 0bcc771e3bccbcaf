/*
 * Unlike the SDK, the stub does not check that the Weibo client is installed before starting the
 * sign-in; it starts whatever activity answers ACTION_SSO.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's single sign-on: it starts the Weibo client's sign-in for result,
 * and turns that activity result (access_token, expires_in and uid extras; a cancel; an error
 * extra) into the listener's call.
 */
public class SsoHandler {
    public static final String ACTION_SSO = "com.sina.weibo.sdk.action.SSO";
    public static final int REQUEST_CODE_SSO = 0x5EB0;

    private final Activity mActivity;
    private final AuthInfo mAuthInfo;
    private WeiboAuthListener mListener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        mActivity = activity;
        mAuthInfo = authInfo;
    }

    public void authorizeClientSso(WeiboAuthListener listener) {
        mListener = listener;
        Intent intent = new Intent(ACTION_SSO);
        if (mAuthInfo != null) {
            intent.putExtra("appKey", mAuthInfo.getAppKey())
                    .putExtra("redirectUri", mAuthInfo.getRedirectUrl())
                    .putExtra("scope", mAuthInfo.getScope());
        }
        mActivity.startActivityForResult(intent, REQUEST_CODE_SSO);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO || mListener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.onCancel();
        } else if (data == null || data.getStringExtra("error") != null) {
            mListener.onWeiboException(new WeiboException(data == null ? "no sign-in result" : data.getStringExtra("error")));
        } else {
            mListener.onComplete(data.getExtras());
        }
    }
}
