/*
 * Tests the promo button overlay. createPromoView on ChannelPromoViewWrapper asks the main
 * activity to start ChannelPromoViewActivity with layout extras. The test builds that activity
 * from the intent, and the activity fetches its image from a local HttpServer. Shadows replace the
 * callbacks toward the game and log them into one list, and awaitGame polls until something
 * arrives. Each test gets a fresh server and main activity. Afterwards the server is stopped and
 * the wrapper is unregistered from Globals, where it listens to the main activity's lifecycle.
 */
package com.cydevan.skynest.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.cydevan.fusion.Globals;
import com.cydevan.rcs.Application;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ChannelPromoViewTest.ShadowPromoActivity.class, ChannelPromoViewTest.ShadowWrapper.class})
public class ChannelPromoViewTest
{
	// One list for both shadow classes, so their calls are seen in a single order.
	public static final List<String> received = new ArrayList<String>();

	@Implements(ChannelPromoViewActivity.class)
	public static class ShadowPromoActivity extends ShadowActivity
	{
		@Implementation
		protected void onPromoViewShown(long handle, String name) { received.add("shown " + handle + " " + name); }

		@Implementation
		protected void onPromoViewClicked(long handle, String name, String url) { received.add("clicked " + handle + " " + name + " " + url); }

		@Implementation
		protected void onPromoViewClosed(long handle) { received.add("closed " + handle); }
	}

	@Implements(ChannelPromoViewWrapper.class)
	public static class ShadowWrapper
	{
		@Implementation
		protected void onPromoViewCreated(long handle) { received.add("created " + handle); }
	}

	HttpServer server;
	ActivityController<Application> main;
	ChannelPromoViewWrapper wrapper = new ChannelPromoViewWrapper();

	@Before
	public void start() throws Exception
	{
		received.clear();
		server = imageServer();
		main = Robolectric.buildActivity(Application.class).setup();
	}

	/** Serves a small PNG at /promo.png on 127.0.0.1. */
	public static HttpServer imageServer() throws Exception
	{
		// Headless mode lets ImageIO encode the image without a display.
		System.setProperty("java.awt.headless", "true");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 20 by 10 RGB image, encoded once and sent for each request.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
		// Port 0 picks a free port, which startPromo reads back through getAddress. Backlog 0
		// means the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/promo.png", exchange -> {
			// The declared length equals the PNG size, so the client reads the whole body.
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		return server;
	}

	@After
	public void stop()
	{
		server.stop(0);
		// The last test shows that the wrapper reacts to the main activity's pause. Left
		// registered, it would log into later tests.
		Globals.unregisterActivityListener(wrapper);
	}

	ChannelPromoViewActivity showPromo(String action, String redirect) throws Exception
	{
		ChannelPromoViewActivity promo = startPromo(action, redirect);
		awaitGame();
		return promo;
	}

	ChannelPromoViewActivity startPromo(String action, String redirect) throws Exception
	{
		String image = "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png";
		// "promo" is the key in mImageButtons and the name in the callbacks, 5 is the handle, and
		// 0.25 arrives as ScaleFactorX.
		wrapper.createPromoView(10, 20, 100, 50, 800, 480, 0f, 0.25f, 0.1f, 0.3f, 0.12f, "button", "promo",
				"right", "top", image, image, image, "fade", "left", action, redirect, 5);
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(ChannelPromoViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("right", intent.getStringExtra("Relative_posx"));
		assertEquals(0.25f, intent.getFloatExtra("ScaleFactorX", 0), 0f);
		return Robolectric.buildActivity(ChannelPromoViewActivity.class, intent).setup().get();
	}

	/** Waits until the promo view tells the game something. */
	static void awaitGame() throws Exception
	{
		// Up to 500 rounds of 10 ms, about 5 seconds. A timeout returns quietly, so the caller's
		// assertion then shows what arrived.
		for (int i = 0; i < 500 && received.isEmpty(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void promoButtonIsShownAndItsClickOpensTheStorePage() throws Exception
	{
		ChannelPromoViewActivity promo = showPromo("com.example.other", "");
		ImageButton button = promo.mImageButtons.get("promo");
		Point screen = new Point();
		promo.getWindowManager().getDefaultDisplay().getSize(screen);
		// The width is the screen width times 0.25, truncated. For example, a 480-pixel-wide
		// screen gives 120.
		assertEquals((int) (screen.x * 0.25f), button.getLayoutParams().width);
		assertEquals("[shown 5 promo]", received.toString());

		button.performClick();

		// A package name as the action becomes a market details link for that package.
		assertEquals("market://details?id=com.example.other", shadowOf(promo).getNextStartedActivity().getDataString());
		// A click reports "clicked", then "closed", and the activity finishes.
		assertEquals("[shown 5 promo, clicked 5 promo market://details?id=com.example.other, closed 5]", received.toString());
		assertTrue(promo.isFinishing());
	}

	@Test
	public void redirectWithoutSchemeOpensHttp() throws Exception
	{
		ChannelPromoViewActivity promo = showPromo("", "127.0.0.1/landing");
		promo.mImageButtons.get("promo").performClick();
		assertEquals("http://127.0.0.1/landing", shadowOf(promo).getNextStartedActivity().getDataString());
		assertTrue(received.contains("clicked 5 promo http://127.0.0.1/landing"));
	}

	@Test
	public void pressBeforeTheImageAndAFailedDownloadCloseTheView() throws Exception
	{
		CountDownLatch answer = new CountDownLatch(1);
		server.removeContext("/promo.png");
		// This handler holds each request until the latch opens, then answers 404 with no body.
		// That way the presses below happen before any image arrives.
		server.createContext("/promo.png", exchange -> {
			try { answer.await(); } catch (InterruptedException e) { }
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		ChannelPromoViewActivity promo = startPromo("", "");
		ImageButton button = promo.mImageButtons.get("promo");
		long now = SystemClock.uptimeMillis();
		try
		{
			button.performLongClick();
			// An up event after the long press, at (1, 1), completes the press while the image is
			// still missing.
			button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		}
		finally
		{
			// Released even if pressing throws, so the server thread is not left blocked.
			answer.countDown();
		}
		awaitGame();
		// Neither "shown" nor "clicked" is expected: the failed download and early press only
		// close the view.
		assertEquals("[closed 5]", received.toString());
		assertTrue(promo.isFinishing());
	}

	@Test
	public void touchOutsideClosesTheView() throws Exception
	{
		ChannelPromoViewActivity promo = showPromo("", "");
		long now = SystemClock.uptimeMillis();
		// A press on the top layout rather than on the button closes the view.
		promo.mTopRelativeLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals("[shown 5 promo, closed 5]", received.toString());
		assertTrue(promo.isFinishing());
	}

	@Test
	public void mainActivityPauseReportsCreatedUntilDestroyed() throws Exception
	{
		showPromo("", "");
		received.clear();
		// With the promo open, pausing the main activity is expected to report "created 5". After
		// wrapper.destroy(), a pause reports nothing.
		main.pause().resume();
		assertEquals("[created 5]", received.toString());
		wrapper.destroy();
		main.pause();
		assertEquals("[created 5]", received.toString());
	}
}
