/*
 * Robolectric tests that drive CreateAds and vbdsdk against the AdMob, StartApp, AdBuddiz and
 * Chartboost classes on the test classpath. Those classes answer loads on the main looper and fill
 * them only while the shadowed connectivity reports a connected network. No request resolves until
 * a test runs the looper, so the order of calls, idles and network switches decides which loads
 * succeed and which fall back.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alvavio.vbdsdk.vbdsdk;
import com.alvavio.vbdsdk.vbdsdk.AdsPosition;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

@RunWith(RobolectricTestRunner.class)
public class CreateAdsTest {
	/** An app that ships no ads config. */
	public static class NoConfigActivity extends Activity {
		@Override
		public AssetManager getAssets() {
			return new AssetManager();
		}
	}

	/**
	 * The link of the one house ad in the test assets' config.
	 */
	private static final String HOUSE_LINK = "market://details?id=YOUR_HOUSE_AD_PACKAGE";
	private Activity activity;
	private ViewGroup content;
	private ConnectivityManager connectivity;
	private NetworkInfo network;

	@Before
	public void setUp() {
		CreateAds.startAppAd = null; // a static, left by the test before
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		content = activity.findViewById(android.R.id.content);
		connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		network = connectivity.getActiveNetworkInfo();
		// Started here so Chartboost loads don't fail with SESSION_NOT_STARTED.
		Chartboost.startWithAppId(activity, CreateAds.CHARTBOOST_APP_ID, CreateAds.CHARTBOOST_APP_SIGNATURE);
	}

	/** Offline for the requests made so far; online for those that their answers make. */
	private void failPendingRequests() {
		// Queue order makes this work. Say an AdMob load queued answer A: the restore R goes
		// behind it, as [A, R]. A runs offline and fails, and the fallback load B that the failure
		// queues lands after R, as [R, B], so B runs online.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		new Handler(Looper.getMainLooper()).post(() -> shadowOf(connectivity).setActiveNetworkInfo(network));
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shown(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains("shown"));
	}

	/**
	 * Collects matches depth first, parent before children and children in order, so the list
	 * follows the tree's child order.
	 */
	private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view))
			found.add(type.cast(view));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			find(((ViewGroup) view).getChildAt(i), type, found);
		return found;
	}

	private static <T extends View> List<T> find(Activity activity, Class<T> type) {
		return find(activity.findViewById(android.R.id.content), type, new ArrayList<T>());
	}

	/**
	 * A boolean rule gives RelativeLayout.TRUE when set and 0 when not. The cast throws unless the
	 * params are RelativeLayout params.
	 */
	private static int rule(View view, int verb) {
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
	}

	@Test
	public void bannerByConfigIsAdmobAtTheBottom() {
		new CreateAds().addAds(activity, false);
		idle();
		AdView banner = find(activity, AdView.class).get(0);
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertTrue(shown("AdMob"));
	}

	@Test
	public void fullScreenByConfigIsAdmobInterstitial() {
		new CreateAds().addAds(activity, true);
		idle();
		// get(0) also requires that no AdMob banner was shown before the interstitial.
		assertEquals("interstitial shown", ShadowLog.getLogsForTag("AdMob").get(0).msg);
	}

	@Test
	public void turnOffAdsPreferenceShowsNothing() {
		activity.getSharedPreferences(CreateAds.MyPREFERENCES, Context.MODE_PRIVATE).edit().putString("TurnOffAds", "1").commit();
		new CreateAds().addAds(activity, false);
		new CreateAds().addAds(activity, true);
		idle();
		assertEquals(0, content.getChildCount());
		assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
	}

	@Test
	public void missingConfigKeepsTheLastSwitches() {
		Activity noConfig = Robolectric.buildActivity(NoConfigActivity.class).setup().get();
		// Runs on the normal activity to set StartApp for banners and house ads for full screen.
		// The banner call below, on an activity with no config, is expected to reuse them.
		new CreateAds().generalAds(CreateAds.STARTAPP_SWITCH, CreateAds.VBDADS_SWITCH, true, activity);
		new CreateAds().addAds(noConfig, false);
		idle();
		assertEquals(1, find(noConfig, Banner.class).size());
		// With no config there are no house ads to list.
		new CreateAds().addAds(noConfig, true);
		assertTrue(find(noConfig, ListView.class).isEmpty());
	}

	@Test
	public void generalAdsPicksTheNetwork() {
		new CreateAds().generalAds(CreateAds.STARTAPP_SWITCH, 0, false, activity);
		new CreateAds().generalAds(CreateAds.VBDADS_SWITCH, 0, false, activity);
		new CreateAds().generalAds(CreateAds.TURNOFF_SWICTH, 0, false, activity);
		new CreateAds().generalAds(CreateAds.ADBUDIZZ_SWITCH, 0, false, activity);
		idle();
		// Of the four banner switches, the test expects only StartApp and the house ad to add a
		// view, one each.
		assertEquals(2, content.getChildCount());
		assertEquals(1, find(activity, Banner.class).size());
		assertEquals(1, find(activity, Button.class).size());

		new CreateAds().generalAds(0, CreateAds.STARTAPP_SWITCH, true, activity);
		new CreateAds().generalAds(0, CreateAds.ADBUDIZZ_SWITCH, true, activity);
		new CreateAds().generalAds(0, CreateAds.CHARTBOOST_SWITCH, true, activity);
		// At 1900 ms Chartboost has not shown yet; by 2000 ms it has. So its interstitial is
		// expected between those two times after the call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertTrue(shown("StartApp") && shown("AdBuddiz") && !shown("Chartboost"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(shown("Chartboost"));
		new CreateAds().generalAds(0, CreateAds.VBDADS_SWITCH, true, activity);
		assertEquals(1, find(activity, ListView.class).size());

		// Once the activity that asked first is gone, the next one's StartApp ad still shows.
		ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
		// Reset so the shared ad is built for gone, whose destroyed activity makes showAd do
		// nothing. The later request then shows only if it does not rely on that ad.
		CreateAds.startAppAd = null;
		new CreateAds().generalAds(0, CreateAds.STARTAPP_SWITCH, true, gone.get());
		idle();
		gone.pause().stop().destroy();
		ShadowLog.clear();
		new CreateAds().generalAds(0, CreateAds.STARTAPP_SWITCH, true, activity);
		idle();
		assertTrue(shown("StartApp"));
	}

	@Test
	public void failedLoadsFallBack() {
		new CreateAds().generalAds(CreateAds.ADMOB_SWICTH, CreateAds.ADMOB_SWICTH, true, activity);
		new CreateAds().generalAds(CreateAds.ADMOB_SWICTH, CreateAds.ADMOB_SWICTH, false, activity);
		// Both AdMob loads fail offline. The banner is expected to fall back to a StartApp Banner
		// and the interstitial to AdBuddiz.
		failPendingRequests();
		assertEquals(1, find(activity, Banner.class).size());
		assertTrue(shown("AdBuddiz") && !shown("AdMob"));

		ShadowLog.clear();
		new CreateAds().generalAds(0, CreateAds.CHARTBOOST_SWITCH, true, activity);
		// The Chartboost load is not due yet, so failPendingRequests would restore the network
		// before it runs. Instead, tasks run one at a time with the network off, until the failure
		// is logged or nothing is scheduled.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		while (ShadowLog.getLogsForTag("ADS").size() < 2 // until "Load Chartboost error"
				&& !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero())
			shadowOf(Looper.getMainLooper()).runOneTask();
		shadowOf(connectivity).setActiveNetworkInfo(network);
		idle();
		assertTrue(shown("AdBuddiz") && !shown("Chartboost"));

		// A failed StartApp load loads again: the next request shows that ad at once.
		ShadowLog.clear();
		CreateAds.startAppAd = null;
		new CreateAds().generalAds(0, CreateAds.STARTAPP_SWITCH, true, activity);
		failPendingRequests();
		// The failed ad was not shown, and the reload that followed ran online and filled.
		assertTrue(ShadowLog.getLogsForTag("StartApp").isEmpty());
		// Offline now, so a show can only come from the ad already loaded.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		new CreateAds().generalAds(0, CreateAds.STARTAPP_SWITCH, true, activity);
		assertTrue(shown("StartApp"));
	}

	@Test
	public void houseBannerIsPlacedAndOpensItsLink() {
		for (AdsPosition position : AdsPosition.values())
			vbdsdk.addBannerAds(position, activity);
		List<Button> banners = find(activity, Button.class);
		// One Button per position, in call order, so a position's ordinal picks its banner.
		assertEquals(AdsPosition.values().length, banners.size());
		Button topRight = banners.get(AdsPosition.TopRight.ordinal());
		assertEquals(RelativeLayout.TRUE, rule(topRight, RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(RelativeLayout.TRUE, rule(topRight, RelativeLayout.ALIGN_PARENT_RIGHT));
		assertEquals(0, rule(topRight, RelativeLayout.ALIGN_PARENT_BOTTOM));
		Button center = banners.get(AdsPosition.Center.ordinal());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, center.getLayoutParams().width);

		center.performClick();
		// Robolectric records the intent that openLink started instead of launching it.
		assertEquals(HOUSE_LINK, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void houseListShowsEveryAdOpensItsLinkAndCloses() {
		vbdsdk.addListAds(activity);
		ListView list = find(activity, ListView.class).get(0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("YOUR_HOUSE_AD_NAME", list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		assertEquals(HOUSE_LINK, shadowOf(activity).getNextStartedActivity().getDataString());

		Button close = find(activity, Button.class).get(0);
		assertEquals("Close", close.getText().toString());
		close.performClick();
		assertEquals(0, content.getChildCount());
	}
}
