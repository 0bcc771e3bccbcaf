/*
 * Tests the SWebView overlay singleton on the Application activity. Loading HTML or a URL adds one
 * FrameLayout as the content view's second child, holding a padded LinearLayout that wraps the
 * WebView. A second load reuses the same views. The back key goes back in page history when there
 * is history. Without history, it calls the two native methods, which are shadowed here into a
 * log, and removes the web view, so the next back finishes the activity. The singleton is
 * destroyed after each test, since getInstance hands the same object to later tests.
 */
package com.obmetec.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydevan.rcs.Application;

import java.util.ArrayList;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SWebViewTest.ShadowSWebView.class)
public class SWebViewTest
{
	@Implements(SWebView.class)
	public static class ShadowSWebView
	{
		public static final List<String> received = new ArrayList<String>();

		@Implementation
		protected static void nativeBackKey() { received.add("back"); }

		@Implementation
		protected static void nativeCloseCallback() { received.add("close"); }
	}

	Application activity;
	SWebView overlay = SWebView.getInstance();

	@Before
	public void start()
	{
		activity = Robolectric.buildActivity(Application.class).setup().get();
		ShadowSWebView.received.clear();
	}

	@After
	public void close()
	{
		overlay.destroy();
	}

	ViewGroup content()
	{
		return activity.findViewById(android.R.id.content);
	}

	WebView webView()
	{
		// Walks content child 1, then its child 0, then that child's child 0, matching the layout
		// the first test asserts.
		FrameLayout frame = (FrameLayout) content().getChildAt(1);
		return (WebView) ((LinearLayout) frame.getChildAt(0)).getChildAt(0);
	}

	void pressBack()
	{
		// Sends a full press, down then up, as a real key would.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void htmlOverlayIsAddedOnceAndReused()
	{
		// The four numbers become the left, top, right and bottom padding, in that order.
		overlay.loadHtml(activity, "<p>first</p>", 10, 20, 30, 40, true);
		assertEquals(2, content().getChildCount());
		LinearLayout padded = (LinearLayout) ((FrameLayout) content().getChildAt(1)).getChildAt(0);
		assertEquals("10 20 30 40", padded.getPaddingLeft() + " " + padded.getPaddingTop() + " "
				+ padded.getPaddingRight() + " " + padded.getPaddingBottom());
		WebView webView = webView();
		// HTML is loaded as data with "about:blank" as the base URL.
		assertEquals("about:blank", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
		assertEquals("<p>first</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);

		overlay.loadHtml(activity, "<p>second</p>", 0, 0, 0, 0, false);
		assertEquals(2, content().getChildCount());
		assertSame(webView, webView());
		assertEquals("<p>second</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void taggedOverlayClosesOnBackWithoutHistory()
	{
		overlay.loadUrlWithTag(activity, "http://127.0.0.1/page", null, "tag", 0, 0, 0, 0, false);
		WebView webView = webView();
		assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
		// Hiding the overlay sets the WebView to GONE.
		overlay.setVisible(false);
		assertEquals(View.GONE, webView.getVisibility());

		pressBack();

		// Without history, back calls the back hook and then the close hook, in that order.
		assertEquals("[back, close]", ShadowSWebView.received.toString());
		assertFalse(overlay.isWebViewCreated());
		// The frame stays in the content view but is emptied.
		assertEquals(0, ((FrameLayout) content().getChildAt(1)).getChildCount());
		// The first back is taken by the overlay. Only the second reaches the activity and
		// finishes it.
		assertFalse(activity.isFinishing());
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backGoesBackInPageHistory()
	{
		overlay.loadUrlWithTag(activity, "http://127.0.0.1/page", null, "tag", 0, 0, 0, 0, false);
		// With history, back calls goBack once. No native hook runs, and the overlay stays.
		shadowOf(webView()).setCanGoBack(true);

		pressBack();

		assertEquals(1, shadowOf(webView()).getGoBackInvocations());
		assertTrue(ShadowSWebView.received.isEmpty());
		assertTrue(overlay.isWebViewCreated());
	}
}
