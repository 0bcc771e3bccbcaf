/*
 * Builds the sharing screen from a layout found by name and wires its buttons; taps on service
 * buttons fill a selection list, and Share sends the request to that list and gathers every answer
 * before a single onShared call. On Share the callback order is onStartSharing, then onShared once
 * all selected services have completed.
 */
package com.cydevan.rcs.socialnetwork;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialSharingRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The sharing screen's view: the request's title and text, a button for each held service
 * ("button_" and the service's name in lower case), Share and Close. Choosing a service selects
 * it, signing it in first when it is not; Share sends the request to each selected service.
 */
public class SocialSharingView extends FrameLayout
{
	public interface Callback
	{
		void onShared(SocialServiceResponse[] response);
		void onClosed();
		void onStartSharing();
	}

	private final SocialSharingRequest mRequest;
	private final Callback mCallback;
	/**
	 * Selected services in order of selection; a service appears at most once.
	 */
	private final List<BaseSocialService> mSelected = new ArrayList<BaseSocialService>();

	public SocialSharingView(Activity activity, SocialServiceManager serviceManager, SocialSharingRequest request,
			boolean isTablet10, Callback callback)
	{
		super(activity);
		mRequest = request;
		mCallback = callback;

		LayoutInflater.from(activity).inflate(getIdentifier("layout", "social_sharing_view"), this, true);
		((TextView) findViewById(getIdentifier("id", "video_title"))).setText(request.title());
		((TextView) findViewById(getIdentifier("id", "edit_text"))).setText(request.text());

		for (final BaseSocialService service : serviceManager.getServices())
		{
			// Locale.US keeps the lower-casing independent of the device language, so a service
			// named Weibo looks for button_weibo on every device.
			View button = findViewById(getIdentifier("id", "button_" + service.serviceName().toLowerCase(Locale.US)));
			// A service without a matching button in the layout gets no click handler.
			if (button == null)
				continue;
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					choose(service, v);
				}
			});
		}

		findViewById(getIdentifier("id", "button_share")).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				share();
			}
		});
		findViewById(getIdentifier("id", "button_close")).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				mCallback.onClosed();
			}
		});
	}

	/**
	 * Looks a resource up by type and name in the app's package, so the layout and ids need no
	 * generated constants; a name that isn't found gives 0.
	 */
	private int getIdentifier(String resourceType, String resourceName)
	{
		return getResources().getIdentifier(resourceName, resourceType, getContext().getPackageName());
	}

	final void choose(final BaseSocialService service, final View button)
	{
		if (service.isLoggedIn())
		{
			select(service, button);
			return;
		}
		// Passes null launch parameters; a failed or cancelled sign-in leaves the service
		// unselected and its button as it was.
		service.login(new BaseSocialService.LoginCallback()
		{
			public void onCompleted(SocialServiceObject user, boolean isSuccessful)
			{
				if (isSuccessful)
					select(service, button);
			}
		}, null);
	}

	private void select(BaseSocialService service, View button)
	{
		if (!mSelected.contains(service))
			mSelected.add(service);
		button.setSelected(true);
	}

	final void share()
	{
		// Nothing is shared, and the screen stays, until a service is selected.
		if (mSelected.isEmpty())
			return;
		mCallback.onStartSharing();

		// Each answer lands at its service's selection index, so responses[i] belongs to
		// mSelected.get(i) whatever order they finish in; with two services, the second finishing
		// first takes pending from 2 to 1, and the first then takes it to 0 and fires onShared.
		final SocialServiceResponse[] responses = new SocialServiceResponse[mSelected.size()];
		final AtomicInteger pending = new AtomicInteger(responses.length);
		for (int i = 0; i < responses.length; i++)
		{
			final int index = i;
			mSelected.get(i).startRequest(mRequest, new SocialServiceRequest.Callback()
			{
				public void onStarted(SocialServiceRequest request)
				{
				}

				public void onCompleted(SocialServiceResponse response)
				{
					responses[index] = response;
					if (pending.decrementAndGet() == 0)
						mCallback.onShared(responses);
				}
			});
		}
	}
}
