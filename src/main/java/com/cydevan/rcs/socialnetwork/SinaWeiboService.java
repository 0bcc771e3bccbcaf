/*
 * Implements the BaseSocialService contract for Sina Weibo on top of the Weibo SDK. The
 * constructor resolves the host Activity and reads the app key and redirect URL from string
 * resources. On the UI thread it then builds the AuthInfo and restores the saved token and uid.
 * Login state lives in static fields (sAccessToken, sUid, sIsLoginStart) shared by every instance
 * and by AuthDialogListener, which fills them when SSO finishes; onActivityResult must forward
 * activity results to the SsoHandler for that listener to be called. Requests are dispatched by
 * type to profile, friends and sharing calls, each run on the UI thread and answered through the
 * caller's callback.
 */
package com.cydevan.rcs.socialnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.cydevan.fusion.Globals;
import com.cydevan.rcs.socialnetwork.SocialServiceExceptions.ExceptionCode;
import com.cydevan.rcs.socialnetwork.SocialServiceObject.SocialSharingResult;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialGetFriendsRequest;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialGetUserProfileRequest;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialSharingRequest;
import com.cydevan.rcs.socialnetwork.SocialServiceResponse.Error;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.keep.AccessTokenKeeper;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class SinaWeiboService implements BaseSocialService {
    /**
     * The same preferences file AuthDialogListener writes the "Uid" key to; logout clears it
     * whole.
     */
    private static final String PREFERENCES_NAME = "com_cydevan.socialnetwork_weibo";
	private static final boolean ENABLE_LOGGING = false;

	Activity mActivity;

	/**
	 * True when the activity came from Globals, in which case this service registered itself there
	 * as a listener and onDestroy must unregister it.
	 */
	private boolean mIsGlobalActUsed;

	/**
	 * Static, so the key read by the most recent constructor is the one every instance passes to
	 * its API calls.
	 */
	static String sAppKey;
	private final static String SCOPE = "email,direct_messages_read,direct_messages_write," +
			"friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog";

	AuthInfo mAuthInfo;
	/**
	 * Set by login and cleared by AuthDialogListener when the attempt ends; while non-null,
	 * onActivityResult forwards results to it.
	 */
	SsoHandler mSsoHandler;

	static Oauth2AccessToken sAccessToken;
	static String sUid;
	StatusesAPI mStatusesAPI;
	/** The token mStatusesAPI was built with. */
	private Oauth2AccessToken mStatusesAPIToken;

    /**
     * Set when login starts SSO and cleared by AuthDialogListener or logout; while set, isLoggedIn
     * accepts any non-null token, even one whose session is not valid.
     */
    static boolean sIsLoginStart = false;

	/**
	 * A null context means the app-wide activity from Globals is used; failing to get it raises
	 * WEIBO_SESSION_CREATION_FAILED.
	 */
	public SinaWeiboService(Activity context) throws SocialServiceExceptions {
		if (context == null) {
			try {
				mActivity = Globals.getActivity();
			} catch (Exception e) {
				throw new SocialServiceExceptions("Global activity is not set.", ExceptionCode.WEIBO_SESSION_CREATION_FAILED);
			}
			
			Globals.registerActivityListener(this);
			mIsGlobalActUsed = true;
		} else {
			mActivity = context;
			mIsGlobalActUsed = false;
		}

		// Reset before the lookup, so if the constructor throws below, the shared key is left
		// empty rather than holding an earlier value.
		sAppKey = "";

        final String packageName = mActivity.getPackageName();

		// getIdentifier returns 0 when no such resource exists, which is the undefined-key case.
		int resId = mActivity.getResources().getIdentifier("SinaWeiboAppId", "string", packageName);
		if (resId == 0) {
			throw new SocialServiceExceptions("Weibo application id resource string is not defined", ExceptionCode.WEIBO_APPKEY_UNDEFINED);
		}
		
		sAppKey = mActivity.getString(resId);
		
		if (sAppKey.equals("")) {
			throw new SocialServiceExceptions("Weibo appKey is empty", ExceptionCode.WEIBO_EMPTY_APPKEY);
		}

        resId = mActivity.getResources().getIdentifier("SinaWeiboRedirectURL", "string", packageName);
        String redirectURL;
        // The redirect URL resource is optional; without it, a fixed default URL is passed to
        // AuthInfo.
        if (resId != 0) {
            redirectURL = mActivity.getString(resId);
        } else {
            redirectURL = "https://api.weibo.com/oauth2/default.html";
        }

		// Initialize Weibo token
		Log.d("Weibo", "Initializing Weibo with app key: " + sAppKey + ", redirectURL: " + redirectURL);
		
		// Posted rather than run inline, so when the constructor is not on the UI thread,
		// mAuthInfo, sAccessToken and sUid may keep their earlier values for a while after it
		// returns.
		mActivity.runOnUiThread(new Runnable() { 
	            public void run()
			{
				// Create Weibo Auth info 
				mAuthInfo = new AuthInfo(mActivity, sAppKey, redirectURL, SCOPE);
			
				// Read access token from persistent storage
				sAccessToken = AccessTokenKeeper.readAccessToken(mActivity);
		
				SharedPreferences settings = mActivity.getSharedPreferences(
		                PREFERENCES_NAME, Context.MODE_PRIVATE);
				// Falls back to an empty string when no uid was ever saved.
				sUid = settings.getString("Uid", "");
			}
		});
	}
	
	@Override
	public void accessAccount() {
	}

	@Override
	public boolean isAccountAvailable() {
		return true;
	}

	@Override
	public boolean isLoggedIn() {
		// True for a valid token, and also for any non-null token while an SSO login is in
		// progress; a null token is never counted as logged in.
		if (sAccessToken != null && (sAccessToken.isSessionValid() || sIsLoginStart)) {
			return true;
		}
		
		return false;
	}

    public boolean isLoggedInStarted() {
        // Unlike isLoggedIn, this needs a valid session as well as the login flag.
        if (sIsLoginStart && sAccessToken != null && sAccessToken.isSessionValid()) {
            return true;
        }
        return false;
    }

	@Override
	public boolean supportMultipleAccounts() {
		return false;
	}

	@Override
	public String serviceName() {
		return "Weibo";
	}

	@Override
	public void login(LoginCallback callback, Map<String, String> launchParameters) {
		// When already logged in, the callback reports success at once with no SSO flow. Because
		// isLoggedIn counts an in-progress login, a second call during SSO also reports success at
		// once.
		if (isLoggedIn() == false)
		{
            sIsLoginStart = true;

            // Kept so onActivityResult can pass the SSO result back; AuthDialogListener receives
            // the outcome and clears this field.
            mSsoHandler = new SsoHandler(mActivity, mAuthInfo);
            mSsoHandler.authorizeClientSso(new AuthDialogListener(this, callback));
		} else {
			if (callback != null) {
				callback.onCompleted(null, true);
			}
		}
	}

	@Override
	public void logout() {
		// Clears the in-memory token, the token saved by AccessTokenKeeper and every key in this
		// service's preferences file; sUid itself keeps its value in memory.
		sAccessToken = null;
        sIsLoginStart = false;
		AccessTokenKeeper.clear(mActivity);

        SharedPreferences settings = mActivity.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();

        editor.commit();
	}

	@Override
	public void startRequest(final SocialServiceRequest request, final SocialServiceRequest.Callback callback) {
		// Checked before any dispatch, so no request type reaches the SDK without a token; every
		// branch reports through the same callback.
		if (!isLoggedIn()) {
			// check if logged in 
			if (callback != null) {
				Error errorInfo = new SocialServiceResponse.Error(
						SocialServiceResponse.Error.ErrorCode.SocialServiceErrorNotLoggedIn, "Not logged in");
				SocialServiceResponse response = new SocialServiceResponse(serviceName(), null, errorInfo);
				callback.onCompleted(response);
			}
		} else {
			if (request instanceof SocialGetUserProfileRequest) {
				getUserProfile((SocialGetUserProfileRequest) request, callback);
			} else if (request instanceof SocialSharingRequest) {
				SocialSharingRequest sharingRequest = (SocialSharingRequest) request;

				String originalText = sharingRequest.text();

				String mentionText = sharingRequest.serviceMentions().get("Weibo");

				// The mention is appended for this post only and the original text is restored
				// after share(). share() builds the status on the UI thread, so if this runs
				// elsewhere the restore may happen first and the post loses the mention. Without a
				// "Weibo" mention the text is posted as it is.
				if (mentionText != null) {
					sharingRequest.setText(sharingRequest.text() + " " + mentionText);
				}
				
				share(sharingRequest, callback);
				
				sharingRequest.setText(originalText);
			} else if (request instanceof SocialGetFriendsRequest) {
				getFriends((SocialGetFriendsRequest)request, callback);
			} else {
				// request not supported 
				if (callback != null) {
					Error errorInfo = new SocialServiceResponse.Error(
							SocialServiceResponse.Error.ErrorCode.SocialServiceErrorUnsupportedRequest, "Request type not supported");
					SocialServiceResponse response = new SocialServiceResponse(serviceName(), null, errorInfo);
					callback.onCompleted(response);
				}
			}
		} 
	}
	
	private void getUserProfile(final SocialGetUserProfileRequest request, final SocialServiceRequest.Callback callback) {
		// && binds tighter than ||, so this runs when the token is null, or when it is valid and a
		// callback exists. An expired token (a login is still in progress) answers not logged in.
		if (sAccessToken == null || sAccessToken.isSessionValid() && callback != null)
		{
			// The API object and the profile lookup are created on the UI thread, and the lookup
			// asks for the user whose uid was saved at login.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UsersAPI usersApi = new UsersAPI(mActivity, sAppKey, sAccessToken);
					usersApi.show(Long.parseLong(sUid), new RequestListener() {

	                    @Override
	                    public void onComplete(String response) {
                        	SocialServiceObject.SocialUserProfile profile = null;
                        	Error errorInfo = null;
                        	
                        	try {
                        		// parse returned json format information to fill into the user profile
								JSONObject json = new JSONObject(response);
								
								// Each missing field becomes an empty string, so only malformed
								// JSON yields an error, and in that case profile stays null.
								String socialTokenId = json.has("idstr") ? json.getString("idstr") : "";
								
								String displayName = json.has("screen_name") ? json.getString("screen_name") : "";

	                    		String fullname = json.has("name") ? json.getString("name") : "";

								String userpicURL = json.has("profile_image_url") ? json.getString("profile_image_url") : "";

                        		// Checked again because logout can clear the token between the
                        		// request and its reply.
                        		String socialAuthToken = sAccessToken != null ? sAccessToken.getToken() : "";

                        		profile = new SocialServiceObject.SocialUserProfile(socialTokenId, displayName, fullname, userpicURL, socialAuthToken);
							} catch (JSONException e) {
                        		errorInfo = new Error(Error.ErrorCode.SocialServiceErrorGetFailed, e.getMessage());
							}
                        	
                        	if (callback != null)
                        	{
                        		SocialServiceResponse socialResponse = new SocialServiceResponse(serviceName(), profile, errorInfo);
                        		
                        		callback.onCompleted(socialResponse);
                        	}
	                    }

	                    @Override
	                    public void onWeiboException(WeiboException e) {
		                	if (callback != null) {
		                		Error errorInfo = new Error(Error.ErrorCode.SocialServiceErrorGetFailed, e.getMessage());
		                		SocialServiceResponse response = new SocialServiceResponse(serviceName(), null, errorInfo);
		                		callback.onCompleted(response);
		                	}
	                    }
	                });
				}
			});
		} else if (callback != null) {
			Error errorInfo = new Error(Error.ErrorCode.SocialServiceErrorNotLoggedIn, "Not logged in");
			callback.onCompleted(new SocialServiceResponse(serviceName(), null, errorInfo));
		}
	}

	private void getFriends(final SocialGetFriendsRequest request, final SocialServiceRequest.Callback callback) {
		// Same precedence as getUserProfile: a null token passes, a valid token with no callback
		// does nothing, and an expired one answers not logged in.
		if (sAccessToken == null || sAccessToken.isSessionValid() && callback != null)
		{
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// Built fresh on each call with the token current when the runnable runs.
					FriendshipsAPI friendshipApi = new FriendshipsAPI(mActivity, sAppKey, sAccessToken);
					SocialGetFriendsRequest.RequestType type = request.getRequestType();
					if (type == SocialGetFriendsRequest.RequestType.ID_ONLY) {
						// MAX_IDS and MAX_PEOPLE cap how many entries one call asks for. Each call
						// passes 0 after the cap and no follow-up call is made, so only one page
						// is fetched.
						final int MAX_IDS = 600;
                        friendshipApi.friendsIds(Long.parseLong(sUid), MAX_IDS, 0, new FriendshipRequestListener(SinaWeiboService.this, callback, type));

					} else {
						final int MAX_PEOPLE = 50;
						// Any type other than ID_ONLY fetches through bilateral, and the listener
						// parses that reply from its "users" array.
						friendshipApi.bilateral(Long.parseLong(sUid), MAX_PEOPLE, 0, new FriendshipRequestListener(SinaWeiboService.this, callback, type));
					}

				}
			});
		} else if (callback != null) {
			Error errorInfo = new Error(Error.ErrorCode.SocialServiceErrorNotLoggedIn, "Not logged in");
			callback.onCompleted(new SocialServiceResponse(serviceName(), null, errorInfo));
		}
	}

	private void share(final SocialSharingRequest request, final SocialServiceRequest.Callback callback) {
		// Built with the token current at that moment, and built again once a login or logout has
		// replaced that token.
		if (mStatusesAPI == null || mStatusesAPIToken != sAccessToken) {
			// Remembering the token identity lets the comparison above detect a replaced token by
			// reference, with no extra field on the token.
			mStatusesAPI = new StatusesAPI(mActivity, sAppKey, sAccessToken);
			mStatusesAPIToken = sAccessToken;
		}
		
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// send share request on an UI thread
				String status = request.text() + " " + request.url();

				if (callback != null) {
					// onStarted fires before the SDK call, so a caller sees it even when the post
					// later fails.
					callback.onStarted(request);
				}
				
				RequestListener listener = new RequestListener() {
					@Override
					public void onComplete(String response) {		
						Error errorInfo = null;
						SocialSharingResult result = null;

						try
						{
							JSONObject json = new JSONObject(response);

							// getString throws when "idstr" is absent, so a reply without a post
							// id is reported as a post failure.
							String idstr = json.getString("idstr");

							result = new SocialSharingResult(idstr);
						} catch (JSONException e) {
							errorInfo = new Error(Error.ErrorCode.SocialServiceErrorPostFailed, e.getMessage());
						}
						if (callback != null) {
							SocialServiceResponse socialResponse = new SocialServiceResponse(serviceName(), result, errorInfo);
							callback.onCompleted(socialResponse);
						}
					}

					@Override
					public void onWeiboException(WeiboException e) {
						Error errorInfo = new Error(Error.ErrorCode.SocialServiceErrorPostFailed, e.getMessage());
						
						SocialServiceResponse response = new SocialServiceResponse(serviceName(), null, errorInfo);
						if (callback != null) {
							callback.onCompleted(response);
						}
					}
				};

				String imageUrl = request.imageURL();
				// image URLs are posted over http
				if (imageUrl != null && imageUrl.startsWith("https://")) {
					imageUrl = imageUrl.replaceFirst("https://", "http://");
				}

				if (imageUrl != null && imageUrl.length() > 0 && imageUrl.startsWith("http://")) {
					mStatusesAPI.uploadUrlText(status, imageUrl, null, null, null, listener);
				} else {
					mStatusesAPI.update(status, null, null, listener);
				}
			}
		});
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
		// nothing to do
	}

	@Override
	public void onNewIntent(Intent intent) {
		// nothing to do
	}

	@Override
	public boolean onOpenUrl(String url) {
		// nothing to do
		return false;
	}

	@Override
	public void onDestroy() {
		// Undoes the registration made in the constructor, and only when Globals supplied the
		// activity.
		if (mIsGlobalActUsed == true) {
			Globals.unregisterActivityListener(this);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Weibo widget must be invoked back, to receive information
		if (mSsoHandler != null) {
			// Lets the SDK finish SSO, which then reports to the AuthDialogListener given to
			// authorizeClientSso.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void unregister() {
		// Unregistering signs out, so the token and the saved preferences are cleared.
		logout();
	}

	// nothing to do
	@Override
	public void onActivate(boolean enable) {

	}
}
