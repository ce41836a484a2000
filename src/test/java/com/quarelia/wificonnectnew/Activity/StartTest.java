/*
 * Drives the app through AppHost under Robolectric, with a StubServer serving the remote config
 * from a fresh temporary folder. Each test writes the config text with serve, launches the
 * launcher screen and lets AppHost settle the looper. It then checks what the splash stored in the
 * "bdcPref" preferences and in static fields of the splash class, which screen ended on top, and
 * how the interstitial and app-open gates act. setUp resets the static ad state that tests in one
 * JVM would otherwise share, and tearDown stops each test's server.
 */
package com.quarelia.wificonnectnew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quarelia.wificonnectnew.AppHost;
import com.quarelia.wificonnectnew.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import stubs.StubServer;

/** The splash and its remote config, the start screen, exit, and the ad gates. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.ShadowTaskActivity.class)
public class StartTest {
    /**
     * Temporary folder the stub server serves files from, created anew per test;
     * errorStatusGoesOnWithCachedValues writes nothing here, so its fetch finds no config file.
     */
    private Path folder;
    private StubServer server;
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Wi-Fi is made the active network before each launch; offlineGoesOnWithCachedValues later
        // removes it to run with no connection.
        AppHost.connectWifi();
        folder = Files.createTempDirectory("config");
        server = new StubServer(0, folder, Path.of("stubs/ranges.csv")).start();
        // The app takes its config address from this property, as AppHost.startStub also sets it,
        // so every fetch reaches this test's own server.
        System.setProperty("wificonnect.config_url", server.url("files"));
        // Static fields outlive a test in the same JVM, so the held interstitial and the show flag
        // are cleared before each launch; the ad tests below set them on purpose.
        KBHTCHSFT_HelperResizer.interstitialAd = null;
        MyApplication.needToShow = false;
    }

    @After
    public void tearDown() {
        // Only the server is stopped; the temporary folder is left on disk.
        server.stop();
    }

    /**
     * Replaces any earlier content, so the last call before launch decides what the splash
     * fetches.
     */
    private void serve(String config) throws Exception {
        Files.writeString(folder.resolve("com.quarelia.wificonnectnewV1.txt"), config);
    }

    /**
     * The preferences file the splash writes fetched keys to, read through the same application
     * the app runs in.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
    }

    @Test
    public void splashStoresFetchedKeysAndOpensStartScreen() throws Exception {
        // Serves the same file the shared stub serves from stubs/files, so the expected ids match
        // that file.
        serve(Files.readString(Path.of("stubs/files/com.quarelia.wificonnectnewV1.txt")));
        host.launch();
        assertTrue(host.current() instanceof KBHTCHSFT_Start_Screen);
        assertEquals("ca-banner-main", prefs().getString("banner_main", null));
        assertEquals("ca-native-start", KBHTCHSFT_Splash_activity.nativeid_Start);
    }

    @Test
    public void configParseRules() throws Exception {
        // Entries are key$value pairs split by '#'; this one line has a repeated key, an unknown
        // key, empty values, a one-space value, keys never listed and a trailing newline.
        serve("banner_main$first#unknown_key$x#banner_main$second#iscountryListRevers$#carri_id$ #banner_ipinfo$#v_flag$7\n");
        // Set beforehand so the empty value for this key can be seen to leave it unchanged.
        KBHTCHSFT_Splash_activity.iscountryListRevers = "kept";
        host.launch();
        assertTrue(host.current() instanceof KBHTCHSFT_Start_Screen);
        // A later repeat wins; an unknown key is ignored.
        assertEquals("second", prefs().getString("banner_main", null));
        assertFalse(prefs().contains("unknown_key"));
        // Nothing after '$' leaves a key at its previous value; a blank is taken.
        assertEquals("kept", KBHTCHSFT_Splash_activity.iscountryListRevers);
        // banner_ipinfo came with nothing after '$' and had no earlier value, so it holds the "11"
        // fallback.
        assertEquals("11", prefs().getString("banner_ipinfo", null));
        // carri_id was sent as a single space and reads back empty, so the value is trimmed before
        // it is kept.
        assertEquals("", KBHTCHSFT_Splash_activity.carri_id);
        // v_flag lives in memory only; the keys never fetched are stored as their "11" fallback.
        assertEquals("7", KBHTCHSFT_Splash_activity.v_flag);
        assertFalse(prefs().contains("v_flag"));
        assertEquals("11", prefs().getString("fullscreen_main", null));
    }

    @Test
    public void errorStatusGoesOnWithCachedValues() throws Exception {
        // With no serve call there is no config file, yet the launch reaches the start screen with
        // the stored value loaded into the static field.
        prefs().edit().putString("banner_main", "cached").commit();
        host.launch();
        assertTrue(host.current() instanceof KBHTCHSFT_Start_Screen);
        assertEquals("cached", KBHTCHSFT_Splash_activity.banner_main);
    }

    @Test
    public void offlineGoesOnWithCachedValues() throws Exception {
        serve("banner_main$fetched");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the served "fetched" value must not reach
        // banner_main.
        shadowOf(cm).setActiveNetworkInfo(null);
        prefs().edit().putString("banner_main", "cached").commit();
        host.launch();
        assertTrue(host.current() instanceof KBHTCHSFT_Start_Screen);
        assertEquals("cached", KBHTCHSFT_Splash_activity.banner_main);
    }

    @Test
    public void appOpenPathMovesOnAfterFailedLoad() throws Exception {
        // A 0 here turns the splash interstitial off, so the splash takes the app-open ad path,
        // whose load fails in this setup.
        serve("isShowInterestialSplash$0");
        host.launch();
        assertTrue(host.current() instanceof KBHTCHSFT_Start_Screen);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The splash clears the failure flag as it moves on.
        assertFalse(app.appOpenAdManager.isFaildLoadingAd());
        assertFalse(app.appOpenAdManager.isAdAvailable());
    }

    @Test
    public void consentResultGoesOn() throws Exception {
        serve("banner_main$x");
        host.launch();
        // Built but not created, so only onActivityResult's own logic runs on this instance.
        KBHTCHSFT_Splash_activity splash = org.robolectric.Robolectric.buildActivity(KBHTCHSFT_Splash_activity.class).get();
        // Drops the start intents from the launch so the next started activity read below is the
        // one this result causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        splash.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("isConnect", true));
        // Runs any steps the result posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(KBHTCHSFT_Splash_activity.isVConnected);
        assertEquals(KBHTCHSFT_Start_Screen.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenButtonsAndBack() throws Exception {
        serve("banner_main$x");
        host.launch();
        // The native ad fails, so the logo shows again.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.logo_main).getVisibility());
        assertEquals(View.GONE, host.current().findViewById(R.id.flNativeAds).getVisibility());
        assertTrue(host.tap("start").current() instanceof KBHTCHSFT_MainActivity);
        assertTrue(host.tap("BACK").current() instanceof KBHTCHSFT_Start_Screen);
        // Two seconds pass so the start screen's tap guard, tested in
        // tapsWithinTwoSecondsAreIgnored, accepts the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(host.tap("setting").current() instanceof KBHTCHSFT_Setting);
        assertTrue(host.tap("BACK").current() instanceof KBHTCHSFT_Start_Screen);
        // Back on the start screen finishes it, and settle closes the last screen, so nothing is
        // current.
        assertNull(host.tap("BACK").current());
    }

    @Test
    public void tapsWithinTwoSecondsAreIgnored() throws Exception {
        serve("banner_main$x");
        host.launch();
        // Taps are made on the views directly, without settle, so the started intents stay queued
        // and can be read one by one.
        Activity start = host.current();
        Application app = RuntimeEnvironment.getApplication();
        start.findViewById(R.id.start).performClick();
        // 1500 ms after the start tap is still inside the two-second window, so the setting tap
        // below starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        start.findViewById(R.id.setting).performClick();
        assertEquals(KBHTCHSFT_MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        // 500 ms more makes 2000 ms since the start tap, enough for the setting tap to count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        start.findViewById(R.id.setting).performClick();
        assertEquals(KBHTCHSFT_Setting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** An interstitial that a test hands in; showing it runs the callbacks as an ad would. */
    static class ShownAd extends InterstitialAd {
        /**
         * Kept so show can run the callback the app set; stays null if the app never prepares this
         * ad for showing.
         */
        FullScreenContentCallback callback;
        /**
         * MyApplication.needToShow as read between the showed and dismissed callbacks, while the
         * ad counts as on screen.
         */
        boolean needToShowWhileUp;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Runs the callbacks in an ad's order, shown then dismissed, with no wait in between.
            callback.onAdShowedFullScreenContent();
            needToShowWhileUp = MyApplication.needToShow;
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Test
    public void preloadedInterstitialIsShownOnceThenTheScreenOpens() throws Exception {
        serve("fullscreen_start$ca-start");
        host.launch();
        ShownAd ad = new ShownAd();
        // Handed in after launch so the start button finds an ad already loaded.
        KBHTCHSFT_HelperResizer.interstitialAd = ad;
        assertTrue(host.tap("start").current() instanceof KBHTCHSFT_MainActivity);
        // The flag was up while the ad showed, is down after it closed, and the used ad is dropped
        // so it is not shown twice.
        assertTrue(ad.needToShowWhileUp);
        assertFalse(MyApplication.needToShow);
        assertNull(KBHTCHSFT_HelperResizer.interstitialAd);
    }

    @Test
    public void offInterstitialIdSkipsTheAd() throws Exception {
        // "11" as the interstitial ids is the off value, so the start button goes on without
        // touching the held ad.
        serve("fullscreen_start$11#fullscreen_preload$11");
        host.launch();
        ShownAd ad = new ShownAd();
        KBHTCHSFT_HelperResizer.interstitialAd = ad;
        assertTrue(host.tap("start").current() instanceof KBHTCHSFT_MainActivity);
        // No callback was ever set, so the app never prepared the ad, and the held ad stays in
        // place.
        assertNull(ad.callback);
        assertTrue(KBHTCHSFT_HelperResizer.interstitialAd == ad);
    }

    @Test
    public void appOpenAdOnReturnToForegroundUnlessInterstitialIsUp() throws Exception {
        serve("banner_main$x");
        host.launch();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Stopping and restarting the top screen stands for leaving and coming back to the
        // foreground; with needToShow true an interstitial counts as up, so no app-open load runs
        // and the failure flag stays false.
        host.screens.peek().pause().stop();
        MyApplication.needToShow = true;
        host.screens.peek().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.appOpenAdManager.isFaildLoadingAd());
        host.screens.peek().pause().stop();
        MyApplication.needToShow = false;
        host.screens.peek().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Back in the foreground with no ad held: a load starts, and the stand-in fails it.
        assertTrue(app.appOpenAdManager.isFaildLoadingAd());
    }
}
