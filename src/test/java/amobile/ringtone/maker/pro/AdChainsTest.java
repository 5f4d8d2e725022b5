/*
 * Robolectric tests that drive each screen's ad fallback chain. Before starting a screen through
 * Host, each test sets AdStubs.failNextLoads, the number of upcoming ad loads that fail. For
 * interstitials, the tests check whether a tap opens the next screen at once, which happens only
 * when every interstitial has failed. For native and banner slots, they check which network's view
 * ended up filled. The static ad config and shared media list are restored after each test so one
 * case does not leak into the next.
 */
package amobile.ringtone.maker.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adstub.AdStubs;
import amobile.ringtone.maker.pro.ads.AdActivityLast;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import hoststub.Host;
import unnamed.AdConfig;
import unnamed.AppData;
import unnamed.MediaItem;

/** Each screen's ad chain, filled and with the first loads set to fail so each fallback is reached. */
@RunWith(RobolectricTestRunner.class)
public class AdChainsTest {

	/**
	 * This is captured when the class loads so that reset can restore it after the exit-screen
	 * test points it elsewhere.
	 */
	private static final String SERVER = AdConfig.adServerUrl;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Host host = new Host();

	@After
	public void reset() {
		AdStubs.failNextLoads = 0;
		AdConfig.googleNativeAdId1 = "";
		AdConfig.adServerUrl = SERVER;
		AppData.mediaList.clear();
	}

	/**
	 * The fail count must be set before start, because the screen begins its ad loads while it is
	 * starting.
	 */
	private Activity start(Intent intent, int failingLoads) {
		AdStubs.failNextLoads = failingLoads;
		return host.start(intent);
	}

	private Activity start(Class<? extends Activity> screen, int failingLoads) {
		return start(new Intent(RuntimeEnvironment.getApplication(), screen), failingLoads);
	}

	/** Runs the tap; true when the app started the next screen at once (no interstitial in between). */
	private boolean opensAtOnce(Runnable tap) {
		tap.run();
		// If an activity is queued right after the tap, no interstitial stood in between; settle
		// then runs the pending work so the next screen is current either way.
		boolean atOnce = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
		host.settle();
		return atOnce;
	}

	/** Which slot of a native chain shows its ad: the Facebook one, AdMob's placeholder, or StartApp's image and title. */
	private static String shown(Activity a, int facebookContainer) {
		// The slots are checked in the order Facebook, AdMob, StartApp, and the first filled one
		// wins. StartApp counts only when its container is visible and its image has been set.
		ViewGroup admob = a.findViewById(R.id.fl_adplaceholder);
		if (((ViewGroup) a.findViewById(facebookContainer)).getChildCount() > 0) {
			return "facebook";
		} else if (admob != null && admob.getChildCount() > 0) {
			return "admob " + ((TextView) ((NativeAdView) admob.getChildAt(0)).getHeadlineView()).getText();
		} else if (a.findViewById(R.id.start_up_native).getVisibility() == View.VISIBLE
				&& ((ImageView) a.findViewById(R.id.imgFreeApp)).getDrawable() != null) {
			return "startapp " + ((TextView) a.findViewById(R.id.txtFreeApp)).getText();
		}
		return "none";
	}

	/** Facebook native, on its error StartApp (no AdMob ids) or AdMob, and StartApp when AdMob fails too. */
	private void nativeChain(Class<? extends Activity> screen, int loadsBefore) {
		assertEquals("facebook", shown(start(screen, loadsBefore), R.id.native_ad_container));
		// One extra failing load makes the Facebook native fail; with no AdMob unit id set, the
		// chain goes straight to StartApp.
		assertEquals("startapp Ad", shown(start(screen, loadsBefore + 1), R.id.native_ad_container));
		AdConfig.googleNativeAdId1 = "admob-unit";
		// With an AdMob id set, the same single failure lands on AdMob; a second failure
		// (loadsBefore + 2) makes AdMob fail too and falls through to StartApp.
		assertEquals("admob Ad", shown(start(screen, loadsBefore + 1), R.id.native_ad_container));
		assertEquals("startapp Ad", shown(start(screen, loadsBefore + 2), R.id.native_ad_container));
	}

	@Test
	public void drawerOpensVideoAndAudioCutAfterTheInterstitialOrAtOnceWithNoneLoaded() {
		// 0: the Facebook interstitial, 1: it failed so the AdMob one, 2: both failed
		for (int fail = 0; fail < 3; fail++) {
			ViewGroup drawer = start(MainActivity.class, fail).findViewById(R.id.nav_view);
			// The tap opens the next screen at once only when both interstitials have failed (fail
			// == 2).
			assertEquals(fail == 2, opensAtOnce(() -> drawer.getChildAt(0).performClick()));
			assertTrue(host.current() instanceof GallaryLis_tActivity);
			host.back();
			assertEquals(fail == 2, opensAtOnce(() -> drawer.getChildAt(1).performClick()));
			assertTrue(host.current() instanceof SelectAudio);
			host.back();
		}
	}

