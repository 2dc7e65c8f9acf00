/*
 * Reads the ads settings bundled in the app's assets into an AdsInfo: two network switches behind
 * getters, and the house ads as two lists that vbdsdk reads directly. Each readConfig call parses
 * the asset afresh and keeps nothing between calls.
 */
package com.alvavio.vbdsdk;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Context;
import android.util.Log;

/**
 * The ads config that the app ships as the asset ads_config.json: which network shows banners
 * (switch_ads) and full-screen ads (switch_ads_full), and the house ads, each a name and a link.
 */
public class AdsInfo {
	private static final String CONFIG_FILE = "ads_config.json";

	private String switchAds;
	private String switchAdsFull;
	/**
	 * Entry i of names and entry i of links are one house ad; readConfig adds to both in the same
	 * loop step.
	 */
	final List<String> names = new ArrayList<String>();
	final List<String> links = new ArrayList<String>();

	/** Never throws: a missing or broken config gives no switches and no house ads. */
	public static AdsInfo readConfig(Context context) {
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			JSONArray ads = json.optJSONArray("ads");
			AdsInfo info = new AdsInfo();
			// An ad missing "name" or "link" makes getString throw, and the catch then drops the
			// whole config, switches included.
			for (int i = 0; ads != null && i < ads.length(); i++) {
				JSONObject ad = ads.getJSONObject(i);
				info.names.add(ad.getString("name"));
				info.links.add(ad.getString("link"));
			}
			// An absent key leaves the switch null.
			info.switchAds = json.optString("switch_ads", null);
			info.switchAdsFull = json.optString("switch_ads_full", null);
			return info;
		} catch (Exception ex) {
			if (Config.isDebug)
				Log.e("AdsInfo", "AdsInfo cannot read " + CONFIG_FILE, ex);
			return new AdsInfo();
		}
	}

	public String getSwitchAds() {
		return switchAds;
	}

	public String getSwitchAdsFull() {
		return switchAdsFull;
	}
}
