/*
 * Tests the age and gender gate end to end under Robolectric: a shadow replaces the two native
 * callbacks and records pointer, values and thread name, and each test starts from a cancellable
 * gate with pointer 77, found as the first child of the root view group. Helpers pick a date
 * through the spinners, find views by tag and check what reached the game after the main looper
 * and the GL thread have run.
 */
package com.cydevan.rcs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cydevan.fusion.GLThread;
import com.cydevan.fusion.Globals;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AgeGenderQueryTest.ShadowQuery.class)
public class AgeGenderQueryTest
{
	@Implements(AgeGenderQuery.class)
	public static class ShadowQuery
	{
		/**
		 * Static, so showGate clears it before each test.
		 */
		static final List<String> received = new ArrayList<String>();

		@Implementation
		protected void onNativeCancel(long ptr)
		{
			received.add("cancel " + ptr + " on " + Thread.currentThread().getName());
		}

		@Implementation
		protected void onNativeCompleted(long ptr, int age, String dateOfBirth, String gender)
		{
			received.add(ptr + " " + age + " " + dateOfBirth + " " + gender + " on " + Thread.currentThread().getName());
		}
	}

	Application activity;
	AgeGenderQuery query;
	AgeGenderQueryUI ui;

	@Before
	public void showGate()
	{
		ShadowQuery.received.clear();
		activity = Robolectric.buildActivity(Application.class).setup().get();
		query = new AgeGenderQuery(77);
		query.setTitleText("When were you born?");
		query.setCancellable(true);
		query.show();
		shadowOf(Looper.getMainLooper()).idle();
		ui = (AgeGenderQueryUI) Globals.getRootViewGroup().getChildAt(0);
	}

	void pick(int day, int month, int year)
	{
		// Positions count from zero, so day 7 is position 6 and May is position 4.
		ui.m_spinnerDay.performItemClick(null, day - 1, day - 1);
		ui.m_spinnerMonth.performItemClick(null, month - 1, month - 1);
		// Assumes the year list starts at the current year and counts down: a year five back sits
		// at position 5.
		int position = LocalDate.now().getYear() - year;
		ui.m_spinnerYear.performItemClick(null, position, position);
	}

	View tagged(String tag)
	{
		return ui.findViewWithTag(tag);
	}

	void received(String expected) throws Exception
	{
		shadowOf(Looper.getMainLooper()).idle();
		GLThread.drain();
		assertEquals(expected, ShadowQuery.received.toString());
	}

	@Test
	public void gateSendsDateOfBirthAndGenderToTheGame() throws Exception
	{
		query.setRequiresGender(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, tagged("cydevan_agegender_rootlayout").getVisibility());
		assertEquals("When were you born?", ((TextView) tagged("cydevan_agegender_introduction_text")).getText());
		assertEquals(View.VISIBLE, tagged("cydevan_agegender_close_button_frame").getVisibility());

		pick(7, 5, 1990);
		assertEquals("May", ((TextView) tagged("cydevan_agegender_dob_month_spinner_text")).getText());
		assertEquals(View.VISIBLE, tagged("cydevan_agegender_gender_selection").getVisibility());
		assertFalse(ui.m_doneButtonEnabled);
		tagged("cydevan_agegender_radio_female").performClick();
		assertTrue(ui.m_doneButtonEnabled);

		View done = ui.m_doneButtonImage;
		// The touch at (5, 5) must fall inside the button, so it needs a real laid-out width.
		assertTrue(done.getWidth() > 10);
		long now = SystemClock.uptimeMillis();
		// Done is pressed by a raw down and up touch rather than by performClick.
		done.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		done.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));

		// Whole years from 7 May 1990 to today, so the expected age holds whatever day the test
		// runs.
		int age = Period.between(LocalDate.of(1990, 5, 7), LocalDate.now()).getYears();
		received("[77 " + age + " 1990-05-07 female on GLThread]");
		// Finishing removes the gate from the root view group.
		assertEquals(0, Globals.getRootViewGroup().getChildCount());
	}

	@Test
	public void impossibleDateKeepsDoneOffEvenWhenGenderBecomesRequired()
	{
		// 31 February 2000 doesn't exist, so Done stays off even with a gender chosen and after
		// gender becomes required.
		pick(31, 2, 2000);
		tagged("cydevan_agegender_radio_male").performClick();
		assertFalse(ui.m_doneButtonEnabled);
		ui.setRequiresGender(true);
		assertFalse(ui.m_doneButtonEnabled);
	}

	@Test
	public void childHasNoGenderSectionAndDoneWithoutGender()
	{
		// A five-year-old: the gender section is hidden and Done is on without it.
		pick(1, 1, LocalDate.now().getYear() - 5);
		assertEquals(View.INVISIBLE, tagged("cydevan_agegender_gender_selection").getVisibility());
		assertTrue(ui.m_doneButtonEnabled);
	}

	@Test
	public void closeButtonCancels() throws Exception
	{
		tagged("cydevan_agegender_close_button_frame").performClick();
		received("[cancel 77 on GLThread]");
		assertEquals(0, Globals.getRootViewGroup().getChildCount());
	}

	@Test
	public void backKeyCancelsOnlyWhileCloseShows() throws Exception
	{
		// Not cancellable: a back press must reach nothing; once cancellable again, the same press
		// cancels.
		query.setCancellable(false);
		shadowOf(Looper.getMainLooper()).idle();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		received("[]");
		query.setCancellable(true);
		shadowOf(Looper.getMainLooper()).idle();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		received("[cancel 77 on GLThread]");
	}
}
