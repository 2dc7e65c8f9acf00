// Stand-in for the AdMob SDK, which no registry here serves: see README.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Carries no dimensions in this stub, unlike AdMob's AdSize.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
