// Stand-in for the AdMob SDK, which no registry here serves: see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** A plain View as the banner. */
public class AdView extends View {
	private AdListener listener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored in this stub, while AdMob's AdView needs a size and unit ID before loadAd.
	 */
	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(getContext(), () -> {
			Log.i("AdMob", "banner shown");
			listener.onAdLoaded();
		}, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
	}
}
