package com.cydevan.rcs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevan.fusion.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: starts the app under Robolectric as Android would, does the game's
 * part for the jobs it shows and prints what the app shows.
 * Run with: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample
{
	@Test
	public void run() throws Exception
	{
		ActivityController<Application> app = Robolectric.buildActivity(Application.class).setup();
		System.out.println("Started " + app.get().getClass().getName());
		print(app.get().getWindow().getDecorView(), "");
	}

	static void print(View view, String indent)
	{
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String tag = view.getTag() != null ? " tag=" + view.getTag() : "";
		if (view.getVisibility() == View.VISIBLE)
			System.out.println(indent + view.getClass().getSimpleName() + tag + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
