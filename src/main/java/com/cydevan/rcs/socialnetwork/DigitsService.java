/*
 * Wraps the Digits and Fabric SDKs behind the BaseSocialService interface, offering login, logout,
 * a profile lookup and a paged friends fetch. The constructor reads the Fabric key and secret from
 * the app's manifest metadata, starts the SDK, and then builds two reusable SDK callbacks. Login
 * and friends requests are coalesced. Each caller is queued in a list, and only the caller that
 * lands in an empty list starts SDK work. The shared callback then answers every queued caller and
 * clears the list. Requests made through startRequest reach the profile or friends code only while
 * a session is active.
 */
package com.cydevan.rcs.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.digits.sdk.android.DigitsException;
import com.digits.sdk.android.an;
import com.digits.sdk.android.bm;
import com.digits.sdk.android.br;
import com.digits.sdk.android.bw;
import com.digits.sdk.android.g;
import com.digits.sdk.android.t;
import com.digits.sdk.android.y;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.ad;
import com.twitter.sdk.android.core.x;

import io.fabric.sdk.android.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DigitsService implements BaseSocialService
{
    private final String TAG = "DIGITS";
    /**
     * Activity used for the metadata lookup and for posting callbacks to the UI thread; it comes
     * from Globals when the constructor is given null.
     */
    private Activity mActivity;
    private g mAuthCallback;
    private y<t> mContactsCallback;
    /**
     * Callers waiting on the single in-flight login; a non-empty list means a login has been
     * started and not yet answered.
     */
    List<LoginCallback> mLoginCallbacks;
    /**
     * Callers waiting on the in-flight friends fetch; all of them are answered with one shared
     * response.
     */
    List<SocialServiceRequest.Callback> mGetFriendsCallbacks;
    /**
     * Entries gathered across the pages of one friends fetch; cleared when a fetch starts,
     * completes or fails.
     */
    List<bw> mFriends;
    /**
     * True only while this instance is registered as an activity listener with Globals, so
     * onDestroy unregisters at most once per registration.
     */
    private boolean mListening;

    public DigitsService(Activity activity) throws SocialServiceExceptions
    {
        Log.d(TAG, "Initializing DigitsService");
        // With no activity given, the global one is used and this service also subscribes to its
        // lifecycle events; onDestroy undoes that subscription.
        if (activity == null)
        {
            activity = com.cydevan.fusion.Globals.getActivity();
            com.cydevan.fusion.Globals.registerActivityListener(this);
            mListening = true;
        }
        mActivity = activity;

        // Initialize Digits
        try
        {
            PackageManager packageManager = activity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;

            String apiKey = bundle.getString("io.fabric.ApiKey");
            String apiSecret = bundle.getString("io.fabric.ApiSecret");

            // Missing credentials are only logged; setup still proceeds with null values. Any
            // exception during setup is rethrown as DIGITS_SDK_INITIALIZATION_FAILED, after the
            // listener registered above is removed again.
            if ((apiKey == null) || (apiSecret == null))
            {
                Log.e(TAG, "io.fabric.ApiKey or io.fabric.ApiSecret not set in metadata");
            }
            TwitterAuthConfig authConfig = new TwitterAuthConfig(apiKey, apiSecret);

            ad conf = new ad(authConfig);
            f.a(activity.getApplicationContext(), conf, new an());
        } catch (Exception e)
        {
            Log.d(TAG, "Digits initialization failed: " + e.getMessage());
            // Called here so that a failed construction does not leave this object registered as a
            // listener on Globals.
            onDestroy();
            throw new SocialServiceExceptions("Digits initialization failed",
                    SocialServiceExceptions.ExceptionCode.DIGITS_SDK_INITIALIZATION_FAILED);
        }

        // Shared by every login. Whichever way the SDK answers, all queued login callbacks get the
        // same result, and the queue is emptied so the next login starts afresh.
        mAuthCallback = new g()
        {
            @Override
            public void success(br session, String phoneNumber)
            {
                Log.d(TAG, "Login success");
                for (LoginCallback loginCallback : mLoginCallbacks)
                {
                    loginCallback.onCompleted(null, true);
                }
                mLoginCallbacks.clear();
            }

            @Override
            public void failure(DigitsException exception)
            {
                Log.d(TAG, "Login failure");
                for (LoginCallback loginCallback : mLoginCallbacks)
                {
                    loginCallback.onCompleted(null, false);
                }
                mLoginCallbacks.clear();
            }
        };

        mContactsCallback = new y<t>()
        {
            @Override
            public void success(x<t> result)
            {
                // A page may carry no entries; the cursor is still checked so that paging either
                // continues or ends.
                if (result.a.a != null)
                {
                    mFriends.addAll(result.a.a);
                }
                String cursor = result.a.b;
                // A null or empty cursor marks the last page. For example, a first page with 100
                // entries and cursor c1 triggers another call with c1; if that page holds 40
                // entries and an empty cursor, 140 users are delivered.
                if (cursor == null || cursor.isEmpty())
                {
                    List<SocialServiceObject.SocialUser> friendsList = new ArrayList<SocialServiceObject.SocialUser>(mFriends.size());

                    for (bw user : mFriends)
                    {
                        SocialServiceObject.SocialUser socialUser = new SocialServiceObject.SocialUser(user.b);
                        friendsList.add(socialUser);
                    }
                    // Cleared before answering so the next fetch starts from an empty list.
                    mFriends.clear();
                    Log.d(TAG, "Got " + friendsList.size() + " friends");

                    SocialServiceObject.SocialUserList list = new SocialServiceObject.SocialUserList(friendsList);
                    SocialServiceResponse response = new SocialServiceResponse(serviceName(), list, null);
                    for (SocialServiceRequest.Callback callback : mGetFriendsCallbacks)
                    {
                        callback.onCompleted(response);
                    }
                    mGetFriendsCallbacks.clear();
                }
                else
                {
                    getFriendsInternal(cursor);
                }
            }

            @Override
            public void failure(TwitterException exception)
            {
                // Pages already gathered are dropped, and every waiting caller gets the same
                // failure response.
                mFriends.clear();
                Log.d(TAG, "Failed to get Friends from digits: " + exception.getMessage());
                SocialServiceResponse.Error err = new SocialServiceResponse
                        .Error(SocialServiceResponse.Error.ErrorCode.SocialServiceErrorGetFailed, "Failed to get friends from Digits: " + exception.getMessage());
                SocialServiceResponse response = new SocialServiceResponse(serviceName(), null, err);
                for (SocialServiceRequest.Callback callback : mGetFriendsCallbacks)
                {
                    callback.onCompleted(response);
                }
                mGetFriendsCallbacks.clear();
            }
        };
        mLoginCallbacks = new ArrayList<LoginCallback>();
        mGetFriendsCallbacks = new ArrayList<SocialServiceRequest.Callback>();
        mFriends = new ArrayList<bw>();
    }

    private void getFriends(SocialServiceRequest.SocialGetFriendsRequest request, SocialServiceRequest.Callback callback)
    {
        Log.d(TAG, "getFriends: entered");
        if (callback == null)
        {
            Log.d(TAG, "getFriends: callback is null");
            return;
        }
        // Queuing before the size check means a caller arriving during a running fetch is answered
        // by that fetch's result instead of starting a parallel one.
        mGetFriendsCallbacks.add(callback);
        if (mGetFriendsCallbacks.size() > 1)
        {
            Log.d(TAG, "getFriends: already in progress");
            return;
        }
        getFriendsInternal(null);
    }

    /**
     * A null cursor starts a new fetch and resets the accumulated list. A non-null cursor, passed
     * back from the contacts callback, continues the current fetch with the next page.
     */
    final void getFriendsInternal(String cursor)
    {
        if (cursor == null)
        {
            mFriends.clear();
        }
        // Read user's friends and call completion block.
        an.d().k().a(cursor, 100, mContactsCallback);

    }

    private void getUserProfile(SocialServiceRequest.SocialGetUserProfileRequest request, SocialServiceRequest.Callback callback)
    {
        Log.d(TAG, "getUserProfile: entered");
        if (callback == null)
        {
            Log.d(TAG, "getUserProfile: callback is null");
            return;
        }

        // Exactly one of user and error ends up non-null, and both go into the response.
        SocialServiceResponse.Error error = null;
        SocialServiceObject.SocialUser user = null;
        br session = an.f().b();
        // Uses the same active-session test as isLoggedIn. The user id is the string form of the
        // session's e() value, and the map from the auth helper becomes the user's custom
        // parameters.
        if (session != null && session.b())
        {
            TwitterAuthConfig authConfig = an.d().o();
            TwitterAuthToken authToken = (TwitterAuthToken) session.d();
            bm authHelper = new bm(authConfig, authToken);
            Map<String, String> info = authHelper.a();
            user = new SocialServiceObject.SocialUser(String.valueOf(session.e()));
            user.setCustomParams((HashMap<String, String>) info);
        }
        else
        {
            Log.d(TAG, "getUserProfile: no valid session");
            error = new SocialServiceResponse.Error(SocialServiceResponse.Error.ErrorCode.SocialServiceErrorNotLoggedIn, "No valid Digits session!");
        }
        SocialServiceResponse response = new SocialServiceResponse(serviceName(), user, error);
        Log.d(TAG, "getUserProfile: completed");
        // Unlike the friends fetch, this answers synchronously on the calling thread.
        callback.onCompleted(response);
    }

    @Override
    public void accessAccount()
    {
        // no-op
    }

    @Override
    public boolean isAccountAvailable()
    {
        // Always reported as available.
        return true;
    }

    @Override
    public boolean isLoggedIn()
    {
        br session = an.f().b();
        // Logged in means an.f().b() returned a non-null object whose b() returns true.
        return (session != null && session.b());
    }

    @Override
    public void login(final LoginCallback callback, Map<String, String> options)
    {
        if (callback == null)
        {
            Log.d(TAG, "Login callback is null");
            return;
        }
        // With an active session the caller gets success at once through runOnUiThread, which runs
        // immediately when already on the UI thread and otherwise posts to it; the callback is
        // never queued.
        if (isLoggedIn())
        {
            Log.d(TAG, "Already logged in");
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    callback.onCompleted(null, true);
                }
            });
            return;
        }

        Log.d(TAG, "Starting login()");
        mLoginCallbacks.add(callback);
        // Only the first queued caller starts authentication; later callers wait for the shared
        // result delivered through mAuthCallback.
        if (mLoginCallbacks.size() > 1)
        {
            Log.d(TAG, "Login already in progress, doing nothing");
        }
        else
        {
            Log.d(TAG, "Calling Digits.authenticate()");
            an.a(mAuthCallback);
        }
    }

    @Override
    public void logout()
    {
        // Without an active session, no SDK call is made.
        if (isLoggedIn())
        {
            an.f().c();
        }
    }

    @Override
    public void onActivate(boolean isActivation)
    {
        // no-op
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG, "onActivityResult: " + requestCode + ", " + resultCode + ", " + data);
    }

    public void onCreate()
    {
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy()
    {
        // Guarded so that listener removal happens at most once per registration.
        if (mListening)
        {
            mListening = false;
            com.cydevan.fusion.Globals.unregisterActivityListener(this);
        }
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        Log.d(TAG, "onNewIntent: " + intent);
    }

    @Override
    public boolean onOpenUrl(String url)
    {
        return false;
    }

    @Override
    public void onPause()
    {
        Log.d(TAG, "onPause");
    }

    @Override
    public void onResume()
    {
        Log.d(TAG, "onResume");
        // A login still queued when the activity resumes is answered with failure and dropped. A
        // later answer from the SDK then finds an empty queue, unless a new login has been started
        // since.
        if (mLoginCallbacks.size() > 0)
        {
            Log.d(TAG, "Clearing pending login callbacks");
            for (LoginCallback loginCallback : mLoginCallbacks)
            {
                loginCallback.onCompleted(null, false);
            }
            mLoginCallbacks.clear();
        }
    }

    @Override
    public String serviceName()
    {
        return "Digits";
    }

    @Override
    public void startRequest(SocialServiceRequest request, SocialServiceRequest.Callback callback)
    {
        // Without an active session every request is refused, and with a null callback the request
        // is silently dropped.
        if (!isLoggedIn())
        {
            if (callback != null)
            {
                SocialServiceResponse.Error error = new SocialServiceResponse.Error(SocialServiceResponse.Error.ErrorCode.SocialServiceErrorNotLoggedIn, "Not logged in");
                callback.onCompleted(new SocialServiceResponse(serviceName(), null, error));
            }
        }
        else
        {
            Log.d(TAG, "request: " + request.getClass());
            // Dispatch is by the request's runtime type; any other type gets an
            // unsupported-request error when a callback is present.
            if (request instanceof SocialServiceRequest.SocialGetUserProfileRequest)
            {
                getUserProfile((SocialServiceRequest.SocialGetUserProfileRequest) request, callback);
            }
            else if (request instanceof SocialServiceRequest.SocialGetFriendsRequest)
            {
                getFriends((SocialServiceRequest.SocialGetFriendsRequest) request, callback);
            }
            else if (callback != null)
            {
                SocialServiceResponse.Error error = new SocialServiceResponse.Error(
                        SocialServiceResponse.Error.ErrorCode.SocialServiceErrorUnsupportedRequest, "Request type not supported");
                callback.onCompleted(new SocialServiceResponse(serviceName(), null, error));
            }
        }
    }

    @Override
    public boolean supportMultipleAccounts()
    {
        return false;
    }

    @Override
    public void unregister()
    {
        // Unregistering only ends the session; removing the activity listener is left to
        // onDestroy.
        logout();
    }
}
