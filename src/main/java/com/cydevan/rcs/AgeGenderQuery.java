/*
 * Connects a native age and gender prompt to an Android view. The constructor stores the handle
 * and queues creation of an AgeGenderQueryUI on the activity's UI thread, where it is added
 * full-size and centered in the root view group. Every setter and show is posted to the UI thread
 * and does nothing while no view exists. The UI reports back through onCancel or onCompleted,
 * which remove the view and then pass the result, with the stored handle, to the native side
 * through Globals.runOnGLThread.
 */
package com.cydevan.rcs;

import android.util.Log;
import android.widget.RelativeLayout;

import com.cydevan.fusion.Globals;

public class AgeGenderQuery {
	private static final String TAG = "AgeGenderQuery";
	private static final  boolean VERBOSE_LOGGING = true;

	AgeGenderQueryUI m_ageGenderQueryUI = null;
	/**
	 * Set once in the constructor and passed unchanged to both native callbacks.
	 */
	long m_handle = 0;

	public AgeGenderQuery(long ptr)
	{
		m_handle = ptr;

		Globals.getActivity().runOnUiThread(new Runnable()
		{
			@Override public void run() 
			{
				createView();
			} 
		});
	}

	final native void onNativeCancel(long ptr);
	final native void onNativeCompleted(long ptr, int age, String dateOfBirth, String gender);

	public void createView()
	{ 
		// This guard means repeated calls add only one view; once removeView clears the field, a
		// later call builds a new one.
		if (m_ageGenderQueryUI==null)
		{ 
			m_ageGenderQueryUI = new AgeGenderQueryUI(Globals.getActivity()); 
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			// Gives the UI a back reference, which it needs to call onCancel or onCompleted.
			m_ageGenderQueryUI.setHandle(this);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			Globals.getRootViewGroup().addView(m_ageGenderQueryUI, params);
		} 
	}

	public void destroy()  
	{
		if (VERBOSE_LOGGING) Log.d(TAG, "destroy()");
	}

	public void onCancel()
	{
		removeView();

		// The native callback is not called directly here; it is handed to Globals.runOnGLThread
		// as a runnable.
		Globals.runOnGLThread(new Runnable()
		{ 
			@Override public void run()  
			{ 
				onNativeCancel(m_handle);
			}
		});
	}

	public void onCompleted(int age, String dateOfBirth, String gender)
	{
		removeView();
		Globals.runOnGLThread(new Runnable()
		{  
			@Override public void run() 
			{
				// The parameters are read from the enclosing call, so each runnable carries the
				// values from the moment the prompt finished.
				onNativeCompleted(m_handle, age, dateOfBirth, gender);
			}
		});
	}

	public void removeView()
	{
		if (m_ageGenderQueryUI != null)
		{
			Globals.getRootViewGroup().removeView(m_ageGenderQueryUI);
			// Clearing the field turns later setter and show calls into no-ops, and makes a second
			// removeView do nothing.
			m_ageGenderQueryUI = null;
		}
	} 

	
	public void setButtonTextColor(final int r, final int g, final int b, final int a)
	{ 
		Globals.getActivity().runOnUiThread(new Runnable()
		{ 
			@Override public void run() 
			{ 
				if (m_ageGenderQueryUI!=null)
				{ 
					m_ageGenderQueryUI.setButtonTextColor(r, g, b, a);
				} 
			} 
		});  
	}  
	
	public void setCancellable(final boolean cancellable)
	{
		Globals.getActivity().runOnUiThread(new Runnable()
		{ 
			@Override public void run() 
			{ 
				if (m_ageGenderQueryUI!=null)
				{ 
					m_ageGenderQueryUI.setCancellable(cancellable);
				}
			} 
		}); 
	}

	
	public void setHighlightColor(final int r, final int g, final int b, final int a)
	{ 
		Globals.getActivity().runOnUiThread(new Runnable()
		{ 
			@Override public void run() 
			{ 
				if (m_ageGenderQueryUI!=null)
				{ 
					m_ageGenderQueryUI.setHighlightColor(r, g, b, a);
				} 
			} 
		});  
	}  
	
	public void setRequiresGender(final boolean requiresGender)
	{ 
		Globals.getActivity().runOnUiThread(new Runnable()
		{ 
			@Override public void run() 
			{ 
				if (m_ageGenderQueryUI!=null)
				{ 
					m_ageGenderQueryUI.setRequiresGender(requiresGender);
				} 
			} 
		});  
	}

	public void setTextColor(final int r, final int g, final int b, final int a)
	{
		Globals.getActivity().runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				if (m_ageGenderQueryUI!=null)
				{
					m_ageGenderQueryUI.setTextColor(r, g, b, a);
				}
			}
		});
	}

	public void setTitleText(final String text)
	{
		Globals.getActivity().runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				if (m_ageGenderQueryUI!=null)
				{
					m_ageGenderQueryUI.setTitleText(text);
				}
			}
		});
	}

	public void show()
	{
		Globals.getActivity().runOnUiThread(new Runnable()
		{
			@Override public void run() 
			{
				if (m_ageGenderQueryUI!=null)
				{
					// The constructor queues createView first, so a show posted afterwards through
					// runOnUiThread normally finds the view already created.
					m_ageGenderQueryUI.show();
				}
			}
		});
	} 
}
