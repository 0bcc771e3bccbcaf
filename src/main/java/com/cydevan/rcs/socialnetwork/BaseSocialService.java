package com.cydevan.rcs.socialnetwork;

import com.cydevan.fusion.IActivityListener;

import java.util.Map;

/**
 * A social service that can sign in and answer requests; it takes the activity's lifecycle calls
 * and results as an activity listener.
 */
public interface BaseSocialService extends IActivityListener
{
	interface LoginCallback
	{
		void onCompleted(SocialServiceObject user, boolean isSuccessful);
	}

	void accessAccount();
	boolean isAccountAvailable();
	boolean isLoggedIn();
	boolean supportMultipleAccounts();
	String serviceName();
	/**
	 * SocialSharingView passes null launchParameters, so implementations must accept null.
	 */
	void login(LoginCallback callback, Map<String, String> launchParameters);
	void logout();
	/**
	 * onCompleted must come exactly once per request: SocialSharingView counts completions to know
	 * when every service has answered.
	 */
	void startRequest(SocialServiceRequest request, SocialServiceRequest.Callback callback);
	boolean onOpenUrl(String url);
	void unregister();
	void onActivate(boolean enable);
}
