/*
 * Walks six jobs in order against one activity, calling each bridge by reflection as native code
 * would, then printing the visible views and the shadows' records. Between steps idle lets the
 * main looper and then the GL thread run, so each callback has landed before it is printed; the
 * shadows' record lists are the same static lists the tests use and are not cleared here.
 */
package com.cydevan.rcs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevan.fusion.GLThread;
import com.cydevan.fusion.Globals;
import com.cydevan.fusion.ShareTest;
import com.cydevan.fusion.ShowAlertRunnableTest;
import com.cydevan.rcs.socialnetwork.SocialSharingViewWrapperTest;
import com.cydevan.skynest.channel.ChannelPromoViewTest;
import com.obmetec.lib.SWebView;
import com.obmetec.lib.SWebViewTest;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app under Robolectric as Android would, does the game's
 * part for the jobs it shows and prints what the app shows and what the game receives (through
 * the tests' shadows of the game's native callbacks).
 * Run with: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShowAlertRunnableTest.ShadowResult.class, ShareTest.ShadowShare.class,
		AgeGenderQueryTest.ShadowQuery.class, SWebViewTest.ShadowSWebView.class,
		ChannelPromoViewTest.ShadowPromoActivity.class, ChannelPromoViewTest.ShadowWrapper.class,
		SocialSharingViewWrapperTest.ShadowWrapper.class})
public class AppExample
{
	@Test
	public void run() throws Exception
	{
		// setup runs the activity through create, start and resume, so Globals holds it and its
		// root view.
		Application app = Robolectric.buildActivity(Application.class).setup().get();
		System.out.println("== Started " + app.getClass().getName());
		print(app.getWindow().getDecorView(), "");

		System.out.println("== The game shows an alert; the player presses OK");
		// Dialog 1, listener 2, type 0; the null middle label leaves only OK and Cancel.
		game("com.cydevan.fusion.ShowAlertRunnable", "showAlert", 1L, 2L, 0, "Hello", "From the game", "OK", null, "Cancel");
		idle();
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		print(alert.getWindow().getDecorView(), "");
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		System.out.println("The game receives " + ShowAlertRunnableTest.ShadowResult.received);

		System.out.println("== The game shares a text; the player closes the chooser");
		game("com.cydevan.fusion.Share", "share", "Look at this", 42);
		idle();
		Intent chooser = shadowOf(app).getNextStartedActivityForResult().intent;
		System.out.println("Android shows " + chooser.getAction());
		// Cancelling the chooser sends request code 42 back to the activity, which passes it on to
		// Share's listener.
		shadowOf(app).receiveResult(chooser, Activity.RESULT_CANCELED, null);
		System.out.println("The game receives onShareClosed " + ShareTest.ShadowShare.closed);

		System.out.println("== The game asks for date of birth and gender");
		AgeGenderQuery query = new AgeGenderQuery(77);
		query.setCancellable(true);
		query.show();
		idle();
		AgeGenderQueryUI gate = (AgeGenderQueryUI) Globals.getRootViewGroup().getChildAt(0);
		print(gate, "");
		gate.findViewWithTag("cydevan_agegender_close_button_frame").performClick();
		idle();
		System.out.println("The player closes it; the game receives " + AgeGenderQueryTest.ShadowQuery.received);

		System.out.println("== The game shows a web page over itself; the player presses back");
		SWebView.getInstance().loadHtmlWithTag(app, "<p>News</p>", "news", 0, 0, 0, 0, false);
		// Child 0 of the content view is the RelativeLayout from onCreate, so the overlay is
		// expected next to it.
		print(((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(1), "");
		// A full press, down then up, so the activity's back handling runs and
		// Application.onBackPressed passes it to the overlay.
		app.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		System.out.println("The game receives " + SWebViewTest.ShadowSWebView.received);

		System.out.println("== The game shows a promo button, its image served on 127.0.0.1");
		HttpServer server = ChannelPromoViewTest.imageServer();
		String image = "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png";
		Object wrapper = Class.forName("com.cydevan.skynest.channel.ChannelPromoViewWrapper").getDeclaredConstructor().newInstance();
		call(wrapper, "createPromoView", 0, 0, 100, 50, 800, 480, 0f, 0.25f, 0.1f, 0.3f, 0.12f, "button", "promo",
				"right", "top", image, image, image, "fade", "left", "com.example.other", "", 5L);
		idle();
		// Robolectric records the started activity without launching it, so it is built here from
		// the recorded intent.
		Activity promo = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(
				"com.cydevan.skynest.channel.ChannelPromoViewActivity").asSubclass(Activity.class),
				shadowOf(app).getNextStartedActivity()).setup().get();
		// The image arrives over a real socket, so this polls up to 500 times 10 ms, about five
		// seconds, idling each round, until the promo callback is recorded.
		for (int i = 0; i < 500 && ChannelPromoViewTest.received.isEmpty(); i++)
		{
			Thread.sleep(10);
			idle();
		}
		print(promo.getWindow().getDecorView(), "");
		server.stop(0);
		System.out.println("The game receives " + ChannelPromoViewTest.received);

		System.out.println("== The game opens its sharing screen; the player closes it");
		game("com.cydevan.rcs.socialnetwork.SocialSharingViewWrapper", "createSharingView", "Title", "Text",
				"http://127.0.0.1/v", "https://127.0.0.1/i.png", "@friend", 9L);
		idle();
		Activity sharing = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(
				"com.cydevan.rcs.socialnetwork.SocialSharingViewWrapper").asSubclass(Activity.class),
				shadowOf(app).getNextStartedActivity()).setup().get();
		idle();
		// The sharing screen shows in a dialog, so its views are taken from that dialog's window.
		View screen = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		print(screen, "");
		// The close id is resolved by name, as SocialSharingView does.
		screen.findViewById(sharing.getResources().getIdentifier("button_close", "id", sharing.getPackageName())).performClick();
		idle();
		System.out.println("The game receives " + SocialSharingViewWrapperTest.received);
	}

	// Main looper first, so work it hands to the GL thread is queued before the drain waits on it.
	static void idle() throws InterruptedException
	{
		shadowOf(Looper.getMainLooper()).idle();
		GLThread.drain();
	}

	/** Calls a bridge as the game's native code does, whatever its Java access. */
	static void game(String className, String method, Object... args) throws Exception
	{
		call(Class.forName(className), method, args);
	}

	// Picks the first method declared on the class itself with the right name and argument count;
	// parameter types aren't compared, so overloads of equal length are ambiguous. A Class target
	// means a static call with no receiver: game("com.cydevan.fusion.Share", "share", "Look at
	// this", 42) finds share(String, int) and reflection unboxes 42.
	static void call(Object target, String name, Object... args) throws Exception
	{
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods())
			if (method.getName().equals(name) && method.getParameterCount() == args.length)
			{
				// Opens private and package-private methods to the call.
				method.setAccessible(true);
				method.invoke(target instanceof Class ? null : target, args);
				return;
			}
		throw new NoSuchMethodException(name);
	}

	// Skips views that aren't VISIBLE along with their whole subtree; each line shows the simple
	// class name, any tag and non-empty text, indented two spaces per level.
	static void print(View view, String indent)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		String text = view instanceof TextView && ((TextView) view).getText().length() > 0
				? " \"" + ((TextView) view).getText() + "\"" : "";
		String tag = view.getTag() != null ? " tag=" + view.getTag() : "";
		System.out.println(indent + view.getClass().getSimpleName() + tag + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
