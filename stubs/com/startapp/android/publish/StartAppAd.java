// Stand-in for the StartApp SDK, which no registry here serves: see README.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd extends Ad {
	private final Context context;
	private boolean loaded;

	public StartAppAd(Context context) {
		this.context = context;
	}

	public void loadAd() {
		loadAd(null);
	}

	/** Answers later on the main looper: filled while the device has a connected network. */
	public void loadAd(final AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			// Only connectivity decides the answer here, while the real SDK requests an ad from
			// StartApp's servers.
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			boolean filled = network != null && network.isConnected();
			loaded |= filled;
			if (listener != null && filled)
				listener.onReceiveAd(this);
			else if (listener != null)
				listener.onFailedToReceiveAd(this);
		});
	}

	/** Shows a loaded ad, but not in a destroyed activity. */
	public void showAd() {
		if (loaded && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
			loaded = false;
			Log.i("StartApp", "ad shown");
		}
	}
}
