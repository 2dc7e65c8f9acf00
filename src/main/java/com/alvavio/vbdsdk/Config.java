/*
 * Holds the debug flag that AdsInfo checks before logging a failed config read.
 */
package com.alvavio.vbdsdk;

public class Config {
	/** When true, the library logs the errors it recovers from. */
	public static boolean isDebug = false;
}
