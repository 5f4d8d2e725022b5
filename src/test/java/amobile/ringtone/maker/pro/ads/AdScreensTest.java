/*
 * Tests the splash screen, the first ad screen and the exit ad grid against a local ad server
 * started by AdServerStub. setUp copies every public static field of AdConfig by reflection and
 * tearDown writes them back, and both clear the AdData item list, so a test that changes the
 * server URL or package name leaves nothing behind for the next one. Tests pick the server's
 * answer through AdConfig.appPackageName, or make the server unreachable with closedServer. launch
 * goes through the launcher entry as the system does, then lets the app clock run and returns
 * whatever screen is on top.
 */
package amobile.ringtone.maker.pro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amobile.ringtone.maker.pro.MainActivity;
import amobile.ringtone.maker.pro.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import hoststub.AdServerStub;
import hoststub.Host;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.AdData;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * Maps each AdConfig field to the value it held before the test.
     */
    private final Map<Field, Object> saved = new HashMap<>();
    private Host host;

    @Before
    public void setUp() throws Exception {
        for (Field f : AdConfig.class.getFields()) {
            saved.put(f, f.get(null));
        }
        // Starts each test with no ad items, so that the tiles come only from this test's fetch.
        AdData.AdItem.setAdItems(new ArrayList<AdData.AdItem>());
        AdConfig.adServerUrl = AdServerStub.start();
        host = new Host();
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        AdData.AdItem.setAdItems(new ArrayList<AdData.AdItem>());
    }

    /** Starts the app from its launcher entry and returns the screen shown 2 s after the fetch. */
    private Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that resolves for the launcher intent; its explicit class name
        // is what lets Host.start build the activity.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity splash = host.start(main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
        assertTrue(splash instanceof SplashActivity);
        assertTrue(((DilatingDotsProgressBar) splash.findViewById(R.id.dprogress)).isShown());
        // Two seconds in Host's 100 ms steps, following every activity the splash starts.
        host.advance(2000);
        return host.current();
    }

    /**
     * Binds a free port and closes it at once, leaving a URL on which nothing listens, so the ad
     * fetch fails to connect.
     */
    private static void closedServer() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            AdConfig.adServerUrl = "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
    }

    private Activity openExitScreen() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), AdActivityLast.class));
    }

    /**
     * Reads the ad_name text of each child the RecyclerView has laid out, so only attached tiles
     * are counted.
     */
    private static List<String> tiles(Activity last) {
        RecyclerView grid = (RecyclerView) last.findViewById(R.id.ad_inter_recycle_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.ad_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void splashOpensTheAdScreenOrMainAsTheServerSays() {
        assertTrue(launch() instanceof AdActivityFirst);
        assertEquals("g-interstitial-2", AdConfig.googleInterstitialAdId2);
        assertEquals("fb-native-1", AdConfig.facebookNativeAdId1);
        assertEquals("startapp-1", AdConfig.startAppId);

        // For this package name the server sends no ad screen, so the splash leads straight to
        // MainActivity.
        AdConfig.appPackageName = "amobile.ringtone.maker.pro.noads";
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void splashOpensMainWhenTheServerIsDownOrFails() throws Exception {
        closedServer();
        assertTrue(launch() instanceof MainActivity);

        AdConfig.adServerUrl = AdServerStub.start();
        AdConfig.appPackageName = "unknown.app";
        assertTrue(launch() instanceof MainActivity);
        // An unknown package leaves the ids empty and marks the ad screen "NO".
        assertEquals("", AdConfig.googleInterstitialAdId2);
        assertEquals("NO", AdConfig.isAdScreenActive);
    }

    @Test
    public void exitGridShowsTheServersAppsAndATapOpensTheStorePage() throws Exception {
        Activity last = openExitScreen();
        assertEquals(Arrays.asList("Red App", "Blue App"), tiles(last));

        ((RecyclerView) last.findViewById(R.id.ad_inter_recycle_view)).getChildAt(1).performClick();
        host.settle();
        // The store page intent has no component, so Host records it in outside rather than
        // opening an activity.
        assertEquals("market://details?id=example.blue", host.outside.get(0).getDataString());

        closedServer();
        // Within one test the same two tiles come back even with the server closed.
        assertEquals(Arrays.asList("Red App", "Blue App"), tiles(openExitScreen()));
    }

    @Test
    public void exitButtonsLeaveOrGoBackAndFirstScreenLeadsOn() {
        Activity last = openExitScreen();
        last.findViewById(R.id.btn_yes).performClick();
        host.settle();
        assertTrue(last.isFinishing());
        // The yes button finishes the exit screen and sends the user to the home screen.
        assertTrue(host.outside.get(0).hasCategory(Intent.CATEGORY_HOME));

        openExitScreen().findViewById(R.id.btn_no).performClick();
        host.settle();
        // Back returns to AdActivityLast, which lies under the first screen on Host's stack.
        assertTrue(host.current() instanceof AdActivityFirst);
        host.back();
        assertTrue(host.current() instanceof AdActivityLast);

        host.current().findViewById(R.id.btn_no).performClick();
        host.settle();
        // The start button on the first ad screen leads to MainActivity.
        host.current().findViewById(R.id.btn_start).performClick();
        host.settle();
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void emptyDataTurnsTheExitAdsOff() {
        AdConfig.appPackageName = "amobile.ringtone.maker.pro.noads";
        // Empty ad data leaves the grid without tiles and sets adsAvailable to false.
        assertEquals(Arrays.asList(), tiles(openExitScreen()));
        assertFalse(AdConfig.adsAvailable);
    }
}
