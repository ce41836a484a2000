/*
 * Shows details of the current network connection on one screen. onCreate sizes the views, loads a
 * banner ad, starts an asynchronous IP-location lookup with Retrofit and shows a progress dialog.
 * When the lookup answers or fails, its callback normally closes the dialog and calls loadData.
 * loadData reads Wi-Fi, connectivity and DHCP state into the shared string fields and then copies
 * them into the bound views; getBroadcast, msk and mac help fill those fields. Pressing back may
 * show an interstitial ad, and the activity finishes once that ad is closed or cannot be shown.
 */
package com.quarelia.wificonnectnew.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarelia.wificonnectnew.Interface.Api;
import com.quarelia.wificonnectnew.Model.IPINFO;
import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.Utils.NetWork;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivityIpInfoBinding;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KBHTCHSFT_IP_Info extends AppCompatActivity {


    /**
     * View binding inflated in onCreate; setSize and every later setText go through it, so it must
     * be set before they run.
     */
    KbhtchsftActivityIpInfoBinding binding;

    private FrameLayout adContainerView;
    AdView adView;
    WifiManager wifiManager;

    ProgressDialog progressDialog;
    /**
     * Shared by the callback, loadData and its helpers, and read when loadData fills the views. A
     * field that the chosen connectivity branch does not set keeps its previous value, or null on
     * the first run, when it is displayed.
     */
    String TAG = "tag",
            externalIp, internalip, type, localhost, macAddress, dns1, dns2, gateway, ipAddress, leaseDuration, serverAddress, SSID, BSSID, Frequency, signal, Speed, broadcastadd, mask, networkid, connectionType;
    /**
     * Snapshot taken in loadData; DNS, gateway, lease and server values are all read from it.
     */
    DhcpInfo dhcpInfo;

    /**
     * Set only when the lookup returns status "success"; otherwise they and their views stay
     * unset.
     */
    String country, city, region, lng, lat, timezone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating must come before setSize, which resizes views reached through binding.
        binding = KbhtchsftActivityIpInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSize();
        loadBanner();

        progressDialog = new ProgressDialog(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ipAddress = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        // enqueue returns at once and the callback is posted to the main thread, which is still
        // running onCreate, so show() below always runs before any dismiss.
        getIpInfo(ipAddress);
        progressDialog.setMessage("please wait...");
        progressDialog.show();

        // The toolbar back button uses the same ad-then-finish flow as the system back key.
        binding.back.setOnClickListener(view ->
                onBackPressed());
    }

    /**
     * ip is only stored and logged; the request path is just "json/". Retrofit requires the base
     * URL to end in "/", or build() throws and the outer catch logs it.
     */
    private void getIpInfo(final String ip) {
        try {
            //creating retrofit object
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wificonnect.ipinfo_url", "http://ip-api.com/"))
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            //creating the api interface
            Api api = retrofit.create(Api.class);

            //making the call to generate the response
            Call<IPINFO> call = api.getIPINFO("json/");

            // callbackExecutor is set to the main executor, so both callbacks may touch views and
            // the dialog directly.
            call.enqueue(new Callback<IPINFO>() {
                @Override
                public void onFailure(Call<IPINFO> call, Throwable t) {
                    // On a network or parsing failure the location views stay blank, but the local
                    // details still load.
                    progressDialog.dismiss();
                    t.printStackTrace();
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    loadData();

                }

                @Override
                public void onResponse(Call<IPINFO> call, Response<IPINFO> response) {
                    try {
                        externalIp = ip;
                        // The location fields are filled only when the status text equals
                        // "success" in any case. An HTTP error (no body) or any other status
                        // closes the dialog and leaves them blank; the local details load either
                        // way. externalIp takes the passed address whatever the status.
                        if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                            progressDialog.dismiss();
                            Log.e("Public IP", ip);

                            country = response.body().getCountry();
                            binding.country.setText(country);

                            timezone = response.body().getTimezone();
                            binding.timezone.setText(timezone);
                            city = response.body().getCity();
                            binding.city.setText(city);

                            region = response.body().getRegionName();
                            binding.region.setText(region);

                            // getLat and getLon values are shown as returned, one per line, inside
                            // a single text view.
                            lat = response.body().getLat();
                            lng = response.body().getLon();
                            binding.coordinate.setText("Latitude: " + lat + "\nLongitude: " + lng);


                            // Called only after the location views are set, so both sets of views
                            // are filled by the time this returns.
                            loadData();
                        } else {
                            progressDialog.dismiss();
                            loadData();
                        }


                    } catch (Exception e) {
                        // A throw before loadData, such as a null status text, skips both the
                        // dismiss and loadData, leaving the dialog open and the local views unset.
                        e.printStackTrace();

                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();

            Log.d("TAG", "getIpInfo: " + ex.getMessage());
        }

    }

    public void loadData() {
        try {
            // Runs once the lookup ends, whatever its result. One outer catch means a throw here
            // leaves every later view unset.
            final WifiManager manager = wifiManager;
            // This one snapshot supplies the early link speed, the default internal IP and the MAC
            // fallback; later reads call getConnectionInfo again.
            final WifiInfo info = manager.getConnectionInfo();
            Log.i("spped", "loadData: " + info.getIpAddress());
            // Replaced below by the branch's Speed value, or by null when no branch ran.
            binding.speed.setText(info.getLinkSpeed() + "mbps");
            // Default internal IP from Wi-Fi; the mobile branch replaces it with the first
            // non-loopback IPv4 address of any interface.
            internalip = Formatter.formatIpAddress(info.getIpAddress());


            // A separate catch, so a failure in either branch, such as msk failing to parse
            // internalip, still lets the DHCP values and views below be filled.
            try {

                ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                //mobile
                boolean mob = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
                //wifi
                boolean net = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
                System.out.println(mob + " net " + net);


                // Mobile is tested first, so when both mobile and Wi-Fi report connected, the
                // mobile values win. A network type the device lacks (a null NetworkInfo) counts
                // as not connected.
                if (mob) {
                    // mobile
                    WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    int wifiStats = wifiMgr.getConnectionInfo().getRssi();
                    // May be null when no interface has a non-loopback IPv4 address.
                    internalip = getIpAddress();
                    // The RSSI is read from Wi-Fi even on mobile and appended after "0 %", e.g.
                    // -127 gives "0 %-127dBm". binding.signal.setText(signal) below replaces the
                    // "MOBILE" text set on the next line.
                    signal = "0 %" + String.valueOf(wifiStats) + "dBm";
                    connectionType = "MOBILE";
                    binding.signal.setText("MOBILE");
                    localhost = "127.0.0.1";
                    // The return value is unused; type is read from NetWork.mobileNetwork straight
                    // afterwards.
                    NetWork.isConnected(getApplicationContext());
                    type = NetWork.mobileNetwork;
                    binding.type.setText(type);
                    // mac() can return "" or null; the check after the SSID handling falls back to
                    // the WifiInfo MAC in both cases.
                    macAddress = mac();
                    Speed = "0 Mbps";
                    BSSID = "N/A";
                    broadcastadd = "N/A";
                    // Fixed placeholders, because this branch reads no Wi-Fi subnet, gateway side
                    // or network id.
                    mask = "0.0.0.0";
                    networkid = "N/A";


                } else if (net) {

                    WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    int wifiStats = wifiMgr.getConnectionInfo().getRssi();

                    signal = String.valueOf(wifiStats) + "dBm";
                    connectionType = "WIFI";
                    localhost = "127.0.0.1";
                    // Stays 0 when getLinkSpeed throws, giving "0 Mbps".
                    int speed = 0;
                    try {
                        speed = info.getLinkSpeed();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Speed = String.valueOf(speed) + " Mbps";
                    macAddress = mac();
                    // The result is ignored; getBroadcast is called only to fill broadcastadd. It
                    // needs internalip from above, as does msk() on the next line.
                    getBroadcast(InetAddress.getByName(internalip));
                    // Derived from internalip's first octet; see msk.
                    mask = msk();
                    // String.valueOf turns a null BSSID into the text "null".
                    BSSID = String.valueOf(wifiManager.getConnectionInfo().getBSSID());
                    NetWork.isConnected(getApplicationContext());
                    type = NetWork.mobileNetwork;
                    // The int id is shown as text, so -1 appears as "-1".
                    networkid = String.valueOf(wifiManager.getConnectionInfo().getNetworkId());

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Read whatever branch ran, including none, so DHCP details show even for mobile data.
            dhcpInfo = wifiManager.getDhcpInfo();


            dns1 = Formatter.formatIpAddress(dhcpInfo.dns1);
            // DNS 2 is dotted like DNS 1; ipAddress and leaseDuration are raw decimal ints.
            dns2 = Formatter.formatIpAddress(dhcpInfo.dns2);
            gateway = Formatter.formatIpAddress(dhcpInfo.gateway);
            ipAddress = String.valueOf(dhcpInfo.ipAddress);
            leaseDuration = String.valueOf(dhcpInfo.leaseDuration);
            serverAddress = Formatter.formatIpAddress(dhcpInfo.serverAddress);
            SSID = wifiManager.getConnectionInfo().getSSID();
            // Below Lollipop getFrequency is not called and "N/A" is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                Frequency = wifiManager.getConnectionInfo().getFrequency() + " MHz";
            else
                Frequency = "N/A";

            // Overwrites the early "MOBILE" and link-speed texts; both are null when neither
            // branch ran and no earlier run set them.
            binding.signal.setText(signal);
            binding.speed.setText(Speed);

            // Strips the surrounding quotes, so "\"Home\"" becomes Home; a null SSID or the text
            // "null" is left as it is.
            if (SSID != null && !SSID.isEmpty() && !SSID.equals("null")) {
                SSID = SSID.replace("\"", "");
            }

            binding.ssid.setText(SSID);
            binding.internalip.setText(internalip);
            // Covers mac() finding no wlan0 (null), having no hardware address ("") or failing.
            if (macAddress == null || macAddress.isEmpty()) {
                macAddress = info.getMacAddress();
            }
            binding.macadd.setText(macAddress);
            binding.broadcastadd.setText(broadcastadd);
            binding.mask.setText(mask);
            binding.gateway.setText(gateway);
            binding.dns1.setText(dns1);
            binding.dns2.setText(dns2);
            binding.localhost.setText(localhost);
            binding.frequency.setText(Frequency);
            binding.bssid.setText(BSSID);
            binding.leaseduration.setText(leaseDuration);
            binding.serveradd.setText(serverAddress);
            binding.type.setText(type);
            binding.connectiontype.setText(connectionType);
            binding.networkid.setText(networkid);


        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "loadData:  ");
        }
    }


    public InetAddress getBroadcast(InetAddress inetAddr) {
        try {

            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(inetAddr);
            InetAddress broadcastaddres = null;
            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                broadcastaddres = interfaceAddress.getBroadcast();
                if (broadcastaddres != null) {
                    broadcastadd = broadcastaddres.toString();
                    broadcastadd = broadcastadd.replace("/", "");
                }
            }
            return broadcastaddres;
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return null;
    }

    /**
     * Returns the first non-loopback IPv4 address in the order the interface and address
     * enumerations yield them. Returns null when there is none or the listing throws
     * SocketException. It is static because it reads no instance state.
     */
    public static String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();

        }
        return null;
    }

    /**
     * Only an interface named wlan0, in any case, is used. Bytes are written as hex without zero
     * padding, so bytes 02 0a ff give "2:a:ff", and the trailing colon is removed. Returns "" when
     * wlan0 has no hardware address, and null when there is no wlan0 or an exception occurs.
     */
    public String mac() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macFromNetworkInterface = intf.getHardwareAddress();
                if (macFromNetworkInterface == null)
                    return "";


                StringBuilder macRetData = new StringBuilder();

                for (byte macByte : macFromNetworkInterface) {

                    // Masking with 0xFF keeps negative bytes positive, so byte -1 prints "ff"
                    // rather than "ffffffff".
                    macRetData.append(Integer.toHexString(macByte & 0xFF) + ":");
                }

                if (macRetData.length() > 0) {
                    macRetData.deleteCharAt(macRetData.length() - 1);
                }

                return macRetData.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "mac: " + e.getMessage());
        }
        return null;
    }


    public String msk() {
        String mask = "";
        int i = Integer.parseInt(internalip.split("\\.")[0]);
        if (i <= 127) {
            /*Class A - first octet up to 127
             *Subnet mask: 255.0.0.0*/
            mask = "255.0.0.0";
        } else if (i >= 128 && i <= 191) {
            /*Class B - 128-191
             *Subnet mask: 255.255.0.0*/
            mask = "255.255.0.0";
        } else if (i >= 192 && i <= 223) {
            /*Class C - 192-223
             *Subnet mask: 255.255.255.0*/
            mask = "255.255.255.0";
        } else if (i >= 224 && i <= 239) {
            /*Class D - 224-239
             *Subnet mask: 255.0.0.0*/
            mask = "255.0.0.0";
        } else if (i >= 240 && i <= 254) {
            /*Class E - 240-254
             *Subnet mask: 255.0.0.0*/
            mask = "255.0.0.0";
        }
        return mask;
    }


    /**
     * getheightandwidth is called before any setSize call, and each view is passed its fixed
     * numbers with the same false flag.
     */
    public void setSize() {
        KBHTCHSFT_HelperResizer.getheightandwidth(this);

        KBHTCHSFT_HelperResizer.setSize(binding.header, 1080, 150, false);
        KBHTCHSFT_HelperResizer.setSize(binding.back, 24, 41, false);
        KBHTCHSFT_HelperResizer.setSize(binding.mainLay, 953, 1540, false);
        KBHTCHSFT_HelperResizer.setSize(binding.scrollView, 953, 1540, false);

    }

    /**
     * The ad view is added to the container before its size is set and the load starts; the ad
     * unit comes from a static field of the splash activity.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(KBHTCHSFT_Splash_activity.banner_ipinfo);
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, for example 1080 px at
     * density 2.75 gives 392 after truncation, and asks for an anchored adaptive banner of that
     * width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }


    /**
     * Three paths lead to finish. A preloaded interstitial is shown when there is one and
     * fullscreen_ipinfo is not "11". Otherwise, when that id is not "11" and ads_loading_flg_all
     * is "1", an ad is loaded on the spot using fullscreen_ipinfo as the unit id. In any other
     * case the activity finishes at once. On the ad paths finish runs only after the ad is closed
     * or fails; needToShow is true while an ad is up and reset before finishing.
     */
    @Override
    public void onBackPressed() {
        try {
            if (KBHTCHSFT_HelperResizer.interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_ipinfo.equalsIgnoreCase("11")) {
                MyApplication.needToShow = true;
                KBHTCHSFT_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        KBHTCHSFT_HelperResizer.interstitialAd = null;
                    }
                });
                KBHTCHSFT_HelperResizer.interstitialAd.show(this);
            } else {
                if (!KBHTCHSFT_Splash_activity.fullscreen_ipinfo.equalsIgnoreCase("11") && KBHTCHSFT_Splash_activity.ads_loading_flg_all.equalsIgnoreCase("1")) {
                    // Not cancelable, so the user waits for the load result instead of dismissing
                    // the dialog while the load is still in flight.
                    final ProgressDialog progress = new ProgressDialog(KBHTCHSFT_IP_Info.this);
                    progress.setCancelable(false);
                    progress.setMessage("Showing Ads...");
                    progress.show();
                    AdRequest adRequest = ConsentSDK.getAdRequest(KBHTCHSFT_IP_Info.this);
                    InterstitialAd.load(this, KBHTCHSFT_Splash_activity.fullscreen_ipinfo, adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            MyApplication.needToShow = false;
                                            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                            finish();

                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            MyApplication.needToShow = false;
                                            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                            finish();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {

                                        }
                                    });
                                    // Flag set just before show(); the progress dialog is closed
                                    // only after show() has been called.
                                    MyApplication.needToShow = true;
                                    interstitialAd.show(KBHTCHSFT_IP_Info.this);
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // On a load failure the dialog is closed and the activity
                                    // finishes without an ad.
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                    KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                    finish();
                                }
                            });
                } else {
                    /*Not to Show Inter this is other case*/
                    KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                    finish();
                }
            }
        } catch (Exception e) {
            // Any exception in the ad handling still requests a new interstitial and finishes, so
            // back never leaves the user stuck on this screen.
            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
            finish();
        }
    }
}
