/*
 * Checks the Wi-Fi screens against the connection AppHost.connectWifi sets up: the info screen's
 * fields and helper calculations, the nearby networks list with its permission and GPS dialogs,
 * the scan receiver's lifetime, and the two signal graph pages. Most tests launch through AppHost
 * and tap view ids so the app takes its real path to each screen. Others build one activity
 * directly and call its methods with crafted scan results. The stub server is shared across tests
 * in one JVM through AppHost.startStub.
 */
package com.quarelia.wificonnectnew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.quarelia.wificonnectnew.AppHost;
import com.quarelia.wificonnectnew.Model.WPS_WiFi_Network;
import com.quarelia.wificonnectnew.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Wi-Fi info, the nearby networks list and the signal graphs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.ShadowTaskActivity.class)
public class WifiTest {
    private final AppHost host = new AppHost();
    /**
     * Taken per test instance, so each test reads the application Robolectric set up for it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Starts the shared server only on first use, but sets the address properties every time.
        AppHost.startStub();
        AppHost.connectWifi();
    }

    /**
     * Moves the main looper clock on two seconds, so timed work such as the one-second graph
     * readings runs twice.
     */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void wifiInfoShowsTheConnection() {
        host.launch().tap("start");
        KBHTCHSFT_WIFI_Info info = (KBHTCHSFT_WIFI_Info) host.tap("wpsinfo").current();
        // Expected values come from connectWifi: the SSID loses its quotes, 2437 MHz gives channel
        // 6, the gateway and DNS come from the DHCP lease, and the BSSID is shown in upper case.
        assertEquals("HomeNet", info.binding.name.getText().toString());
        assertEquals("6", info.binding.channel.getText().toString());
        assertEquals("192.168.1.1", info.binding.gateway.getText().toString());
        assertEquals("-60 dBm", info.binding.rssi.getText().toString());
        // Very good is the label obtenerIntensidadSignal gives for level 3 in
        // channelStrengthAndMaskRules.
        assertEquals("Very good", info.binding.strength.getText().toString());
        assertEquals("72 Mbps", info.binding.speed.getText().toString());
        assertEquals("127.0.0.1", info.binding.ipaddress.getText().toString());
        assertEquals("AA:BB:CC:DD:EE:01", info.binding.bssid.getText().toString());
        assertEquals("8.8.8.8\n8.8.4.4", info.binding.dns.getText().toString());
        assertEquals("2437 MHz", info.binding.frequency.getText().toString());
    }

    @Test
    public void wifiInfoWithoutConnectionShowsNoBssid() {
        host.launch().tap("start");
        // An empty WifiInfo carries no BSSID, so the screen shows N/A.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(ShadowWifiInfo.newInstance());
        KBHTCHSFT_WIFI_Info info = (KBHTCHSFT_WIFI_Info) host.tap("wpsinfo").current();
        assertEquals("N/A", info.binding.bssid.getText().toString());
    }

    @Test
    public void channelStrengthAndMaskRules() {
        // Built but not created, so only the plain helper methods run, with no layout.
        KBHTCHSFT_WIFI_Info info = Robolectric.buildActivity(KBHTCHSFT_WIFI_Info.class).get();
        // 2.4 GHz channels step by 5 MHz from 2412 for channel 1, so 2472 is 13; 2484 is the
        // separate channel 14, and 5180 is channel 36 on 5 GHz.
        assertEquals(1, info.getCanal(2412));
        assertEquals(13, info.getCanal(2472));
        assertEquals(14, info.getCanal(2484));
        assertEquals(36, info.getCanal(5180));
        // Out of five levels, -100 dBm is the floor at 0, -50 is the top at 4 and -75 falls in the
        // middle at 2.
        assertEquals(0, info.calculateSignalLevel(-100, 5));
        assertEquals(2, info.calculateSignalLevel(-75, 5));
        assertEquals(4, info.calculateSignalLevel(-50, 5));
        // Index 5 is past the five real levels and gets Unknown.
        String[] labels = {"Without signal", "Low coverage", "Good", "Very good", "Excellent", "Unknown"};
        for (int level = 0; level < labels.length; level++) {
            assertEquals(labels[level], info.obtenerIntensidadSignal(level));
        }
        // A prefix sets that many leading bits: 24 fills three octets, 20 leaves the third as
        // 11110000, which is 240, and 32 sets every bit.
        assertEquals("255.255.255.0", KBHTCHSFT_WIFI_Info.calcularMaskByPrefixLength(24));
        assertEquals("255.255.240.0", KBHTCHSFT_WIFI_Info.calcularMaskByPrefixLength(20));
        assertEquals("255.255.255.255", KBHTCHSFT_WIFI_Info.calcularMaskByPrefixLength(32));
    }

