/*
 * Tests SinaWeiboService, with the test playing the Weibo client. signIn starts a login, takes the
 * sign-in intent that the Application activity started for a result, and feeds back a result
 * intent. Requests go through startRequest with an Answers callback. Posted statuses are then read
 * back from WeiboServer by the returned post id. Each test sets up a fresh Application activity
 * before building the service. Afterwards it logs out and destroys the service, so a session kept
 * in shared preferences does not carry into the next test. KeyActivity stands in for resources to
 * check how a missing or empty app key is reported.
 */
package com.cydevan.rcs.socialnetwork;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.cydevan.rcs.Application;
import com.cydevan.rcs.socialnetwork.SocialServiceObject.SocialUser;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialGetFriendsRequest;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialGetUserProfileRequest;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialSharingRequest;
import com.cydevan.rcs.socialnetwork.SocialServiceResponse.Error.ErrorCode;
import com.sina.weibo.sdk.openapi.WeiboServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SinaWeiboServiceTest
{
	/** Records what a request answers. */
	static class Answers implements SocialServiceRequest.Callback
	{
		/**
		 * Responses are kept in arrival order. last() reads the final one and throws if none has
		 * arrived. started counts onStarted calls.
		 */
		final List<SocialServiceResponse> responses = new ArrayList<SocialServiceResponse>();
		int started;

		public void onStarted(SocialServiceRequest request) { started++; }
		public void onCompleted(SocialServiceResponse response) { responses.add(response); }

		SocialServiceResponse last() { return responses.get(responses.size() - 1); }
	}

	/** An activity whose resources lack the app key (null) or give it as key. */
	public static class KeyActivity extends Activity
	{
		/**
		 * Static, because Robolectric creates the activity itself. The test sets it before the
		 * service reads the resources.
		 */
		static String key;

		@Override
		public Resources getResources()
		{
			Resources real = super.getResources();
			return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration())
			{
				@Override
				public int getIdentifier(String name, String defType, String defPackage)
				{
					// Returning 0, the Resources value for "not found", makes the app key look
					// undefined when key is null. Every other name uses the real lookup.
					boolean appKey = name.equals("SinaWeiboAppId");
					return appKey && key == null ? 0 : real.getIdentifier(name, defType, defPackage);
				}

				@Override
				public String getString(int id)
				{
					// For the app key's id this returns key, so an empty string reaches the
					// service as an empty key rather than as a missing one.
					return id == real.getIdentifier("SinaWeiboAppId", "string", getPackageName()) ? key : real.getString(id);
				}
			};
		}
	}

	Application activity;
	SinaWeiboService service;
	final List<Boolean> logins = new ArrayList<Boolean>();

	@Before
	public void start() throws Exception
	{
		activity = Robolectric.buildActivity(Application.class).setup().get();
		// Built with no activity argument. signIn looks for the sign-in on the activity set up on
		// the line before, so that setup must come first.
		service = new SinaWeiboService(null);
	}

	@After
	public void stop()
	{
		// Logging out before destroying clears the stored session. The first test asserts that the
		// service starts signed out.
		service.logout();
		service.onDestroy();
	}

	/** Signs in, the test playing the Weibo client that answers the sign-in. */
	void signIn(int resultCode, Intent result)
	{
		// Each call adds exactly one entry to logins, holding only the success flag.
		service.login((user, isSuccessful) -> logins.add(isSuccessful), null);
		// The sign-in is expected to be started for a result from the Application activity, with
		// the app key in the "appKey" extra.
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("placeholder-app-key", signIn.intent.getStringExtra("appKey"));
		// The answer goes back through the activity, as the Weibo client's would.
		shadowOf(activity).receiveResult(signIn.intent, resultCode, result);
	}

	void signIn()
	{
		// A successful answer: a token, a lifetime of "3600" as a string (seconds, going by the
		// 2-second test below), and uid "1001".
		signIn(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1")
				.putExtra("expires_in", "3600").putExtra("uid", "1001"));
	}

	Answers ask(SocialServiceRequest request)
	{
		Answers answers = new Answers();
		service.startRequest(request, answers);
		return answers;
	}

	static SocialSharingRequest sharing(String text, String imageUrl)
	{
		HashMap<String, String> mentions = new HashMap<String, String>();
		mentions.put("Weibo", "@friend");
		return new SocialSharingRequest(SocialSharingRequest.SharingType.SHARING_TYPE_VIDEO, "Title", text,
				"http://127.0.0.1/v", imageUrl, mentions);
	}

	/**
	 * Joins each user's id, adding ":name" only when the display name is non-empty, and trims the
	 * trailing space. For example, 1002 named "ben" gives "1002:ben".
	 */
	static String ids(SocialServiceResponse response)
	{
		StringBuilder ids = new StringBuilder();
		for (SocialUser user : ((SocialServiceObject.SocialUserList) response.result()).mUsers)
			ids.append(user.mId).append(user.mDisplayName.isEmpty() ? " " : ":" + user.mDisplayName + " ");
		return ids.toString().trim();
	}

	@Test
	public void signInShareProfileFriendsAndSignOut() throws Exception
	{
		assertFalse(service.isLoggedIn());
		signIn();
		assertEquals("[true]", logins.toString());
		assertTrue(service.isLoggedIn());
		// The uid goes to the service's own preferences, and the token goes to the SDK's
		// preferences.
		assertEquals("1001", activity.getSharedPreferences("com_cydevan.socialnetwork_weibo", 0).getString("Uid", null));
		assertEquals("token-1", activity.getSharedPreferences("com_weibo_sdk_android", 0).getString("access_token", null));

		Answers shared = ask(sharing("Text", "https://127.0.0.1/i.png"));
		assertEquals(1, shared.started);
		assertNull(shared.last().error());
		String postId = ((SocialServiceObject.SocialSharingResult) shared.last().result()).sharedPostId();
		// The status text is the text, then the mention under the "Weibo" key, then the link, each
		// separated by a space. The title is not included.
		assertEquals("Text @friend http://127.0.0.1/v", WeiboServer.status(postId).getString("text"));
		// The https image URL given in the request is expected to be stored as http.
		assertEquals("http://127.0.0.1/i.png", WeiboServer.status(postId).getString("original_pic"));

		SocialServiceResponse profile = ask(new SocialGetUserProfileRequest()).last();
		SocialServiceObject.SocialUserProfile user = (SocialServiceObject.SocialUserProfile) profile.result();
		assertEquals("1001 ann Ann token-1", user.mId + " " + user.mDisplayName + " " + user.mFullName + " " + user.mSocialAuthToken);

		// With 0, the list is expected to be 1002 and 1003 without display names. With 1, it is
		// only 1002, named "ben".
		assertEquals("1002 1003", ids(ask(new SocialGetFriendsRequest(null, 0)).last()));
		assertEquals("1002:ben", ids(ask(new SocialGetFriendsRequest(null, 1)).last()));

		service.logout();
		assertFalse(service.isLoggedIn());
		// After logout, a request still completes through the callback, with NotLoggedIn as the
		// error.
		assertEquals(ErrorCode.SocialServiceErrorNotLoggedIn, ask(new SocialGetUserProfileRequest()).last().error().code());
	}

	@Test
	public void cancelledOrFailedSignInCompletesWithFalse()
	{
		// A cancel, an "error" extra, and a token with lifetime "0" each report false, and the
		// service stays logged out.
		signIn(Activity.RESULT_CANCELED, null);
		signIn(Activity.RESULT_OK, new Intent().putExtra("error", "access_denied"));
		signIn(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-2").putExtra("expires_in", "0").putExtra("uid", "1001"));
		assertEquals("[false, false, false]", logins.toString());
		assertFalse(service.isLoggedIn());
	}

	@Test
	public void requestsBeforeSignInAnswerNotLoggedIn()
	{
		SocialServiceResponse response = ask(sharing("Text", null)).last();
		// The service name matches the key used in the mentions map.
		assertEquals("Weibo", response.serviceName());
		assertEquals(ErrorCode.SocialServiceErrorNotLoggedIn, response.error().code());
	}

	@Test
	public void statusOverLimitOrWithoutImageUrl()
	{
		signIn();
		// A 140-character text, before the mention and link are appended, is expected to be
		// refused: PostFailed and no result.
		char[] longText = new char[140];
		java.util.Arrays.fill(longText, 'x');
		SocialServiceResponse refused = ask(sharing(new String(longText), null)).last();
		assertEquals(ErrorCode.SocialServiceErrorPostFailed, refused.error().code());
		assertNull(refused.result());

		// A non-http(s) image URL does not stop the post. The status is simply made without
		// original_pic.
		SocialServiceResponse textOnly = ask(sharing("Short", "ftp://127.0.0.1/i.png")).last();
		String postId = ((SocialServiceObject.SocialSharingResult) textOnly.result()).sharedPostId();
		assertFalse(WeiboServer.status(postId).has("original_pic"));
	}

	@Test
	public void shareWithoutMentionAndAfterSigningInAgain() throws Exception
	{
		// A 2-second lifetime, so the session below can run out during the sleep.
		signIn(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1")
				.putExtra("expires_in", "2").putExtra("uid", "1001"));
		SocialServiceResponse first = ask(new SocialSharingRequest(SocialSharingRequest.SharingType.SHARING_TYPE_VIDEO,
				"Title", "Text", "http://127.0.0.1/v", null, new HashMap<String, String>())).last();
		String postId = ((SocialServiceObject.SocialSharingResult) first.result()).sharedPostId();
		assertEquals("Text http://127.0.0.1/v", WeiboServer.status(postId).getString("text"));

		service.logout();
		Thread.sleep(2100); // the first session's token has expired by now
		signIn();
		assertNull(ask(sharing("Again", null)).last().error());
	}

	@Test
	public void profileAndFriendsAnswerWhileASignInRunsOnAnExpiredToken()
	{
		// This zero-lifetime sign-in fails. The unanswered login that follows makes isLoggedIn
		// report true, yet profile and friends requests are still expected to answer NotLoggedIn.
		signIn(Activity.RESULT_OK, new Intent().putExtra("access_token", "token-2").putExtra("expires_in", "0").putExtra("uid", "1001"));
		service.login(null, null);
		assertTrue(service.isLoggedIn());
		assertEquals(ErrorCode.SocialServiceErrorNotLoggedIn, ask(new SocialGetUserProfileRequest()).last().error().code());
		assertEquals(ErrorCode.SocialServiceErrorNotLoggedIn, ask(new SocialGetFriendsRequest(null, 1)).last().error().code());
	}

	@Test
	public void missingOrEmptyAppKeyThrowsWithItsCode()
	{
		// Only created, not fully set up. That is enough for the service constructor to read its
		// resources.
		Activity keyless = Robolectric.buildActivity(KeyActivity.class).create().get();
		for (String key : new String[] {null, ""})
		{
			KeyActivity.key = key;
			try
			{
				new SinaWeiboService(keyless);
				fail("no exception for key " + key);
			}
			catch (SocialServiceExceptions e)
			{
				// Trace: null hides the resource and gives WEIBO_APPKEY_UNDEFINED. "" is found but
				// empty and gives WEIBO_EMPTY_APPKEY.
				assertEquals(key == null ? SocialServiceExceptions.ExceptionCode.WEIBO_APPKEY_UNDEFINED
						: SocialServiceExceptions.ExceptionCode.WEIBO_EMPTY_APPKEY, e.getErrorCode());
			}
		}
	}
}
