// Stand-in for the Chartboost SDK, which no registry here serves: see README.
package com.chartboost.sdk.Model;

public final class CBError {
	/**
	 * Only two of Chartboost's impression errors exist in this stub.
	 */
	public enum CBImpressionError {
		SESSION_NOT_STARTED, INTERNET_UNAVAILABLE
	}
}
