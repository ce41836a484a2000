/*
 * Robolectric tests that drive the app through AppHost. Each test starts a stub server and a
 * connected Wi-Fi, opens the home screen from the start screen, and checks the labels that the
 * home and IP info screens fill. System properties redirect the IP and lookup servers to closed
 * ports or to a second stub, to reach the fallback and failure paths. ConnectivityManager shadows
 * replace the network state for the disconnected, Wi-Fi-only and mobile cases. Two tests build
 * KBHTCHSFT_IP_Info directly to call loadData, msk and getBroadcast.
 */
package com.quarelia.wificonnectnew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.quarelia.wificonnectnew.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.StubServer;

/** The home screen's gateway and external IP, and the IP info screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.ShadowTaskActivity.class)
public class HomeTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Every test begins with the stub server up and Wi-Fi connected; tests that point at other
        // servers call startStub again in their finally block.
        AppHost.startStub();
        AppHost.connectWifi();
    }

    /**
     * Launches the start screen and taps its "start" control; the cast assumes that this tap lands
     * on the home screen.
     */
    private KBHTCHSFT_MainActivity home() {
        host.launch().tap("start");
        return (KBHTCHSFT_MainActivity) host.current();
    }

    private static String closedPort() throws Exception {
        // Port 0 asks for any free port. The socket closes when the try ends, so the returned
        // address points at a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void homeShowsGatewayAndExternalIp() throws Exception {
        KBHTCHSFT_MainActivity home = home();
        assertEquals("Gateway: 192.168.1.1", home.binding.gateway.getText().toString());
        // With the stub server up, the external address reads 127.0.0.1. This label has no space
        // after the colon, unlike the gateway label.
        assertEquals("External IP :127.0.0.1", home.binding.externalip.getText().toString());
        // None of the location or storage permissions is granted, so they are asked for.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void externalIpFallsBackToSecondServerThenEmpty() throws Exception {
        System.setProperty("wificonnect.ip_url", closedPort());
        try {
            assertEquals("External IP :127.0.0.1", home().binding.externalip.getText().toString());
            System.setProperty("wificonnect.ip_url_2", closedPort());
            // Visiting IP info and going back makes home fetch again, now with both servers
            // closed, which leaves the label empty after its prefix.
            KBHTCHSFT_MainActivity home = (KBHTCHSFT_MainActivity) host.tap("ipinfo").tap("back").current();
            assertEquals("External IP :", home.binding.externalip.getText().toString());
        } finally {
            // Restarts the stub whatever the outcome, so later tests see working servers.
            AppHost.startStub();
        }
    }

    @Test
    public void withoutWifiBothLabelsSayNotAvailable() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks Wi-Fi as disconnected; both labels then read Not Available, with two spaces after
        // the colon.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        KBHTCHSFT_MainActivity home = home();
        assertEquals("Gateway:  Not Available", home.binding.gateway.getText().toString());
        assertEquals("External IP :  Not Available", home.binding.externalip.getText().toString());
    }

    @Test
    public void ipInfoShowsLocationAndLocalDetails() throws Exception {
        home();
        KBHTCHSFT_IP_Info info = (KBHTCHSFT_IP_Info) host.tap("ipinfo").current();
        assertEquals("Loopback Land", info.binding.country.getText().toString());
        assertEquals("Localhost City", info.binding.city.getText().toString());
        assertEquals("Local Region", info.binding.region.getText().toString());
        assertEquals("Europe/London", info.binding.timezone.getText().toString());
        // Latitude and longitude share one label, split by a newline.
        assertEquals("Latitude: 51.5074\nLongitude: -0.1278", info.binding.coordinate.getText().toString());
        // On Wi-Fi the signal is just the level followed by dBm; compare the mobile form "0
        // %-60dBm" below.
        assertEquals("-60dBm", info.binding.signal.getText().toString());
        assertEquals("72 Mbps", info.binding.speed.getText().toString());
        assertEquals("HomeNet", info.binding.ssid.getText().toString());
        assertEquals("127.0.0.1", info.binding.internalip.getText().toString());
        // This device has no wlan0, so the MAC comes from the Wi-Fi manager.
        assertEquals("02:00:00:00:00:00", info.binding.macadd.getText().toString());
        assertEquals("255.0.0.0", info.binding.mask.getText().toString());
        assertEquals("192.168.1.1", info.binding.gateway.getText().toString());
        assertEquals("8.8.8.8", info.binding.dns1.getText().toString());
        assertEquals("8.8.4.4", info.binding.dns2.getText().toString());
        assertEquals("2437 MHz", info.binding.frequency.getText().toString());
        assertEquals("WIFI", info.binding.type.getText().toString());
        assertEquals("WIFI", info.binding.connectiontype.getText().toString());
        assertEquals("192.168.1.1", info.binding.serveradd.getText().toString());
        // The lookup dialog has closed once the answer arrives.
        assertFalse(info.progressDialog.isShowing());
    }

    @Test
    public void failedLookupStillShowsLocalDetailsAndClosesDialog() throws Exception {
        Path ranges = Files.createTempFile("ranges", ".csv");
        Files.writeString(ranges, "10.0.0.0,10.255.255.255,Elsewhere,R,C,1,2,UTC\n");
        StubServer other = new StubServer(0, Path.of("stubs/files"), ranges).start();
        // A status other than "success", an HTTP error, and no server at all.
        String[] servers = {"http://127.0.0.1:" + other.port() + "/", other.url("files"), closedPort()};
        try {
            home();
            for (String server : servers) {
                System.setProperty("wificonnect.ipinfo_url", server);
                KBHTCHSFT_IP_Info info = (KBHTCHSFT_IP_Info) host.tap("ipinfo").current();
                // The server string is the assertion message, so a failure names its case. Country
                // stays empty, but local details such as DNS still fill.
                assertEquals(server, "", info.binding.country.getText().toString());
                assertEquals(server, "8.8.8.8", info.binding.dns1.getText().toString());
                assertFalse(server, info.progressDialog.isShowing());
                // Goes back between cases, so each tap opens a fresh IP info screen with the new
                // server property.
                host.tap("back");
            }
        } finally {
            other.stop();
            AppHost.startStub();
        }
    }

    @Test
    public void wifiOnlyDeviceShowsWifiDetails() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the mobile network info, as on a Wi-Fi-only device; the BSSID of the connected
        // access point is then shown.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        home();
        KBHTCHSFT_IP_Info info = (KBHTCHSFT_IP_Info) host.tap("ipinfo").current();
        assertEquals("-60dBm", info.binding.signal.getText().toString());
        assertEquals("aa:bb:cc:dd:ee:01", info.binding.bssid.getText().toString());
        assertEquals("WIFI", info.binding.connectiontype.getText().toString());
    }

    @Test
    public void deniedPermissionsAreNotAskedAgainOnResume() throws Exception {
        KBHTCHSFT_MainActivity home = home();
        // outside holds the intents that leave the app, and the first one is the permission
        // request.
        Intent request = host.outside.remove(0);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // The prompt covers the screen; the user denies, and the screen comes back.
        host.screens.peek().pause();
        // A cancelled result stands for a denial, and no new request may follow on resume.
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        host.screens.peek().resume();
        host.settle();
        assertTrue(host.outside.isEmpty());
    }

    @Test
    public void mobileBranchOfLoadData() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        mobile.setSubtype(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        // Built and set up outside AppHost; loadData is then called again with the mobile network
        // active.
        KBHTCHSFT_IP_Info info = Robolectric.buildActivity(KBHTCHSFT_IP_Info.class).setup().get();
        info.loadData();
        assertEquals("MOBILE", info.binding.connectiontype.getText().toString());
        assertEquals("LTE", info.binding.type.getText().toString());
        // The mobile signal text is a percentage, here 0, followed by the dBm level.
        assertEquals("0 %-60dBm", info.binding.signal.getText().toString());
        assertEquals("0.0.0.0", info.binding.mask.getText().toString());
        assertEquals("N/A", info.binding.bssid.getText().toString());
    }

    @Test
    public void classBasedMaskAndBroadcastErrorPath() throws Exception {
        // Only built, never created, because msk and getBroadcast need no layout.
        KBHTCHSFT_IP_Info info = Robolectric.buildActivity(KBHTCHSFT_IP_Info.class).get();
        String[][] cases = {{"10.1.2.3", "255.0.0.0"}, {"127.0.0.1", "255.0.0.0"}, {"172.16.0.1", "255.255.0.0"},
                {"192.168.1.2", "255.255.255.0"}, {"224.0.0.1", "255.0.0.0"}, {"250.0.0.1", "255.0.0.0"}, {"255.0.0.1", ""}};
        for (String[] c : cases) {
            // msk reads the internalip field, so each case sets that field first.
            info.internalip = c[0];
            assertEquals(c[0], c[1], info.msk());
        }
        // An address that no interface of this device holds has no broadcast.
        assertNull(info.getBroadcast(InetAddress.getByName("192.0.2.1")));
        // The field stays unset after the failed lookup.
        assertNull(info.broadcastadd);
    }
}
