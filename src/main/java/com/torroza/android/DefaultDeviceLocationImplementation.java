package com.torroza.android;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.format.DateUtils;

import com.torroza.android.internal.TorrozaLog;

import java.util.List;

/**
 * Picks one last-known fix across all providers, preferring the smallest reported accuracy radius
 * and falling back to the newest fix when none has been chosen on accuracy yet.
 */
public class DefaultDeviceLocationImplementation implements DeviceLocation {	
	LocationManager locationManager;
	
    public static final int LOC_PRECISION = 4;

	public DefaultDeviceLocationImplementation(Context context) {
		locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
	}
	/**
	 * Return best last location available from a resource.
	 */
	@Override
	public Location getLocation() {
		TorrozaLog.logDebug("getCoordinates start");
		Location location = null;
		long currentTimeMillis;
		// Float.MAX_VALUE marks that no fix has been chosen on accuracy yet; the time fallback
		// below only applies while this sentinel is still in place.
		float bestAccuracy = Float.MAX_VALUE;
		long bestTime = Long.MIN_VALUE;

		// iterate over all location providers, looking for best last known
		// location
		List<String> matchingProviders = locationManager.getAllProviders();
		for (String provider : matchingProviders) {

			// TODO: Add a hard coded check for GPS
			boolean usableProvider = true;
			if (provider.equals(LocationManager.GPS_PROVIDER)) {
				usableProvider = true;
			} else if (provider.equals(LocationManager.PASSIVE_PROVIDER)) {
				usableProvider = true;

			}
			// Only cached fixes are read, so no provider is started and the result is null when no
			// provider holds a fix.
			Location newLocation = locationManager
					.getLastKnownLocation(provider);

			if (newLocation != null && usableProvider) {
				float accuracy = newLocation.getAccuracy();
				long time = newLocation.getTime();

				// GPS times in the future are shifted back by one day
                currentTimeMillis = System.currentTimeMillis();
                // A GPS fix stamped later than the device clock is moved back 24 hours, so
                // 86400000 ms later than now becomes exactly now.
                if (time > currentTimeMillis && provider.equals(LocationManager.GPS_PROVIDER)) {
                    time-=DateUtils.DAY_IN_MILLIS; //-1 day
                }
				
				// The comparison is strict, so on equal accuracy the provider listed first keeps
				// the slot.
				if (accuracy < bestAccuracy) {
					location = newLocation;
					bestAccuracy = accuracy;
					bestTime = time;
					TorrozaLog.logDebug("getCoordinates 1: " + provider);

				} else if (bestAccuracy == Float.MAX_VALUE && time > bestTime) {
					// use latest fix if no accuracy available
					location = newLocation;
					bestTime = time;
					TorrozaLog.logDebug("getCoordinates 2: " + provider);
				}
			}
		}
		return location;
	}
	
	
}
