// Stand-in for the AdBuddiz SDK, which no registry here serves: see README.
package com.purplebrain.adbuddiz.sdk;

public interface AdBuddizDelegate {
	void didCacheAd();

	void didShowAd();

	void didFailToShowAd(AdBuddizError error);

	void didHideAd();

	void didClick();
}
