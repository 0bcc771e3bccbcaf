/*
 * Shows an alert dialog on the UI thread with up to three optional buttons and records which
 * button was pressed. When the dialog is dismissed, it posts the dialog, listener, type and result
 * back to the GL thread. showAlert is the entry point, run builds the dialog, onClick sets the
 * result, and onDismiss forwards it.
 */
package com.cydevan.fusion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class ShowAlertRunnable implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener, Runnable
{
	private Activity m_app;
	private long m_dialog;
	private long m_listener;
	private int m_type;
	private String m_title;
	private String m_message;
	private String m_button1;
	private String m_button2;
	private String m_button3;
	private int m_result;

	public ShowAlertRunnable(Activity app, long dialog, long listener, int type, String title, String message, String button1, String button2, String button3)
	{
		m_app = app;
		m_title = title;
		m_message = message;
		m_button1 = button1;
		m_button2 = button2;
		m_button3 = button3;
		m_dialog = dialog;
		m_listener = listener;
		m_type = type;
		// Stays -1 if the dialog closes without a button click, such as on cancel.
		m_result = -1;
	}

	public static void showAlert(long dialog, long listener, int type, String title, String message, String button1, String button2, String button3)
	{
		Activity app = Globals.getActivity();
		app.runOnUiThread(new ShowAlertRunnable(app, dialog, listener, type, title, message, button1, button2, button3));
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		// Maps button1, button2 and button3 to results 0, 1 and 2.
		if(which == DialogInterface.BUTTON_POSITIVE)
			m_result = 0;
		else if(which == DialogInterface.BUTTON_NEUTRAL)
			m_result = 1;
		else if(which == DialogInterface.BUTTON_NEGATIVE)
			m_result = 2;
	}
	
	public void onDismiss(DialogInterface dialog)
	{
		// Runs on every dismissal, so m_result holds the clicked index or -1.
		Globals.runOnGLThread(new ShowAlertResultRunnable(m_dialog, m_listener, m_type, m_result));
	}
	
	public void run()
	{
		AlertDialog alert = new AlertDialog.Builder(m_app).create();
		
		alert.setTitle(m_title);
		alert.setMessage(m_message);
		
		// A null label leaves that button out.
		if(m_button1 != null)
			alert.setButton(DialogInterface.BUTTON_POSITIVE, m_button1, this);
		if(m_button2 != null)
			alert.setButton(DialogInterface.BUTTON_NEUTRAL, m_button2, this);
		if(m_button3 != null)
			alert.setButton(DialogInterface.BUTTON_NEGATIVE, m_button3, this);

		alert.setOnDismissListener(this);
	
		alert.show();
	}
}