	@Test
	public void photoTapOpensTrimVideoAfterTheInterstitialOrAtOnceWithNoneLoaded() throws Exception {
		File video = new File(folder.getRoot(), "clip.mp4");
		// ffmpeg writes a one-second 32x32 solid-colour clip, so the grid has a real video to
		// list.
		new ProcessBuilder("ffmpeg", "-v", "quiet", "-f", "lavfi", "-i", "color=s=32x32:d=1", video.getPath())
				.start().waitFor();
		AppData.mediaList.add(new MediaItem(video.getPath()));
		Intent album = new Intent(RuntimeEnvironment.getApplication(), Ring_Photos_Activity.class)
				.putExtra("AlubumName", "clips");
		for (int fail = 0; fail < 3; fail++) {
			Activity photos = start(album, fail);
			GridView grid = photos.findViewById(R.id.GridViewPhoto);
			// Item 0 is the single clip added to AppData.mediaList.
			assertEquals(fail == 2, opensAtOnce(() -> grid.performItemClick(null, 0, 0)));
			assertTrue(host.current() instanceof Trim_Video);
			assertEquals(video.getPath(), host.current().getIntent().getStringExtra("song"));
			// The photo grid finishes itself once it has handed the clip to the trimmer.
			assertTrue(photos.isFinishing());
		}
	}

	@Test
	public void galleryBannerFallsBackToAdMobBannerThenStartAppBanner() {
		for (int fail = 0; fail < 3; fail++) {
			Activity gallery = start(GallaryLis_tActivity.class, fail);
			ViewGroup container = gallery.findViewById(R.id.banner_container);
			// The banner view added last is the final child of the container.
			ViewGroup last = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
			// fail 0 leaves a Facebook banner and fail 1 an AdMob banner holding its ad. fail 2
			// leaves an empty AdMob banner, with the StartApp banner shown instead.
			assertEquals(fail == 0 ? "com.facebook.ads.AdView" : "com.google.android.gms.ads.AdView", last.getClass().getName());
			assertEquals(fail < 2 ? 1 : 0, last.getChildCount());
			assertEquals(fail < 2 ? View.GONE : View.VISIBLE, gallery.findViewById(R.id.startAppBanner2).getVisibility());
		}
	}

	@Test
	public void selectAudioNativeFallsBackToAdMobThenStartApp() {
		nativeChain(SelectAudio.class, 0);
	}

	@Test
	public void selectAudioShowsAnInstallAdWithoutImages() throws Exception {
		Activity select = start(SelectAudio.class, 0);
		NativeAppInstallAdView view = (NativeAppInstallAdView) select.getLayoutInflater().inflate(R.layout.ad_app_install, null);
		// populateInstallAd is private, so it is reached by reflection and given an ad whose image
		// list is empty.
		Method populate = SelectAudio.class.getDeclaredMethod("populateInstallAd", NativeAppInstallAd.class, NativeAppInstallAdView.class);
		populate.setAccessible(true);
		populate.invoke(select, new NativeAppInstallAd() {
			@Override
			public List<Image> getImages() {
				return Collections.emptyList();
			}
		}, view);
		assertEquals("Ad", ((TextView) view.getHeadlineView()).getText().toString());
		// The empty image list leaves the image view with no drawable, while the headline is still
		// filled.
		assertNull(((ImageView) view.findViewById(R.id.appinstall_image)).getDrawable());
	}

	@Test
	public void audioTabNativeFallsBackToAdMobThenStartApp() {
		// MainActivity's two interstitials load first
		nativeChain(MainActivity.class, 2);
	}

	@Test
	public void exitScreenNativeFallsBackToStartAppThenBannerAndShowsTheInterstitialOnBack() {
		// This points the ad server at a local address instead of the configured one; reset
		// restores it after the test.
		AdConfig.adServerUrl = "http://127.0.0.1:1/";
		Activity exit = start(AdActivityLast.class, 0);
		assertEquals("facebook", shown(exit, R.id.hscrollContainer));
		// While a native ad is shown, the banner image stays hidden.
		assertEquals(View.GONE, exit.findViewById(R.id.img_banner).getVisibility());
		// With the interstitial loaded, back does not finish the screen at once. The screen is
		// finishing only after settle has run the pending interstitial work.
		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		host.settle();
		assertTrue(exit.isFinishing());

		// the interstitial and Facebook fail
		exit = start(AdActivityLast.class, 2);
		assertEquals("startapp Ad", shown(exit, R.id.hscrollContainer));
		assertEquals(View.GONE, exit.findViewById(R.id.img_banner).getVisibility());
		exit.onBackPressed();
		// With the interstitial failed, back finishes the screen immediately.
		assertTrue(exit.isFinishing());

		// A third failed load leaves no native ad, so the banner image is shown in its place.
		exit = start(AdActivityLast.class, 3);
		assertEquals("none", shown(exit, R.id.hscrollContainer));
		assertEquals(View.VISIBLE, exit.findViewById(R.id.img_banner).getVisibility());
	}
}
