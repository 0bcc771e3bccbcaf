package com.cydevan.fusion;

/**
 * Hands an alert's result to the game; posted to the GL thread when the alert is dismissed.
 */
final class ShowAlertResultRunnable implements Runnable
{
	/**
	 * The game's values, passed back to it unchanged.
	 */
	private final long m_dialog;
	private final long m_listener;
	private final int m_type;
	/**
	 * Index of the clicked button, for example 1 for the neutral one, or -1 when the alert is
	 * dismissed without a click.
	 */
	private final int m_result;

	ShowAlertResultRunnable(long dialog, long listener, int type, int result)
	{
		m_dialog = dialog;
		m_listener = listener;
		m_type = type;
		m_result = result;
	}

	public void run()
	{
		onAlertResult(m_dialog, m_listener, m_type, m_result);
	}

	private native void onAlertResult(long dialog, long listener, int type, int result);
}
