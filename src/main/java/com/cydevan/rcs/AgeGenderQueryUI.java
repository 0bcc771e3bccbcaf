/*
 * Inflates and drives a birth-date and gender form: tapping a day, month or year label opens a
 * matching list, and each pick is checked against the calendar and today. The shared state is the
 * three selected date parts (-1 until chosen), m_gender and m_doneButtonEnabled. The gender row
 * appears only for ages 13 and up, and the done button is enabled only for a valid date, plus a
 * gender when one is required. Done reports age, an ISO-style date string and gender to the
 * AgeGenderQuery handle, and close or back reports a cancel. The view starts hidden until show(),
 * and setHandle must come before the user can tap done or close, since those paths use m_handle
 * without a null check.
 */
package com.cydevan.rcs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * A full-screen layout that is also the item-click listener for all three date lists, telling them
 * apart by comparing the parent view.
 */
public class AgeGenderQueryUI extends RelativeLayout implements AdapterView.OnItemClickListener {
	private static final String TAG = "AgeGateUIScreen";

	/**
	 * Makes a TextView act as a link. A press tints it with the owning UI's highlight color, read
	 * at press time so a later setHighlightColor applies. A release inside the view opens the URI
	 * through an ACTION_VIEW intent. It assumes the view it is attached to is a TextView.
	 */
	static class OnLinkTouchListener implements View.OnTouchListener {
		final AgeGenderQueryUI ui;
		Uri m_uri;
		/**
		 * Bounds captured on ACTION_DOWN in parent coordinates, and the color to restore
		 * afterwards.
		 */
		Rect m_rect;
		int m_textOriginalColor;

