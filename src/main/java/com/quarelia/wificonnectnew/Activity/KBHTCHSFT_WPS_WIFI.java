/*
 * Shows a list of nearby WiFi networks, strongest signal first, and gets the location permission
 * and location setting that scanning needs. onCreate asks for permission, sets up the scan-result
 * receiver and the banner, then either starts a scan with showScan or shows the GPS dialog. A scan
 * started by showScan sets receiverControl. The next SCAN_RESULTS_AVAILABLE broadcast then runs
 * NetInfo, which clears that flag, sorts the results and rebuilds the RecyclerView adapter. The
 * receiver is registered in onResume and unregistered in onPause. Leaving the screen goes through
 * onBackPressed, which may show an interstitial ad before finishing.
 */
package com.quarelia.wificonnectnew.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarelia.wificonnectnew.Adapter.KBHTCHSFT_WIFI_Adapter;
import com.quarelia.wificonnectnew.Model.WPS_WiFi_Network;
import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivityWpsWifiBinding;

import java.util.ArrayList;
import java.util.List;

public class KBHTCHSFT_WPS_WIFI extends AppCompatActivity {
    /**
     * Static fields like this one are shared by every instance of the activity and outlive it;
     * configWiFiReceiver and showScan fill or reset them.
     */
    protected static WifiManager wifi;
    /**
     * When true, every scan broadcast refreshes the list, and onResume starts a new scan; nothing
     * in this class sets it to true.
     */
    protected static boolean autoScan;
    /**
     * Set by showScan so that exactly one later broadcast refreshes the list; NetInfo clears it
     * again while autoScan is false.
     */
    protected static boolean receiverControl;
    /**
     * Set when the user is sent to the system location settings, so that onResume checks the
     * setting again on return.
     */
    protected static boolean locationSettingsActivity;
    /**
     * True from Android M upward, where showPermissionRequestInfo also needs the location setting
     * on before scanning.
     */
    protected static boolean shouldEnableGPS;
    KbhtchsftActivityWpsWifiBinding binding;
    /**
     * Rebuilt from scratch on every NetInfo call and handed to a new adapter each time.
     */
    ArrayList<WPS_WiFi_Network> networkList = new ArrayList<>();
    protected WifiReceiver receiverWifi;
    protected boolean firstAppBoot = true;
    /**
     * One timestamp shared by the back button and every dialog button, so a tap on any of them
     * blocks taps on all the others for 2000 ms.
     */
    private long mLastClickTime = 0;

