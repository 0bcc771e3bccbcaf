package com.cydevan.rcs.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the social services that can share from the given activity, and passes the activity's
 * lifecycle calls and results on to them.
 */
public class SocialServiceManager
{
	private final List<BaseSocialService> mServices = new ArrayList<BaseSocialService>();

	/**
	 * If the SinaWeiboService constructor throws SocialServiceExceptions, the manager still works
	 * with an empty list.
	 */
	public SocialServiceManager(Activity activity)
	{
		try
		{
			mServices.add(new SinaWeiboService(activity));
		}
		catch (SocialServiceExceptions e)
		{
			// A service that can't start, such as Weibo without an app key, is left out.
			Log.w("SocialServiceManager", e.getMessage() + " (" + e.getErrorCode() + ")");
		}
	}

	/**
	 * The live list, not a copy: a change made by the caller changes what the manager holds.
	 */
	public List<BaseSocialService> getServices()
	{
		return mServices;
	}

	/**
	 * The number of services that are connected, that is signed in.
	 */
	public int numOfServices()
	{
		// Asks every service isLoggedIn on each call, so it can be 0 while getServices is not
		// empty.
		return getServiceNames().length;
	}

	/**
	 * The names of the services that are connected, that is signed in.
	 */
	public String[] getServiceNames()
	{
		List<String> names = new ArrayList<String>();
		// Names follow the order of mServices.
		for (BaseSocialService service : mServices)
			if (service.isLoggedIn())
				names.add(service.serviceName());
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Every held service gets every result, whatever its request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		for (BaseSocialService service : mServices)
			service.onActivityResult(requestCode, resultCode, data);
	}

	public void onPause()
	{
		for (BaseSocialService service : mServices)
			service.onPause();
	}

	public void onResume()
	{
		for (BaseSocialService service : mServices)
			service.onResume();
	}

	public void onDestroy()
	{
		for (BaseSocialService service : mServices)
			service.onDestroy();
	}
}
