/*
 * Drives the sharing screen. createSharingView asks the main Application activity to start
 * SocialSharingViewWrapper. The test rebuilds that activity from the started intent and works the
 * buttons of the dialog it shows. ShadowWrapper replaces the three callbacks toward the game and
 * logs them into static lists, so each test can assert exactly which were made, with the handle 9
 * that was passed in. The lists are cleared before each test, and the Weibo session is logged out
 * after it.
 */
package com.cydevan.rcs.socialnetwork;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cydevan.rcs.Application;
import com.sina.weibo.sdk.openapi.WeiboServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SocialSharingViewWrapperTest.ShadowWrapper.class)
public class SocialSharingViewWrapperTest
{
	/**
	 * Static, because Robolectric creates the shadow objects itself and the test cannot reach
	 * them.
	 */
	public static final List<String> received = new ArrayList<String>();
	static final List<String> postIds = new ArrayList<String>();

	@Implements(SocialSharingViewWrapper.class)
	public static class ShadowWrapper extends ShadowActivity
	{
		@Implementation
		protected void onSharingViewClosed(long handle, int numOfServicesConnected, String[] serviceName)
		{
			received.add("closed " + handle + " " + numOfServicesConnected + " " + Arrays.toString(serviceName));
		}

		@Implementation
		protected void onSharingViewStartSharing(long handle)
		{
			received.add("start " + handle);
		}

		@Implementation
		protected void onSharingViewShared(long handle, String[] serviceName, String[] postId)
		{
			received.add("shared " + handle + " " + Arrays.toString(serviceName));
			// Post ids are kept apart from the log. A refused post shows up here as an empty
			// string.
			postIds.addAll(Arrays.asList(postId));
		}
	}

	SocialSharingViewWrapper wrapper;
	Dialog dialog;

	@Before
	public void open()
	{
		received.clear();
		postIds.clear();
	}

	@After
	public void signOut() throws Exception
	{
		// A fresh service on the wrapper activity logs out the session that chooseWeiboAndSignIn
		// stored.
		new SinaWeiboService(wrapper).logout();
	}

	void openScreen(String text)
	{
		Activity main = Robolectric.buildActivity(Application.class).setup().get();
		SocialSharingViewWrapper.createSharingView("Title", text, "http://127.0.0.1/v", "https://127.0.0.1/i.png", "@friend", 9);
		// The start of the sharing activity is only seen after the main looper runs its queued
		// tasks.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("@friend", intent.getStringExtra("SharingWeiboMention"));
		// The wrapper is built from the very intent main started, so it gets the same extras.
		wrapper = Robolectric.buildActivity(SocialSharingViewWrapper.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
	}

	View button(String name)
	{
		// View ids are looked up by name at run time through the resources.
		return dialog.findViewById(wrapper.getResources().getIdentifier(name, "id", wrapper.getPackageName()));
	}

	void chooseWeiboAndSignIn()
	{
		assertEquals(View.VISIBLE, button("button_weibo").getVisibility());
		button("button_weibo").performClick();
		// Plays the Weibo client: it takes the sign-in that the wrapper started and answers with a
		// valid token. Only then is the Weibo button expected to be selected.
		ShadowActivity.IntentForResult signIn = shadowOf(wrapper).getNextStartedActivityForResult();
		shadowOf(wrapper).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "t")
				.putExtra("expires_in", "3600").putExtra("uid", "1001"));
		assertTrue(button("button_weibo").isSelected());
	}

	String shareAndWaitForOutcome() throws Exception
	{
		button("button_share").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Pressing share is expected to show the progress dialog first.
		assertTrue(ShadowDialog.getShownDialogs().contains(wrapper.mProgressDialog));
		// Taken right after share, before the wait. Its message is read once the wrapper is
		// finishing.
		AlertDialog outcome = wrapper.mAlertDialog;
		// Polls up to 600 times at 10 ms, about 6 seconds. Sleeping lets work outside the main
		// looper progress, and idling runs anything it posts back.
		for (int i = 0; i < 600 && !wrapper.isFinishing(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(wrapper.isFinishing());
		return shadowOf(outcome).getMessage().toString();
	}

	@Test
	public void shareToWeiboReportsStartAndPostToTheGame() throws Exception
	{
		openScreen("Text");
		chooseWeiboAndSignIn();

		// On success, the message equals the SharingCompleteDlgOk string resource.
		assertEquals(wrapper.getString(wrapper.getResources().getIdentifier("SharingCompleteDlgOk", "string",
				wrapper.getPackageName())), shareAndWaitForOutcome());
		assertEquals("[start 9, shared 9 [Weibo]]", received.toString());
		assertEquals("Text @friend http://127.0.0.1/v", WeiboServer.status(postIds.get(0)).getString("text"));
		assertEquals("http://127.0.0.1/i.png", WeiboServer.status(postIds.get(0)).getString("original_pic"));
	}

	@Test
	public void refusedPostGivesAllFailAndEmptyPostId() throws Exception
	{
		// 150 characters, which the Weibo test double refuses.
		char[] longText = new char[150];
		Arrays.fill(longText, 'x');
		openScreen(new String(longText));
		chooseWeiboAndSignIn();

		// A refused post still reports a "shared" callback, with an empty post id.
		assertEquals("Sharing failed.", shareAndWaitForOutcome());
		assertEquals("[start 9, shared 9 [Weibo]]", received.toString());
		assertEquals(Arrays.asList(""), postIds);
	}

	@Test
	public void closeReportsConnectedServicesOnce()
	{
		openScreen("Text");
		chooseWeiboAndSignIn();
		button("button_close").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The count 1 and the list [Weibo] are the services connected when the view closed,
		// reported once.
		assertEquals("[closed 9 1 [Weibo]]", received.toString());
		assertTrue(wrapper.isFinishing());
	}

	@Test
	public void shareWithoutChosenServiceDoesNothing()
	{
		openScreen("Text");
		// With no service chosen, share leaves the dialog up and calls nothing.
		button("button_share").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isShowing());
		assertTrue(received.isEmpty());
	}
}
