/*
 * Receives the outcome of a Weibo SSO authorization started by SinaWeiboService.login and turns it
 * into one success or failure report. A completed authorization stores the new token in
 * SinaWeiboService's static fields. A valid session also writes the uid to the shared preferences
 * file and the token through AccessTokenKeeper. Every outcome, including cancel and SDK
 * exceptions, ends in onLoginFinished, which notifies the callback, drops the service's SsoHandler
 * and clears the login-in-progress flag.
 */
package com.cydevan.rcs.socialnetwork;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.cydevan.rcs.socialnetwork.BaseSocialService.LoginCallback;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.keep.AccessTokenKeeper;

class AuthDialogListener implements WeiboAuthListener
{
    final SinaWeiboService service;
    private LoginCallback mCallback;
    
    public AuthDialogListener(SinaWeiboService service, LoginCallback callback) {
    	this.service = service;
    	this.mCallback = callback;
    }
    
    /**
     * The callback is told first, then mSsoHandler and sIsLoginStart are reset, so isLoggedIn
     * stops counting the attempt as in progress and onActivityResult no longer forwards activity
     * results.
     */
    private void onLoginFinished(boolean isSuccessful) 
    {
        if (mCallback != null) {
            mCallback.onCompleted(null, isSuccessful);
        }
        
        service.mSsoHandler = null;
        SinaWeiboService.sIsLoginStart = false;
    }
    
    @Override
    public void onComplete(Bundle values) 
    {       
        String accesstoken = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        
        // A bundle missing either value is a failure and leaves sAccessToken as it was.
        if(accesstoken == null || expires_in == null)  
        { 
            onLoginFinished(false);
        } 
        else 
        {
            // The token is stored before the validity check, so a token that is not valid still
            // replaces the old one in memory; only the valid case persists anything.
            SinaWeiboService.sAccessToken = new Oauth2AccessToken(accesstoken, expires_in);
            boolean finished = SinaWeiboService.sAccessToken.isSessionValid();
            if (finished) {
                // Only a successful login replaces the uid, in memory and in storage.
                SinaWeiboService.sUid = values.getString("uid");

                SharedPreferences settings = service.mActivity.getSharedPreferences(
                        "com_cydevan.socialnetwork_weibo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("Uid", SinaWeiboService.sUid);

                // commit() writes synchronously, and the SinaWeiboService constructor reads the
                // same file and "Uid" key back.
                editor.commit();

                // Save access-token to permanent storage buffer 
                AccessTokenKeeper.writeAccessToken(service.mActivity, SinaWeiboService.sAccessToken);
            }            
            
            onLoginFinished(finished);
        }                   
    }

    @Override
    public void onCancel() 
    {
        onLoginFinished(false);
    }

    @Override
    public void onWeiboException(WeiboException e) {

        Log.w("Weibo", "onWeiboException: " + e.getMessage());

        onLoginFinished(false);
    }

}
