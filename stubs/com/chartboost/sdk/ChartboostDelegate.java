// Stand-in for the Chartboost SDK, which no registry here serves: see README.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Only two of Chartboost's delegate callbacks exist in this stub.
 */
public abstract class ChartboostDelegate {
	public void didCacheInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location, CBImpressionError error) {
	}
}
