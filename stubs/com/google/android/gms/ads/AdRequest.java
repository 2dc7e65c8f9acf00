// Stand-in for the AdMob SDK, which no registry here serves: see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	/** Answers later on the main looper: filled while the device has a connected network. */
	static void answer(final Context context, final Runnable filled, final Runnable failed) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			(network != null && network.isConnected() ? filled : failed).run();
		});
	}

	public static class Builder {
		/**
		 * The device ID is ignored in this stub, while AdMob's builder marks that device for test
		 * ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
