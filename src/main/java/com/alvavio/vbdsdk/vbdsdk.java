/*
 * Shows the house ads from AdsInfo.readConfig as views handed to CreateAds.createLayout, which
 * places them in the activity. Each call rereads the config and adds nothing when the config lists
 * no ads. A tap on an ad opens its link through openLink.
 */
package com.alvavio.vbdsdk;

import ads.CreateAds;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

/** The house ads of the config: a banner of the first one, or a list of all of them. */
public class vbdsdk {

	public enum AdsPosition {
		TopLeft, Top, TopRight, BottomLeft, Bottom, BottomRight, Center
	}

	public static void addBannerAds(AdsPosition position, final Activity activity) {
		final AdsInfo info = AdsInfo.readConfig(activity);
		if (info.names.isEmpty())
			return;
		Button banner = new Button(activity);
		banner.setText(info.names.get(0));
		// Only the first house ad is shown, and its link is taken at the same index 0.
		banner.setOnClickListener(v -> openLink(activity, info.links.get(0)));
		CreateAds.createLayout(position, activity, banner);
	}

	public static void addListAds(final Activity activity) {
		final AdsInfo info = AdsInfo.readConfig(activity);
		if (info.names.isEmpty())
			return;
		final LinearLayout box = new LinearLayout(activity);
		box.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, info.names));
		// The adapter is built from names, so a row's index is also the index of its link.
		list.setOnItemClickListener((parent, row, index, id) -> openLink(activity, info.links.get(index)));
		Button close = new Button(activity);
		close.setText("Close");
		close.setOnClickListener(v -> {
			// createLayout put the list in an overlay of its own: take the overlay away.
			View overlay = (View) box.getParent();
			((ViewGroup) overlay.getParent()).removeView(overlay);
		});
		// Height 0 with weight 1 gives the list only the height that Close leaves, so Close stays
		// on screen however long the list is.
		box.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		box.addView(close);
		CreateAds.createLayout(AdsPosition.Center, activity, box);
	}

	private static void openLink(Activity activity, String link) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
