// Stand-in for the Chartboost SDK, which no registry here serves: see README.
package com.chartboost.sdk;

import java.util.HashSet;
import java.util.Set;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

public class Chartboost {
	private static Context context; // set once the host app has started the SDK
	private static ChartboostDelegate delegate = new ChartboostDelegate() {
	};
	private static final Set<String> cached = new HashSet<String>();

	/**
	 * appId and appSignature are ignored in this stub; the real SDK uses them to start a session.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		context = activity.getApplicationContext();
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/** Answers later on the main looper: cached while started and the device has a connected network. */
	public static void cacheInterstitial(final String location) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (context == null) {
				delegate.didFailToLoadInterstitial(location, CBImpressionError.SESSION_NOT_STARTED);
				return;
			}
			// Only connectivity decides the answer here, while the real SDK fetches an ad.
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (network == null || !network.isConnected()) {
				delegate.didFailToLoadInterstitial(location, CBImpressionError.INTERNET_UNAVAILABLE);
			} else {
				cached.add(location);
				delegate.didCacheInterstitial(location);
			}
		});
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location))
			Log.i("Chartboost", "interstitial shown at " + location);
	}
}