    @Test
    public void nearbyNetworksAskPermissionThenGpsThenListStrongestFirst() {
        // Location is off before launch, so the screen raises the GPS dialog as well as the
        // permission rationale.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        host.launch().tap("start");
        KBHTCHSFT_WPS_WIFI wps = (KBHTCHSFT_WPS_WIFI) host.tap("wpswifi").current();
        // Location is off: the GPS dialog is on top of the permission rationale. "No" leaves a reminder.
        AlertDialog gps = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("You need to activate GPS for finding nearby WiFi.",
                ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        gps.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Remember to enable GPS location to start scanning WiFI networks!", wps.binding.nonetwork.getText().toString());
        // Lets any delayed steps after the GPS dialog run before the rationale is used.
        later();
        // The rationale's "ok" asks for the permission; once granted with location on, the scan refreshes the list.
        AlertDialog rationale = (AlertDialog) org.robolectric.shadows.ShadowDialog.getShownDialogs().get(0);
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(wps).getLastRequestedPermission().requestedPermissions[0]);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is set on the shadow, then the result callback is called by hand with the same
        // request.
        wps.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The screen's receiver waits for this broadcast before it reads the scan results set in
        // connectWifi.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        host.settle();
        assertEquals(View.GONE, wps.binding.nonetwork.getVisibility());
        List<String> order = new ArrayList<>();
        for (WPS_WiFi_Network network : wps.networkList) {
            order.add(network.getSSID());
        }
        // Sorted strongest first whatever the scan order: Office at -45, HomeNet at -60, Cafe at
        // -80.
        assertEquals(List.of("Office", "HomeNet", "Cafe"), order);
        RecyclerView list = wps.binding.wifirclv;
        View row = list.getChildAt(0);
        assertEquals("Office", ((TextView) row.findViewById(R.id.LblESSID)).getText().toString());
        // BSSIDs show in upper case though connectWifi gives them in lower case.
        assertEquals("AA:BB:CC:DD:EE:03", ((TextView) row.findViewById(R.id.LblBSSID)).getText().toString());
        assertEquals("-45 dBm", ((TextView) row.findViewById(R.id.LblSignal)).getText().toString());
        // Office lists WPA2, so it is secured; only HomeNet lists [WPS], so the second row is the
        // one with WPS Enabled.
        assertEquals("Secured", ((TextView) row.findViewById(R.id.secured)).getText().toString());
        assertEquals("WPS Disabled", ((TextView) row.findViewById(R.id.wps_enabled)).getText().toString());
        assertEquals("WPS Enabled", ((TextView) list.getChildAt(1).findViewById(R.id.wps_enabled)).getText().toString());
        // The copy control puts the row's BSSID, as shown, on the clipboard.
        row.findViewById(R.id.linCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AA:BB:CC:DD:EE:03", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Counts this screen's scan receivers among all receivers on the application, so a second
     * registration would show as 2.
     */
    private int scanReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            count += wrapper.getBroadcastReceiver() instanceof KBHTCHSFT_WPS_WIFI.WifiReceiver ? 1 : 0;
        }
        return count;
    }

    @Test
    public void nearbyNetworksReceiverIsHeldOnlyWhileTheScreenIsUp() {
        host.launch().tap("start").tap("wpswifi");
        // Two pause and resume rounds: the receiver must go on pause and come back on resume, so
        // the count stays at one.
        host.screens.peek().pause().resume().pause().resume();
        assertEquals(1, scanReceivers());
        host.tap("BACK");
        assertTrue(host.current() instanceof KBHTCHSFT_MainActivity);
        // Leaving through back removes the receiver for good.
        assertEquals(0, scanReceivers());
    }

