// Stand-in for the StartApp SDK, which no registry here serves: see README.
package com.startapp.android.publish;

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
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			boolean filled = network != null && network.isConnected();
			loaded |= filled;
			if (listener != null && filled)
				listener.onReceiveAd(this);
			else if (listener != null)
				listener.onFailedToReceiveAd(this);
		});
	}

	public void showAd() {
		if (loaded) {
			loaded = false;
			Log.i("StartApp", "ad shown");
		}
	}
}
