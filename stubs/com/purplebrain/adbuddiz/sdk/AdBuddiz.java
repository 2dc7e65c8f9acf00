// Stand-in for the AdBuddiz SDK, which no registry here serves: see README.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdBuddiz {
	private static AdBuddizDelegate delegate;
	private static boolean cached;

	/**
	 * The key is ignored in this stub, while AdBuddiz needs it set before caching ads.
	 */
	public static void setPublisherKey(String publisherKey) {
	}

	public static void setDelegate(AdBuddizDelegate adBuddizDelegate) {
		delegate = adBuddizDelegate;
	}

	/** Answers later on the main looper: cached while the device has a connected network. */
	public static void cacheAds(final Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			cached |= network != null && network.isConnected();
			if (cached && delegate != null)
				delegate.didCacheAd();
		});
	}

	public static void showAd(Activity activity) {
		if (cached) {
			cached = false;
			Log.i("AdBuddiz", "ad shown");
		}
	}
}