    @Test
    public void tiesKeepScanOrderAndIconsFollowLockAndLevel() {
        // setup runs the full lifecycle so the binding exists; NetInfo is then fed scan lists
        // directly, with no broadcast.
        KBHTCHSFT_WPS_WIFI wps = Robolectric.buildActivity(KBHTCHSFT_WPS_WIFI.class).setup().get();
        wps.NetInfo(List.of(
                AppHost.scan("Weak", "00:00:00:00:00:01", "[ESS]", -90),
                AppHost.scan("TieA", "00:00:00:00:00:02", "[WEP]", -50),
                AppHost.scan("TieB", "00:00:00:00:00:03", "[WPA-PSK]", -50)));
        // TieA and TieB share -50 dBm and keep their scan order, so the sort is stable.
        assertEquals("TieA", wps.networkList.get(0).getSSID());
        assertEquals("TieB", wps.networkList.get(1).getSSID());
        // WEP and WPA-PSK both count as locked; the ESS-only network gets the unsecure icon.
        assertEquals("secure", name(wps.networkList.get(0).getLockIcon()));
        assertEquals("secure", name(wps.networkList.get(1).getLockIcon()));
        assertEquals("unsecure", name(wps.networkList.get(2).getLockIcon()));
        // The device maps a level to 4 buckets; each bucket has its icon.
        float[] bucketShare = {0f, 0.34f, 0.67f, 1f};
        for (int bucket = 0; bucket < 4; bucket++) {
            // The shadow answers signal-level questions from this fraction rather than from the
            // rssi, so each share picks one bucket, giving ic_wifi_1 through ic_wifi_4.
            ShadowWifiManager.setSignalLevelInPercent(bucketShare[bucket]);
            wps.NetInfo(List.of(AppHost.scan("One", "00:00:00:00:00:04", "[ESS]", -70)));
            assertEquals("ic_wifi_" + (bucket + 1), name(wps.networkList.get(0).getWifiIcon()));
        }
        // An empty scan brings up the no-networks message.
        wps.NetInfo(List.of());
        assertEquals(View.VISIBLE, wps.binding.nonetwork.getVisibility());
        assertEquals("There's no WiFi networks near", wps.binding.nonetwork.getText().toString());
    }

    private String name(int drawable) {
        return app.getResources().getResourceEntryName(drawable);
    }

    /**
     * Reads the first series of a graph for x from 0 to 29, the 30-slot window the signal pages
     * keep.
     */
    private static List<Double> points(Fragment fragment, int graphId) {
        GraphView graph = fragment.getView().findViewById(graphId);
        Iterator<? extends DataPointInterface> values = ((LineGraphSeries<?>) graph.getSeries().get(0)).getValues(0, 29);
        List<Double> out = new ArrayList<>();
        values.forEachRemaining(point -> out.add(point.getY()));
        return out;
    }

    @Test
    public void signalGraphsSampleEverySecondAndTabsSwitchPages() {
        host.launch().tap("start");
        KBHTCHSFT_Signal_Strength signal = (KBHTCHSFT_Signal_Strength) host.tap("strength").current();
        // Page 0 holds the strength graph and page 1 the level graph.
        List<Fragment> pages = signal.getSupportFragmentManager().getFragments();
        List<Double> level = points(pages.get(1), R.id.levelGraph);
        // The window shifts left by one each second: the newest reading is last, the oldest slots stay at the floor.
        assertEquals(30, level.size());
        assertEquals(-60.0, level.get(29), 0);
        assertEquals(-60.0, level.get(28), 0);
        assertEquals(-100.0, level.get(0), 0);
        assertEquals("-60 dBm", ((TextView) pages.get(1).getView().findViewById(R.id.level)).getText().toString());
        // The expected percentage comes from the platform method, so the check follows whatever it
        // returns for -60 over 100 levels.
        int strength = WifiManager.calculateSignalLevel(-60, 100);
        assertEquals(strength + " %", ((TextView) pages.get(0).getView().findViewById(R.id.strength)).getText().toString());
        assertEquals(strength, points(pages.get(0), R.id.strengthGraph).get(29), 0);
        // Slots with no reading yet sit at 0 on the strength graph, where the level graph uses
        // -100 dBm.
        assertEquals(0.0, points(pages.get(0), R.id.strengthGraph).get(0), 0);
        // A reconnect pauses the level readings; they go on once it completes.
        WifiInfo connection = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // ASSOCIATING for two seconds, then COMPLETED with a new rssi; the label shows -50 only
        // after the reconnect completes.
        shadowOf(connection).setSupplicantState(SupplicantState.ASSOCIATING);
        later();
        shadowOf(connection).setRssi(-50);
        shadowOf(connection).setSupplicantState(SupplicantState.COMPLETED);
        later();
        assertEquals("-50 dBm", ((TextView) pages.get(1).getView().findViewById(R.id.level)).getText().toString());

        later();
        // Tapping the level tab moves the pager to page 1 and swaps the tab markers; setting the
        // page in code swaps them back, so the markers follow the pager and not only taps.
        signal.binding.level.performClick();
        assertEquals(1, signal.binding.vpager.getCurrentItem());
        assertEquals(View.INVISIBLE, signal.binding.tab1.getVisibility());
        assertEquals(View.VISIBLE, signal.binding.tab2.getVisibility());
        signal.binding.vpager.setCurrentItem(0);
        assertEquals(View.VISIBLE, signal.binding.tab1.getVisibility());
        assertEquals(View.INVISIBLE, signal.binding.tab2.getVisibility());
    }
}