		public OnLinkTouchListener(AgeGenderQueryUI ui, Uri uri) {
			this.ui = ui;
			m_uri = uri;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			final int action = event.getAction();

			switch (action) {

			case MotionEvent.ACTION_DOWN:

				m_textOriginalColor = ((TextView) v).getCurrentTextColor();
				// The event's x and y are relative to the view, so on release left and top are
				// added back to compare in parent coordinates. For example, with left 100 and a
				// touch at x 30, the point is 130, which is inside if right is above 130.
				m_rect = new Rect(v.getLeft(), v.getTop(), v.getRight(),
						v.getBottom());
				((TextView) v).setTextColor(ui.m_linkHighlightColor);
				break;

			case MotionEvent.ACTION_UP:

				// Open the link only if the touch was released inside the view
				if (m_rect
						.contains(v.getLeft() + (int) event.getX(),
								v.getTop() + (int) event.getY())) {
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, m_uri);
					ui.getContext().startActivity(launchBrowser);
				}
				((TextView) v).setTextColor(m_textOriginalColor);
				break;

			case MotionEvent.ACTION_CANCEL:

				// A cancelled touch opens nothing but still restores the color.
				((TextView) v).setTextColor(m_textOriginalColor);
				break;
			}
			// Every event is consumed, including moves and cancels, so the view gets no click of
			// its own.
			return true;
		}
	}

	/**
	 * Empty until a gender button is pressed, then "male" or "female", and passed as is to
	 * onCompleted.
	 */
	private String m_gender = "";
	private RelativeLayout m_uiRootLayout = null;
	private TextView m_titleTextView = null;
	/**
	 * -1 means not chosen yet. The day is 1-based, the month is a zero-based Calendar month and
	 * the year is the full year.
	 */
	private int m_selectedDay = -1;
	private int m_selectedMonth = -1;
	private int m_selectedYear = -1;
	/**
	 * Package-private so OnLinkTouchListener can read it.
	 */
	int m_linkHighlightColor = Color.RED;
	private boolean m_requiresGender = false;

	/**
	 * ListViews used as drop-downs, made visible one at a time by their label's click handler.
	 */
	ListView m_spinnerDay;
	private TextView m_spinnerDayText;
	ListView m_spinnerYear;
	private TextView m_spinnerYearText;
	ListView m_spinnerMonth;
	private TextView m_spinnerMonthText;
	private View m_genderSelection = null;
	private TextView m_radioButtonMaleText = null;
	private TextView m_radioButtonFemaleText = null;
	private TextView m_radioButtonGenderText = null;
	private Button m_radioButtonMale = null;
	private Button m_radioButtonFemale = null;
	ImageView m_doneButtonImage = null;
	private TextView m_doneButtonText = null;
	/**
	 * Gates the done button's touch handling; kept in step with its tint by
	 * setDoneButtonEnabledState.
	 */
	boolean m_doneButtonEnabled = false;
	private TextView m_tosText = null;
	private TextView m_privacyText = null;
	private View m_closeButtonView = null;

	/**
	 * Receives onCompleted and onCancel.
	 */
	AgeGenderQuery m_handle = null;

	public AgeGenderQueryUI(Context context) {
		super(context);

		// Resources are looked up by name at run time, so the layout and strings must exist under
		// these names in the app's package.
		int viewResource = getIdentifier("layout", "cydevan_agegender_view");

		// This class inflates and adds the UI elements, no need to add them
		// programmatically.
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(viewResource, this, true);

		// The root stays hidden until show() is called.
		m_uiRootLayout = (RelativeLayout) findViewWithTag("cydevan_agegender_rootlayout");
		m_uiRootLayout.setVisibility(View.GONE);

		// Must run before the list data, listeners and fonts are set up, since those steps use the
		// fields it fills.
		findViews();

		setFocusable(true);
		setFocusableInTouchMode(true);

		addBirthdaySpinnerData();

		setOnClickListeners();

		m_spinnerDay.setOnItemClickListener(this);
		m_spinnerMonth.setOnItemClickListener(this);
		m_spinnerYear.setOnItemClickListener(this);

		Drawable dayDraw = m_spinnerDay.getBackground();
		dayDraw.mutate();

		// The gender choice is hidden until a valid date for someone aged 13 or more is picked.
		m_genderSelection.setVisibility(View.INVISIBLE);

		setDoneButtonEnabledState(false);

		setFontsForTexts(context);
	}

	/**
	 * Fills the three lists and sets each label to its prompt text. The raw list first holds the
	 * days and is then replaced by the years.
	 */
	private void addBirthdaySpinnerData() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		@SuppressWarnings("rawtypes")
		ArrayList lstYear = new ArrayList<String>();

		// Add days
		{
			int identifierId = getIdentifier("string", "cydevan_id_day");
			String text = getContext().getResources().getString(identifierId);
			m_spinnerDayText.setText(text);

			// The day list always has 1 to 31. A day past the month's end, such as 31 with April,
			// is rejected later by validateSpinnerDate.
			for (int day = 1; day <= 31; ++day) {
				lstYear.add(Integer.toString(day));
			}

			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
					getContext(),
					getIdentifier("layout", "cydevan_agegender_spinner_item"),
					lstYear);
			m_spinnerDay.setAdapter(spinnerArrayAdapter);
		}

		// Add months
		{
			// The array's first entry becomes the month label. After it is removed, each position
			// is used directly as a zero-based Calendar month in onItemClick, so the remaining
			// entries must run in calendar order from January.
			int identifierId = getIdentifier("array", "cydevan_id_months_array");
			String monthsArray[] = this.getResources().getStringArray(
					identifierId);
			ArrayList<String> lstMonth = new ArrayList<String>(
					Arrays.asList(monthsArray));
			// The first entry is the label, not a month
			String monthText = lstMonth.get(0);
			m_spinnerMonthText.setText(monthText);
			lstMonth.remove(0);

			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
					getContext(),
					getIdentifier("layout", "cydevan_agegender_spinner_item"),
					lstMonth);
			m_spinnerMonth.setAdapter(spinnerArrayAdapter);
		}

		// Add years
		{
			lstYear = new ArrayList<String>();
			int identifierId = getIdentifier("string", "cydevan_id_year");
			String text = getContext().getResources().getString(identifierId);
			m_spinnerYearText.setText(text);
			// Years run downward from the current year to 1900, so the position is not the year.
			// onItemClick parses the text instead.
			for (int y = year; y >= 1900; --y) {
				lstYear.add(Integer.toString(y));
			}
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
					getContext(),
					getIdentifier("layout", "cydevan_agegender_spinner_item"),
					lstYear);
			m_spinnerYear.setAdapter(spinnerArrayAdapter);
		}

	}

	/**
	 * Views are found by tag rather than id, so the layout must carry these exact tags. Before
	 * Honeycomb the lists get a plain white background.
	 */
	private void findViews() {
		m_spinnerDay = (ListView) findViewWithTag("cydevan_agegender_birthday_listview_day");
		m_spinnerMonth = (ListView) findViewWithTag("cydevan_agegender_birthday_listview_month");
		m_spinnerYear = (ListView) findViewWithTag("cydevan_agegender_birthday_listview_year");

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			m_spinnerDay.setBackgroundColor(Color.WHITE);
			m_spinnerMonth.setBackgroundColor(Color.WHITE);
			m_spinnerYear.setBackgroundColor(Color.WHITE);
		}

		m_spinnerDayText = (TextView) findViewWithTag(
				"cydevan_agegender_dob_day_spinner_text");
		m_spinnerMonthText = (TextView) findViewWithTag(
				"cydevan_agegender_dob_month_spinner_text");
		m_spinnerYearText = (TextView) findViewWithTag(
				"cydevan_agegender_dob_year_spinner_text");

		m_genderSelection = findViewWithTag(
				"cydevan_agegender_gender_selection");

		m_doneButtonImage = (ImageView) findViewWithTag("cydevan_agegender_done_image");

		m_doneButtonText = (TextView) findViewWithTag("cydevan_agegender_done_text");

		m_titleTextView = (TextView) findViewWithTag("cydevan_agegender_introduction_text");

		m_tosText = (TextView) findViewWithTag("cydevan_agegender_termsofservice_text");

		m_privacyText = (TextView) findViewWithTag("cydevan_agegender_privacypolicy_text");

		m_closeButtonView = findViewWithTag("cydevan_agegender_close_button_frame");

		m_radioButtonGenderText = (TextView) findViewWithTag("cydevan_agegender_gender_selection_text");

		m_radioButtonFemaleText = (TextView) findViewWithTag("cydevan_agegender_radio_femaleText");

		m_radioButtonMaleText = (TextView) findViewWithTag("cydevan_agegender_radio_maleText");

		m_radioButtonMale = (Button) findViewWithTag("cydevan_agegender_radio_male");

		m_radioButtonFemale = (Button) findViewWithTag("cydevan_agegender_radio_female");
	}

	/**
	 * Counts whole years. If the birthday has not yet come this year, moving dob forward by the
	 * year difference lands after today and one year is taken off. For example, with a difference
	 * of 14 and the birthday later this year, the result is 13. The passed Calendar is modified.
	 */
	private int getAge(Calendar dob) {
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
		// Move the birth date to this year; if it is still ahead, this year can't be counted
		dob.add(Calendar.YEAR, age);
		return today.before(dob) ? age - 1 : age;
	}

	/**
	 * Arguments are swapped into the platform's name, type, package order. The result is 0 when no
	 * such resource exists.
	 */
	private int getIdentifier(String resourceType, String resourceName) {
		return getContext().getResources().getIdentifier(resourceName,
				resourceType, getContext().getPackageName());
	}

	/**
	 * Called before opening a list so only one is open, and on background taps to close them all.
	 */
	final void hideDoBSelectors() {
		m_spinnerDay.setVisibility(View.INVISIBLE);
		m_spinnerYear.setVisibility(View.INVISIBLE);
		m_spinnerMonth.setVisibility(View.INVISIBLE);
	}

	private void invalidateSpinner(Drawable d) {
		d.mutate();
		d.setColorFilter(Color.argb(255, 255, 128, 128), PorterDuff.Mode.MULTIPLY);
		d.invalidateSelf();
	}

	/**
	 * Only reached through the done button while it is enabled, so the date has passed
	 * validateSpinnerDate. For example, year 1990, month index 4 and day 7 give "1990-05-07".
	 * Locale.US keeps the digits ASCII.
	 */
	final void onDoneButtonPressed() {
		// Calendar months are zero-based
		String date = String.format(Locale.US, "%04d-%02d-%02d",
				m_selectedYear, m_selectedMonth + 1, m_selectedDay);
		Calendar dob = Calendar.getInstance();
		dob.set(m_selectedYear, m_selectedMonth, m_selectedDay);

		m_handle.onCompleted(getAge(dob), date, m_gender);
	}

	/**
	 * Swaps the two radio images and records the choice. It can only enable done, when the date is
	 * valid, and never disables it.
	 */
	final void onFemaleGenderButtonClick() {
		int intResource = getIdentifier("drawable",
				"cydevan_agegender_radio_button_on");
		int intResourceOff = getIdentifier("drawable",
				"cydevan_agegender_radio_button_off");
		m_radioButtonMale.setBackgroundResource(intResourceOff);
		m_radioButtonFemale.setBackgroundResource(intResource);
		m_gender = "female";
		if (validateSpinnerDate())
			setDoneButtonEnabledState(true);
	}

	final void onMaleGenderButtonClick() {
		int intResource = getIdentifier("drawable",
				"cydevan_agegender_radio_button_on");
		int intResourceOff = getIdentifier("drawable",
				"cydevan_agegender_radio_button_off");
		m_radioButtonMale.setBackgroundResource(intResource);
		m_radioButtonFemale.setBackgroundResource(intResourceOff);
		m_gender = "male";
		if (validateSpinnerDate())
			setDoneButtonEnabledState(true);
	}

	private void resetSpinnerColors() {
		Drawable d = m_spinnerDayText.getBackground();
		d.setColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.MULTIPLY);
		d.invalidateSelf();

		d = m_spinnerMonthText.getBackground();
		d.setColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.MULTIPLY);
		d.invalidateSelf();

		d = m_spinnerYearText.getBackground();
		d.setColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.MULTIPLY);
		d.invalidateSelf();
	}

	/**
	 * A MULTIPLY filter with white leaves the image unchanged, while mid-grey roughly halves each
	 * channel to show it dimmed. For example, a channel of 200 becomes about 100.
	 */
	private void setDoneButtonEnabledState(boolean state) {
		m_doneButtonEnabled = state;
		Drawable d = m_doneButtonImage.getBackground();
		if (state) {
			d.setColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.MULTIPLY);
		} else {
			d.setColorFilter(Color.argb(255, 128, 128, 128), PorterDuff.Mode.MULTIPLY);
		}
		d.invalidateSelf();
	}

	/**
	 * Fonts are loaded from app assets, so these files must ship with the app.
	 */
	private void setFontsForTexts(Context context) {

		String fontNameBold = "fonts/cydevan_id_OpenSans-CondBold.ttf";
		Typeface fontTypeBold = Typeface.createFromAsset(context.getAssets(),
				fontNameBold);
		m_doneButtonText.setTypeface(fontTypeBold);

		String fontNameRegular = "fonts/cydevan_id_OpenSans-Regular.ttf";
		Typeface fontTypeRegular = Typeface.createFromAsset(context.getAssets(),
				fontNameRegular);
		m_titleTextView.setTypeface(fontTypeRegular);

		m_radioButtonGenderText.setTypeface(fontTypeRegular);
		m_radioButtonFemaleText.setTypeface(fontTypeRegular);
		m_radioButtonMaleText.setTypeface(fontTypeRegular);
		m_privacyText.setTypeface(fontTypeRegular);
		m_tosText.setTypeface(fontTypeRegular);
	}

	private void setOnClickListeners() {
		// Both legal texts become underlined links. The underline span covers the whole current
		// text, so changing the text later would drop it.
		m_privacyText.setOnTouchListener(
				new OnLinkTouchListener(this, Uri.parse("http://www.vendor.example/"
						+ "privacy/")));
		SpannableString content = new SpannableString(
				m_privacyText.getText().toString());
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		m_privacyText.setText(content);

		m_tosText.setOnTouchListener(
				new OnLinkTouchListener(
						this, Uri.parse("http://www.vendor.example/eula")));
		content = new SpannableString(
				m_tosText.getText().toString());
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		m_tosText.setText(content);

		// The row and the radio circle for each gender share one handler, so either can be tapped.
		findViewWithTag("cydevan_agegender_male_radio_view").setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onMaleGenderButtonClick();
					}
				});

		findViewWithTag("cydevan_agegender_radio_male").setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onMaleGenderButtonClick();
					}
				});

		findViewWithTag("cydevan_agegender_female_radio_view").
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFemaleGenderButtonClick();
			}
		});

		findViewWithTag("cydevan_agegender_radio_female").setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onFemaleGenderButtonClick();
					}
				});

		// Each date label closes any open list, then shows its own.
		findViewWithTag("cydevan_agegender_dob_day_spinner_text").setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideDoBSelectors();
						m_spinnerDay.setVisibility(View.VISIBLE);
					}
				});

		findViewWithTag("cydevan_agegender_dob_month_spinner_text").setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideDoBSelectors();
						m_spinnerMonth.setVisibility(View.VISIBLE);
					}
				});

		findViewWithTag("cydevan_agegender_dob_year_spinner_text").setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideDoBSelectors();
						m_spinnerYear.setVisibility(View.VISIBLE);
					}
				});

		m_closeButtonView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				m_handle.onCancel();
			}
		});

		// While done is disabled this returns false, so the press is not consumed and nothing is
		// selected. While enabled, the selected state shows the press, and release inside the
		// bounds saved on down confirms.
		m_doneButtonImage.setOnTouchListener( new OnTouchListener() {
			Rect mRect;

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (m_doneButtonEnabled) {
					switch (motionEvent.getAction()) {
							case MotionEvent.ACTION_DOWN:
								mRect = new Rect(
									view.getLeft(), view.getTop(),
									view.getRight(), view.getBottom());
								m_doneButtonImage.setSelected(true);
							break;
							case MotionEvent.ACTION_UP:
								m_doneButtonImage.setSelected(false);
								// Accept only if released inside the button
								if (mRect.contains(
									view.getLeft() + (int) motionEvent.getX(),
									view.getTop() + (int) motionEvent.getY())) {
									onDoneButtonPressed();
								}
							break;
					}
					return true;
				}
				return false;
			}
		});

		// Tapping the background closes any open date list.
		m_uiRootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideDoBSelectors();
			}
		});
	}

	/**
	 * A date is valid only when all three parts are chosen, the day fits the month and year, and
	 * the date is before now. For example, day 29 with month index 1 fails in a non-leap year,
	 * since February then has 28 days.
	 */
	private boolean validateSpinnerDate() {
		if (m_selectedDay < 0 ||
				m_selectedMonth < 0 ||
				m_selectedYear < 0) {
			return false;
		}
		int daysInMonth = new GregorianCalendar(
				m_selectedYear, m_selectedMonth, 1
				).getActualMaximum(Calendar.DAY_OF_MONTH);
		if (m_selectedDay > daysInMonth) {
			return false;
		}

		Calendar dob = Calendar.getInstance();
		dob.set(m_selectedYear, m_selectedMonth, m_selectedDay);
		Calendar now = Calendar.getInstance();
		if (!dob.before(now)) {
			return false;
		}
		return true;
	}

	/**
	 * Hides the list that was tapped, then stores the pick: the day from position plus 1, the
	 * month from the position and the year from the parsed text. Afterwards it recomputes the
	 * gender row's visibility and the done state.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		parent.setVisibility(View.INVISIBLE);

		if (parent == m_spinnerDay) {
			m_selectedDay = position + 1;
			m_spinnerDayText.setText((String) parent.getItemAtPosition(position));
		} else if (parent == m_spinnerMonth) {
			m_selectedMonth = position;
			m_spinnerMonthText.setText((String) parent.getItemAtPosition(position));
		} else if (parent == m_spinnerYear) {
			m_selectedYear = Integer.parseInt((String) parent.getItemAtPosition(position));
			m_spinnerYearText.setText(Integer.toString(m_selectedYear));
		}

		if (!validateSpinnerDate()) {
			m_genderSelection.setVisibility(View.INVISIBLE);
			setDoneButtonEnabledState(false);
		} else {
			Calendar dob = Calendar.getInstance();
			dob.set(m_selectedYear, m_selectedMonth, m_selectedDay);

			boolean enable = true;
			// Under 13 the gender row is hidden and done is enabled whatever m_gender holds, and
			// an earlier choice is still reported.
			if (getAge(dob) >= 13) {
				m_genderSelection.setVisibility(View.VISIBLE);
				if (m_requiresGender) {
					if (m_gender == null || m_gender.isEmpty()) {
						enable = false;
					}
				}
			} else {
				m_genderSelection.setVisibility(View.INVISIBLE);
			}
			setDoneButtonEnabledState(enable);
		}
	}

	/**
	 * Back is always consumed. It cancels only when the close button is visible and a handle is
	 * set, so a non-cancellable form ignores it.
	 */
	@Override
	public boolean onKeyDown(int keyCode,
			KeyEvent event) {
		boolean retVal = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (m_handle != null &&
						(m_closeButtonView.getVisibility() == View.VISIBLE)) {
					m_handle.onCancel();
				}
				break;
			default:
				retVal = super.onKeyDown(keyCode, event);
				break;
		}
		return retVal;
	}

	/**
	 * Components are 0 to 255 and are reordered into Color.argb's alpha-first order.
	 */
	public void setButtonTextColor(int r, int g,
			int b, int a) {
		int color = Color.argb(a, r, g, b);
		m_spinnerDayText.setTextColor(color);
		m_spinnerMonthText.setTextColor(color);
		m_spinnerYearText.setTextColor(color);
		m_doneButtonText.setTextColor(color);
	}

	/**
	 * INVISIBLE keeps the button's space in the layout. Visibility also decides whether back
	 * cancels.
	 */
	public void setCancellable(boolean state) {
		if (state) {
			m_closeButtonView.setVisibility(View.VISIBLE);
		} else {
			m_closeButtonView.setVisibility(View.INVISIBLE);
		}
	}

	public void setHandle(AgeGenderQuery handle) {
		m_handle = handle;
	}

	/**
	 * Takes effect on the next press of a link.
	 */
	public void setHighlightColor(int r, int g, int b, int a) {
		m_linkHighlightColor = Color.argb(a, r, g, b);
	}

	/**
	 * Acts only on a change and recomputes the done state the same way onItemClick does. Turning
	 * the requirement off enables done for any valid date.
	 */
	public void setRequiresGender(boolean requiresGender) {
		if (requiresGender != m_requiresGender) {
			m_requiresGender = requiresGender;
			boolean isEnabled = validateSpinnerDate();
			if (m_requiresGender && isEnabled) {
				Calendar dob = Calendar.getInstance();
				dob.set(m_selectedYear, m_selectedMonth, m_selectedDay);
				// As in onItemClick, a required gender is needed on top of a valid date only from
				// age 13, when its choice is shown.
				if (getAge(dob) >= 13) {
					isEnabled = m_gender != null && !m_gender.isEmpty();
				}
			}
			setDoneButtonEnabledState(isEnabled);
		}
	}

	public void setTextColor(int r, int g, int b, int a) {
		int color = Color.argb(a, r, g, b);
		m_titleTextView.setTextColor(color);
		m_radioButtonGenderText.setTextColor(color);
		m_radioButtonMaleText.setTextColor(color);
		m_radioButtonFemaleText.setTextColor(color);
		m_tosText.setTextColor(color);
		m_privacyText.setTextColor(color);
	}

	public void setTitleText(String title) {
		m_titleTextView.setText(title);
	}

	/**
	 * Requesting focus lets this focusable view receive the back key in onKeyDown.
	 */
	public void show() {
		m_uiRootLayout.setVisibility(View.VISIBLE);
		requestLayout();
		requestFocus();
	}
}