    private FrameLayout adContainerView;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KbhtchsftActivityWpsWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only shows dialogs here; the scan itself waits for the permission result or for the
        // check below.
        showPermissionRequestInfo();
        configWiFiReceiver();
        setSize();
        loadBanner();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
        });
        // With the GPS requirement in force and location off, the dialog is shown instead of
        // scanning; otherwise a scan starts at once, even if the permission request is still open.
        if (shouldEnableGPS && !isLocationEnabled(this)) {
            buildAlertMessageNoGps();
        } else {
            showScan();
        }
    }
    private void configWiFiReceiver() {
        // The application context is used so that the WifiManager held in the static field does
        // not keep this activity alive.
        wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        receiverWifi = new WifiReceiver();
        if (!wifi.isWifiEnabled())
            wifi.setWifiEnabled(true);
        autoScan = false;
        receiverControl = false;
        // Fills the list at once from the last cached results, before any new scan finishes; this
        // call also clears receiverControl.
        NetInfo(wifi.getScanResults());
        registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }
    /**
     * Reacts only to SCAN_RESULTS_AVAILABLE_ACTION, the one action in the filter it is registered
     * with.
     */
    public class WifiReceiver extends BroadcastReceiver {
        private WifiReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while neither flag is set leave the shown list unchanged.
            if (autoScan || receiverControl) {
                NetInfo(wifi.getScanResults());
            }
        }
    }
    /**
     * Turns raw scan results into WPS_WiFi_Network rows: BSSID in upper case, SSID, capabilities,
     * level as text, a signal icon and a lock icon. A null list changes nothing on screen.
     */
    public void NetInfo(List<ScanResult> scanResults) {
        // Makes a showScan request one-shot unless autoScan keeps refreshing going.
        if (!autoScan)
            receiverControl = false;
        if (scanResults != null) {
            if (networkList == null)
                networkList = new ArrayList<>();
            else
                networkList.clear();
            // A working copy, because the sort below removes entries as it picks them.
            List<ScanResult> temp = new ArrayList<>();
            for (ScanResult result : scanResults)
                temp.add(result);
            binding.nonetwork.setText("There's no WiFi networks near");
            // The "no networks" text is shown only when the scan returned no entries.
            binding.nonetwork.setVisibility(temp.isEmpty() ? View.VISIBLE : View.GONE);
            // Sort by signal strength: repeatedly take the strongest remaining network
            while (!temp.isEmpty()) {
                // -1000 starts below any dBm reading, so the first entry compared becomes the
                // candidate. Because of the strict <, a tie keeps the earlier entry.
                int signal = -1000;
                int positionBestNet = -1;
                for (short i = 0; i < temp.size(); i++) {
                    if (signal < temp.get(i).level) {
                        signal = temp.get(i).level;
                        positionBestNet = i;
                    }
                }
                // Example: levels -70, -50 and -90 come out in the order -50, -70, -90, one per
                // pass of the while loop.
                networkList.add(new WPS_WiFi_Network(temp.get(positionBestNet).BSSID.toUpperCase(), temp.get(positionBestNet).SSID,
                        temp.get(positionBestNet).capabilities, String.valueOf(temp.get(positionBestNet).level),
                        getWiFi(temp.get(positionBestNet).level), getLock(temp.get(positionBestNet).capabilities)));
                // Removing the chosen entry shrinks temp by one each pass, so the loop ends after
                // size passes.
                temp.remove(positionBestNet);
            }
            Log.d("TAG", "NetInfo: " + networkList.size());
            // A new adapter and layout manager are set on each refresh instead of updating the old
            // adapter in place.
            KBHTCHSFT_WIFI_Adapter adapter = new KBHTCHSFT_WIFI_Adapter(KBHTCHSFT_WPS_WIFI.this, networkList);
            binding.wifirclv.setLayoutManager(new LinearLayoutManager(KBHTCHSFT_WPS_WIFI.this));
            binding.wifirclv.setAdapter(adapter);
        }
    }
    /**
     * Any capabilities text that mentions WPA, WPA2 or WEP gets the secure icon; for example
     * "[WPA2-PSK-CCMP][ESS]" is secure and "[ESS]" is unsecure.
     */
    private int getLock(String cap) {
        if (cap.contains("WPA2") || cap.contains("WPA") || cap.contains("WEP")) {
            return (R.drawable.secure);
        } else {
            return (R.drawable.unsecure);
        }
    }
    /**
     * Maps the dBm level to one of four bars. Example: calculateSignalLevel(-50, 4) gives 3 and so
     * ic_wifi_4, while a very weak -95 gives 0 and so ic_wifi_1.
     */
    private int getWiFi(int level) {
        int signalLevel = WifiManager.calculateSignalLevel(level, 4);
        // With 4 levels the result is 0 to 3, so the -1 branch is reached only if the platform
        // returns something outside that range.
        if (signalLevel == 0)
            return (R.drawable.ic_wifi_1);
        else if (signalLevel == 1)
            return (R.drawable.ic_wifi_2);
        else if (signalLevel == 2)
            return (R.drawable.ic_wifi_3);
        else if (signalLevel != 3)
            return (-1);
        else
            return (R.drawable.ic_wifi_4);
    }
    /**
     * Registers the receiver again that onPause removed. If the user comes back from location
     * settings, it scans once location is on, or shows the GPS dialog again if it is still off.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (receiverWifi != null)
            registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        if (autoScan)
            wifi.startScan();
        if (locationSettingsActivity) {
            if (isLocationEnabled(this)) {
                locationSettingsActivity = false;
                showScan();
            } else {
                buildAlertMessageNoGps();
            }
        }
    }
    /**
     * Unregistering here stops broadcasts from reaching the screen while it is hidden.
     */
    @Override
    protected void onPause() {
        // onResume registers the receiver again.
        unregisterReceiver(receiverWifi);
        super.onPause();
    }
    /**
     * Turns WiFi on if needed, arms receiverControl and asks for a scan. The list updates later,
     * when the results broadcast reaches WifiReceiver.
     */
    public void showScan() {
        // Recreates the manager and receiver if the static manager is unset.
        if (wifi == null)
            configWiFiReceiver();
        if (!wifi.isWifiEnabled())
            wifi.setWifiEnabled(true);
        receiverControl = true;
        wifi.startScan();
    }
    /**
     * If the setting can't be read, locationMode stays 0, which equals LOCATION_MODE_OFF, so the
     * method reports location as off.
     */
    private static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
    /**
     * The dialog can't be dismissed by tapping outside it. "ok" opens the system location
     * settings, and "No" leaves an explanation in the empty-list text view.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need to activate GPS for finding nearby WiFi.")
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // mis-clicking prevention, using threshold of 2000 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        // Set after startActivity so that onResume, on return from settings,
                        // checks location again.
                        locationSettingsActivity = true;
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // mis-clicking prevention, using threshold of 2000 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        binding.nonetwork.setText("Remember to enable GPS location to start scanning WiFI networks!");
                        binding.nonetwork.setVisibility(View.VISIBLE);
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Below Android M it only shows an info dialog and turns off the GPS requirement. Otherwise,
     * if coarse location is not yet granted, it shows a dialog whose "ok" makes the runtime
     * request with code 100.
     */
    private void showPermissionRequestInfo() {
        // As of Android M, GPS permission is required too
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showInfoAboutGPSBelowAndroidM();
            shouldEnableGPS = false;
        } else {
            shouldEnableGPS = true;
            // Checking if the permission has already been granted
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // requesting the permission
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // mis-clicking prevention, using threshold of 2000 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // The dialog is closed before the system permission prompt appears.
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(KBHTCHSFT_WPS_WIFI.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                100);
                    }
                });
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("Give location permissions to scan WiFi networks.");
                AlertDialog alert = alertDialogBuilder.create();
                // The message view exists only once the dialog is shown, so making its links
                // clickable has to come after show().
                alert.show();
                ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
    /**
     * An info-only dialog with a single "ok" button that just closes it; nothing is requested
     * here.
     */
    private void showInfoAboutGPSBelowAndroidM() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
            }
        });
        alertDialogBuilder
                .setCancelable(false)
                .setMessage("Location permission is only required")
                .create()
                .show();
    }
    /**
     * Handles only request code 100, the code used by both permission requests in this class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Granted: scan now, or ask for location first if it is off.
                    if (!isLocationEnabled(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        buildAlertMessageNoGps();
                    } else {
                        showScan();
                    }
                } else {
                    // Denied or cancelled (empty results): the denied dialog asks again, so this
                    // loops until the user grants the permission.
                    showPermissionDeniedInfo();
                }
                break;
        }
    }
    /**
     * Its only button repeats the permission request, so this dialog has no way to go on without
     * the permission.
     */
    private void showPermissionDeniedInfo() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
                ActivityCompat.requestPermissions(KBHTCHSFT_WPS_WIFI.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        100);
            }
        });
        builder.setCancelable(false);
        builder.setMessage("Allow access to Location (GPS) to scan networks.");
        builder.create().show();
    }
    /**
     * Sets the header and back-button sizes through KBHTCHSFT_HelperResizer, after
     * getheightandwidth has read the screen size.
     */
    public void setSize() {
        KBHTCHSFT_HelperResizer.getheightandwidth(this);

        KBHTCHSFT_HelperResizer.setSize(binding.header, 1080, 150, false);
        KBHTCHSFT_HelperResizer.setSize(binding.back, 24, 41, false);

    }
    /**
     * Adds an adaptive banner to ad_view_container and sets the layADs height to the banner height
     * in pixels, so the layout keeps room for the ad while it loads.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(KBHTCHSFT_Splash_activity.banner_wps_wifi);
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.layADs).getLayoutParams();
        layoutParams.height = (int) convertDpToPixel(adSize.getHeight(), this);
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        adView.loadAd(adRequest);
    }
    /**
     * The display width is turned into dp for the adaptive size call. Example: 1080 px at density
     * 2.625 gives an adWidth of 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * One dp is one pixel at 160 dpi. Example: 50 dp at 480 dpi gives 50 × 3 = 150 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }
    /**
     * Every branch ends in finish(), straight away or from an ad callback. Any exception falls
     * through to loading an interstitial and finishing.
     */
    @Override
    public void onBackPressed() {
        try {
            // Show the preloaded ad if it's ready, otherwise load one or just close the screen.
            if (KBHTCHSFT_HelperResizer.interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_wpswifi.equalsIgnoreCase("11")) {
                // Used when a preloaded interstitial exists and fullscreen_wpswifi is not "11".
                // needToShow stays true until the ad is dismissed or fails to show.
                MyApplication.needToShow = true;
                KBHTCHSFT_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the shared reference once the ad is on screen stops a later
                        // back press from showing the same ad again; a new one is loaded on
                        // dismissal.
                        KBHTCHSFT_HelperResizer.interstitialAd = null;
                    }
                });
                KBHTCHSFT_HelperResizer.interstitialAd.show(KBHTCHSFT_WPS_WIFI.this);
            } else if (!KBHTCHSFT_Splash_activity.fullscreen_wpswifi.equalsIgnoreCase("11") && KBHTCHSFT_Splash_activity.ads_loading_flg_all.equalsIgnoreCase("1")) {
                // With no ad preloaded and ads_loading_flg_all equal to "1", an ad is loaded on
                // demand behind a dialog that can't be cancelled. The screen closes when the ad is
                // dismissed, fails to show, or fails to load.
                final ProgressDialog progressDialog = new ProgressDialog(KBHTCHSFT_WPS_WIFI.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Showing Ads...");
                progressDialog.show();

                // fullscreen_wpswifi is passed as the ad unit id here, the same value tested
                // against "11" above.
                InterstitialAd.load(KBHTCHSFT_WPS_WIFI.this, KBHTCHSFT_Splash_activity.fullscreen_wpswifi, ConsentSDK.getAdRequest(KBHTCHSFT_WPS_WIFI.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });

                        // The progress dialog is dismissed only after show() is called, so it
                        // covers the whole wait for the ad.
                        MyApplication.needToShow = true;
                        interstitialAd.show(KBHTCHSFT_WPS_WIFI.this);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // If loading fails, the progress dialog is dismissed, a preload is started
                        // and the screen still closes.
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }
                });
            } else {
                // With ads off for this screen, it only starts a preload for later screens and
                // closes.
                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                finish();
            }
        } catch (Exception e) {
            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
            finish();
        }
    }
}
