/*
 * Chooses one ad network by numeric switch code and shows either a banner or a full-screen ad from
 * it. addAds reads both codes from AdsInfo and checks the "TurnOffAds" preference, then passes
 * control to generalAds, which uses the banner code or the full-screen code depending on isFull.
 * The network methods keep their ad objects in static fields, so all instances share them. Some
 * load failures fall back to another network: Admob full-screen and Chartboost go to AdBuddiz, and
 * the Admob banner goes to StartApp. Banners are placed through createLayout on an overlay above
 * the activity's content.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.alvavio.vbdsdk.AdsInfo;
import com.alvavio.vbdsdk.Config;
import com.alvavio.vbdsdk.vbdsdk;
import com.alvavio.vbdsdk.vbdsdk.AdsPosition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class CreateAds {

	/**
	 * Set by each addAds call before generalAds runs.
	 */
	private Activity _activity;
	private boolean _isFull = false;
	
	
	private static AdView adViewAdmob; // admob
	private static Banner adviewStartapp; // startapp
	private static InterstitialAd interstitialAdmob; // admob
	public static StartAppAd startAppAd;// start ad full
	private static Activity startAppActivity; // the activity startAppAd was built with

	
	/**
	 * Codes matched in generalAds; a code with no case shows nothing. For example 0, or a banner
	 * code of 6 or 13, matches no banner case, because AdBuddiz and Chartboost appear only in the
	 * full-screen switch.
	 */
	public static final int TURNOFF_SWICTH = 0;
	public static final int ADMOB_SWICTH = 2;
	public static final int STARTAPP_SWITCH = 4;
	public static final int ADBUDIZZ_SWITCH = 6;
	public static final int CHARTBOOST_SWITCH = 13;
	public static final int VBDADS_SWITCH = 14;


	/**
	 * Passed to setAdUnitId for the Admob banner and the interstitial.
	 */
	public static final String ADMOB_UNIT_ID_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static final String ADMOB_UNIT_ID_FULLSCREEN = "YOUR_ADMOB_FULLSCREEN_UNIT_ID";

	public static final String STARTAPP_APP_ID = "YOUR_STARTAPP_APP_ID";
	public static final String STARTAPP_DEV_ID = "YOUR_STARTAPP_DEV_ID";

	/**
	 * Passed to AdBuddiz.setPublisherKey before ads are cached.
	 */
	public static final String ADBUDIZZ_APP_ID = "YOUR_ADBUDDIZ_PUBLISHER_KEY";

	public static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	/**
	 * Static, so a code parsed in addAds or passed to generalAds persists for later calls; when
	 * parsing fails, the previous value stays.
	 */
	private static int swithAds = ADMOB_SWICTH; // default ad banner is admob
	private static int swithAdsFull = ADMOB_SWICTH; // default ad full is admob

	/**
	 * Name of the private preferences file from which addAds reads the "TurnOffAds" key.
	 */
	public static final String MyPREFERENCES = "AdsMyPrefs";
	SharedPreferences sharedpreferences;

	
	/**
	 * Any exception, including a failed readConfig, is caught by the outer catch, and its stack
	 * trace is printed only when Config.isDebug is set.
	 */
	public void addAds(Activity activity, boolean isFull) {
		_activity = activity;
		_isFull = isFull;

		try {
			AdsInfo info = AdsInfo.readConfig(_activity);
			try {
				// Both parses share one try: if the first throws, neither code changes; if only
				// the second throws, only the banner code is updated.
				swithAds = Integer.parseInt(info.getSwitchAds());
				swithAdsFull = Integer.parseInt(info.getSwitchAdsFull());
			} catch (Exception ex) {
				if(Config.isDebug)
					Log.e("CreateAds", "CreateAds cannot read swictch ads, use default ads = "+swithAds);
			}


			sharedpreferences = activity.getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);

			// A missing key yields "-1", which leaves ads on; only the exact string "1" suppresses
			// them.
			String turnoffads = sharedpreferences.getString("TurnOffAds", "-1");
			if (!"1".equals(turnoffads)) {
				generalAds(swithAds, swithAdsFull, _isFull, _activity);
			}
			

		} catch (Exception ex) {
			if (Config.isDebug)
				ex.printStackTrace();
		}
	}

	
	/**
	 * Stores both codes in the static fields even though each call uses only one of them.
	 */
	public void generalAds(int switchads, int swithadsfull, boolean isFull, Activity activity) {
		swithAds = switchads;
		swithAdsFull = swithadsfull;
		
		Log.e("Createads", "CreateAds Banner = "+swithAds +" Full = "+swithAdsFull + " isful="+isFull);
		

		// With banner code 2 and full code 4, isFull false shows an Admob banner, and isFull true
		// shows a StartApp full-screen ad.
		if (!isFull) {

			switch (swithAds) {
			case VBDADS_SWITCH:
				addVBDAdsBanner(activity);
				break;

			case ADMOB_SWICTH:
				addAdmobBanner(activity);
				break;

			case STARTAPP_SWITCH:
				Log.e("vaooooooooostartappbanner111", "vaooooooooostartappbanner11111");
				addStartAppBanner(activity);

				break;

			}
		} else {

			switch (swithAdsFull) {
			case VBDADS_SWITCH: // AdsVBD
				addVBDAdsFull(activity);
				break;
			case ADMOB_SWICTH: // ADMOB

				addAdmobFull(activity);

				break;

			case STARTAPP_SWITCH: // STARTAPP full
				addStartAppFull(activity);
				break;

			case ADBUDIZZ_SWITCH:
				addAdbudizz(activity);
				break;

			case CHARTBOOST_SWITCH:

				addChartBoost(activity);
				break;

			}
		}
	}
	
	/**
	 * The delegate is set first so it receives the cache result; caching of the "Default" location
	 * starts when the 2000 ms timer finishes, and the 100 ms ticks do nothing. A cached
	 * interstitial is shown at once, and a load failure falls back to AdBuddiz.
	 */
	private void addChartBoost(final Activity activity) {
		Log.e("ADS", "ADD ChartBoots");
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didCacheInterstitial(String location) {
				super.didCacheInterstitial(location);
				Chartboost.showInterstitial(location);
			}

			@Override
			public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
				super.didFailToLoadInterstitial(location, error);
				Log.e("ADS", "Load Chartboost error");

				addAdbudizz(activity);

			}
		});
		CountDownTimer count = new CountDownTimer(2000, 100) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				Chartboost.cacheInterstitial("Default");

			}
		};
		count.start();
	}

	/**
	 * The delegate shows the ad as soon as caching completes; the other callbacks do nothing.
	 */
	private static void addAdbudizz(final Activity activity) {
		AdBuddiz.setPublisherKey(ADBUDIZZ_APP_ID);
		AdBuddiz.cacheAds(activity);
		AdBuddiz.setDelegate(new AdBuddizDelegate() {
			@Override
			public void didCacheAd() {
				AdBuddiz.showAd(activity);
			}

			@Override
			public void didShowAd() {

			}

			@Override
			public void didFailToShowAd(AdBuddizError error) {

			}

			@Override
			public void didHideAd() {

			}

			@Override
			public void didClick() {

			}

		});
	}
	
	private static void addStartAppFull(final Activity activity) {
		// One StartAppAd is shared by banner and full-screen ads. It is built again whenever
		// another activity asks.
		if (startAppAd == null || startAppActivity != activity) {
			startAppActivity = activity;
			startAppAd = new StartAppAd(activity);
		}
		// After a failed load, loadAd is called again without a listener, so the result of that
		// retry never triggers showAd.
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd(new AdEventListener() {

			@Override
			public void onReceiveAd(Ad ad) {
				startAppAd.showAd();
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {
				startAppAd.loadAd();
			}
		});
	}

	/**
	 * Uses the same shared startAppAd reuse rule as addStartAppFull. The Banner is created and
	 * attached at the bottom only after a successful load, and showAd also runs then.
	 */
	private void addStartAppBanner(final Activity activity) {
		Log.e("vaooooooooostartappbanner", "vaooooooooostartappbanner");
		if (startAppAd == null || startAppActivity != activity) {
			startAppActivity = activity;
			startAppAd = new StartAppAd(activity);
		}
		startAppAd.loadAd(new AdEventListener() {

			@Override
			public void onReceiveAd(Ad ad) {
				adviewStartapp = new Banner(activity);
				createLayout(AdsPosition.Bottom, activity, adviewStartapp);
				startAppAd.showAd();
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {
				startAppAd.loadAd();
			}
		});
	}


	/**
	 * Each call builds a new interstitial, which replaces the static one. A loaded ad is shown
	 * through displayInterstitial, and a failed load falls back to AdBuddiz.
	 */
	private static void addAdmobFull(final Activity activity) {
		interstitialAdmob = new InterstitialAd(activity);
		interstitialAdmob.setAdUnitId(ADMOB_UNIT_ID_FULLSCREEN);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdmob.loadAd(adRequest);
		interstitialAdmob.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				displayInterstitial();
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				addAdbudizz(activity);
			}
		});
	}

	/**
	 * Acts on the most recently built interstitial; the isLoaded guard means show runs only once
	 * loading has finished.
	 */
	private static void displayInterstitial() {
		if (interstitialAdmob.isLoaded()) {
			interstitialAdmob.show();
		}
	}
	
	private static void addVBDAdsFull(Activity activity) {
		vbdsdk.addListAds(activity);
	}
	
	/**
	 * The vbdsdk banner is always pinned to the bottom.
	 */
	private static void addVBDAdsBanner(Activity activity) {
		vbdsdk.addBannerAds(AdsPosition.Bottom,activity);
	}
	
	/**
	 * The view is attached before its ad loads, and a load failure switches to a StartApp banner
	 * on the same activity.
	 */
	private void addAdmobBanner(final Activity activity) {
		Log.e("", "VAO ADMOB BANNER");
		adViewAdmob = new AdView(activity);
		adViewAdmob.setAdSize(AdSize.SMART_BANNER);
		adViewAdmob.setAdUnitId(ADMOB_UNIT_ID_BANNER); // insert your actually ADMOB key
		
		createLayout(AdsPosition.Bottom, activity, adViewAdmob);
		
		// Requests from the emulator are marked as test requests through DEVICE_ID_EMULATOR.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		adViewAdmob.loadAd(adRequest);
		adViewAdmob.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {

				addStartAppBanner(activity);
				super.onAdFailedToLoad(errorCode);
			}
		});
	}
	
	/**
	 * Each call adds a new full-size RelativeLayout to the android.R.id.content view, and earlier
	 * overlays are never removed, so repeated calls stack them. The content view must be a
	 * ViewGroup for the cast to work, and view must not already have a parent, because Android's
	 * addView throws IllegalStateException in that case.
	 */
	public static void createLayout(AdsPosition position,Activity activity, View view) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout layout = new RelativeLayout(activity);
		layout.setLayoutParams(lp);
		View activityView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

		((ViewGroup) activityView).addView(layout, lp);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Center swaps in MATCH_PARENT params so the view fills the overlay; the default case adds
		// no rules, so the view sits at RelativeLayout's top-left.
		switch (position) {

		case TopLeft:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			break;
		case Top:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			break;
		case TopRight:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			break;
		case BottomLeft:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			break;
		case Bottom:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			break;
		case BottomRight:
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			break;
		case Center:
			adParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;
		default:
			break;
		}
		layout.addView(view, adParams);
	}
}
