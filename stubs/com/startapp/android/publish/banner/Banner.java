// Stand-in for the StartApp SDK, which no registry here serves: see README.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

/** A plain View as the banner. */
public class Banner extends View {
	/**
	 * Loads nothing in this stub, unlike StartApp's Banner, which requests its own ad.
	 */
	public Banner(Context context) {
		super(context);
	}
}
