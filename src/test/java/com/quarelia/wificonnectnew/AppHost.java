/*
 * Plays the device for the other tests and for command-line runs, setting network and Wi-Fi state
 * through Robolectric shadows. The app's screens are ActivityControllers on a stack. launch and
 * tap start work, then settle keeps advancing the main looper. On each round it opens the app's
 * own started intents, records other apps' intents in outside, and closes finishing screens in
 * device order. The stub server is static and shared by every test in one JVM, while the screen
 * stack belongs to each AppHost.
 */
package com.quarelia.wificonnectnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.StubServer;

/**
 * The app's host here: Robolectric stands in for the device. It starts the stub server, points the
 * app's address settings at it, starts the launcher activity that the manifest names, starts each
 * activity the app asks for and closes each one that finishes, and prints every screen it reaches.
 * Taps come from -Dapp.taps (view id names, or BACK), and -Dapp.png names a PNG of the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.ShadowTaskActivity.class)
public class AppHost {
    /** The device's task: finishAffinity closes every screen of the app, not only its own. */
    @Implements(Activity.class)
    public static class ShadowTaskActivity extends ShadowActivity {
        /**
         * Set by any finishAffinity call and read by settle, which then closes every screen on the
         * stack; static because each activity has its own shadow.
         */
        static boolean affinityFinished;

        @Implementation
        protected void finishAffinity() {
            affinityFinished = true;
            // The usual shadow behaviour still runs, so the calling activity is marked finishing.
            super.finishAffinity();
        }
    }

    /**
     * Shared across tests in one JVM and started only once.
     */
    public static StubServer stub;
    /**
     * The top screen is the first element, so peek gives the screen on top.
     */
    public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Started intents for other packages, kept so tests can check them.
     */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * The last screen printed, so a screen is printed when it reaches the top rather than on every
     * round.
     */
    private Activity printed;

    public static void startStub() throws Exception {
        // Port 0 is handed to StubServer, and the server is kept after its first start.
        if (stub == null) {
            stub = new StubServer(0, Path.of("stubs/files").toAbsolutePath(), Path.of("stubs/ranges.csv")).start();
        }
        System.setProperty("wificonnect.config_url", stub.url("files"));
        System.setProperty("wificonnect.ip_url", stub.url("ip"));
        System.setProperty("wificonnect.ip_url_2", stub.url("ip"));
        // A bare base address ending in '/', built from the port rather than from url.
        System.setProperty("wificonnect.ipinfo_url", "http://127.0.0.1:" + stub.port() + "/");
    }

    /**
     * The device's Wi-Fi: connected to "HomeNet" on channel 6 at -60 dBm, with this machine's
     * loopback address, a DHCP lease and three networks in range.
     */
    public static void connectWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is registered by type and made the active network; mobile is registered but
        // disconnected.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = shadowOf(info);
        // Given in quotes as the platform reports SSIDs; WifiTest expects the screen to show it
        // without them.
        shadowInfo.setSSID("\"HomeNet\"");
        shadowInfo.setBSSID("aa:bb:cc:dd:ee:01");
        shadowInfo.setRssi(-60);
        shadowInfo.setLinkSpeed(72);
        shadowInfo.setFrequency(2437);
        shadowInfo.setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowInfo.setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.gateway = 0x0101a8c0;
        dhcp.netmask = 0x00ffffff;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x04040808;
        dhcp.serverAddress = 0x0101a8c0;
        // In seconds, so one day.
        dhcp.leaseDuration = 86400;
        shadowOf(wm).setDhcpInfo(dhcp);
        // Listed out of signal order so the list screen's sort can be seen.
        shadowOf(wm).setScanResults(List.of(
                scan("Cafe", "aa:bb:cc:dd:ee:02", "[ESS]", -80),
                scan("HomeNet", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][WPS][ESS]", -60),
                scan("Office", "aa:bb:cc:dd:ee:03", "[WPA2-EAP-CCMP][ESS]", -45)));
    }

    public static ScanResult scan(String ssid, String bssid, String capabilities, int level) {
        // Only these four fields are set; the rest keep ScanResult's defaults.
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /** Starts the launcher activity, then runs the app until it settles. */
    public AppHost launch() {
        Application app = RuntimeEnvironment.getApplication();
        // A device has been up for a while before the app starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The intent the manifest's launcher entry gives.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    private void open(Intent intent) {
        try {
            // Only this app's intents reach here, so the class loads from the intent's component
            // name.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // As on a device: the old screen pauses, the new one comes up, then the old one stops.
            ActivityController<? extends Activity> previous = screens.isEmpty() ? null : screens.peek().pause();
            // setup runs create, start, post-create, resume and visible, so the new screen is
            // fully up before the old one stops.
            screens.push(Robolectric.buildActivity(type, intent).setup());
            if (previous != null) {
                previous.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (its clock too) while the app works, for a few seconds at most. */
    public AppHost settle() {
        Application app = RuntimeEnvironment.getApplication();
        // Each round moves the clock 100 ms; the loop ends after 30 quiet rounds in a row, 3
        // seconds with nothing opened or closed, or after 600 rounds, 60 seconds.
        for (int quiet = 0, round = 0; quiet < 30 && round < 600; round++) {
            if (!screens.isEmpty() && screens.peek().get() != printed) {
                print();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = false;
            // One started intent is taken per round; any more stay queued for later rounds.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
                changed = true;
            } else if (next != null) {
                // Another app's screen (the store, a share chooser): the device would open it.
                outside.add(next);
                System.out.println("-> outside the app: " + next);
            }
            // A finished screen closes; the one under it comes back before the closed one stops.
            ActivityController<? extends Activity> top = screens.peek();
            List<ActivityController<? extends Activity>> closing = new ArrayList<>();
            for (ActivityController<? extends Activity> screen : screens) {
                // After a finishAffinity every screen on the stack closes, not only the caller's.
                if (screen.get().isFinishing() || ShadowTaskActivity.affinityFinished) {
                    closing.add(screen);
                }
            }
            if (!closing.isEmpty()) {
                screens.removeAll(closing);
                if (closing.contains(top)) {
                    // Only the top screen is resumed, so only it needs a pause; lower screens were
                    // already paused and stopped by open.
                    top.pause();
                }
                // The screen now on top comes back before the closed ones stop and are destroyed.
                if (!screens.isEmpty() && screens.peek() != top) {
                    screens.peek().restart().resume();
                }
                for (ActivityController<? extends Activity> screen : closing) {
                    (screen == top ? screen.stop() : screen).destroy();
                }
                changed = true;
            }
            // Cleared every round so one finishAffinity closes only the screens stacked at that
            // moment.
            ShadowTaskActivity.affinityFinished = false;
            quiet = changed ? 0 : quiet + 1;
            // Idling moves only the looper's fake clock, so this real pause gives other threads,
            // such as network fetches, time to run.
            sleep();
        }
        return this;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    /**
     * A name is looked up as a view id of the current screen, so a screen must be up and show that
     * view; BACK sends a back press instead.
     */
    public AppHost tap(String idName) {
        Activity activity = current();
        if ("BACK".equals(idName)) {
            activity.onBackPressed();
        } else {
            int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
        }
        return settle();
    }

    /** The texts that the current screen shows, in view order. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        collect(current().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and everything under them are skipped, so only visible text is collected.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces so each screen prints on one line.
            out.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void print() {
        printed = current();
        System.out.println("== " + printed.getClass().getSimpleName() + texts());
    }

    @Test
    public void run() throws Exception {
        startStub();
        connectWifi();
        launch();
        // Taps come as a comma-separated list; blank entries are skipped and tapping stops once
        // the app has closed.
        for (String idName : System.getProperty("app.taps", "").split(",")) {
            if (!idName.isBlank() && current() != null) {
                tap(idName.trim());
            }
        }
        String png = System.getProperty("app.png", "");
        if (!png.isEmpty() && current() != null) {
            View root = current().getWindow().getDecorView();
            // Draws the whole window into a bitmap the size of the decor view, then writes it as a
            // PNG at quality 100.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of the last screen: " + png);
        }
        // Prints an empty line while a screen is still up.
        System.out.println(current() == null ? "== the app has closed" : "");
    }
}
