/*
 * Runs the main menu screen of a Wi-Fi tool: it shows the Wi-Fi gateway address and the device's
 * external IP, places an adaptive banner ad, and sends four buttons to four other screens,
 * sometimes after a full-screen interstitial ad. onCreate inflates the binding, sizes the views,
 * loads the banner and attaches the listeners; onResume then refreshes the two address labels,
 * starting a background task for the external IP, and asks for permissions once. The click
 * listeners share one debounce timestamp and read static state held elsewhere: the preloaded
 * interstitialAd and loadInterstitial from KBHTCHSFT_HelperResizer, ad unit ids and flags on
 * KBHTCHSFT_Splash_activity, and the needToShow flag on MyApplication. Every listener path ends by
 * starting its target activity, either straight away or from an ad callback.
 */
package com.quarelia.wificonnectnew.Activity;

import static com.quarelia.wificonnectnew.Activity.KBHTCHSFT_HelperResizer.interstitialAd;
import static com.quarelia.wificonnectnew.Activity.KBHTCHSFT_HelperResizer.loadInterstitial;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivityMainBinding;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Activity whose fields are written in onCreate and onResume and read by the click listeners and
 * the background IP task; the four navigation listeners differ only in their target activity
 * class.
 */
public class KBHTCHSFT_MainActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; nearly every view access in this class goes through it,
     * so it must be assigned before setSize, loadBanner or any listener runs.
     */
    KbhtchsftActivityMainBinding binding;

/**
 * Found by resource id in loadBanner rather than through the binding; the banner AdView is added
 * to it as a child.
 */
private FrameLayout adContainerView;
    /**
     * adView is created anew in loadBanner on each onCreate; externalip is written by the
     * background task on a worker thread and read in onPostExecute on the main thread, and it ends
     * up empty when both lookups fail.
     */
    AdView adView; String externalip;

    String TAG = "Main";
    /**
     * Both Wi-Fi fields are refreshed in every onResume: mWifi holds the Wi-Fi NetworkInfo from
     * ConnectivityManager, and wifi is fetched only when that network is connected.
     */
    WifiManager wifi;
    NetworkInfo mWifi;
    /**
     * Elapsed-realtime timestamp of the last accepted tap; all four navigation buttons read and
     * write it, so an accepted tap on any one of them blocks taps on every one of them for 2000
     * ms.
     */
    private long mLastClickTime = 0;

    /**
     * Order matters: the binding must exist before setSize resizes its views, and before
     * loadBanner, which looks up its container in the content view set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KbhtchsftActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Views are resized before any listener is attached or any ad is placed in the container.
        setSize();
        loadBanner();

        // ipinfo opens KBHTCHSFT_IP_Info. The decision has three ways: show the already preloaded
        // shared interstitial; load a fresh interstitial while a non-cancelable dialog is up; or
        // go straight to the target screen. When an ad is involved, navigation happens in its
        // dismiss or failure callback.
        binding.ipinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce example: a tap accepted at 10000 ms elapsed, then a tap at 11500 ms
                // gives 1500 < 2000 and is dropped; a tap at 12100 ms gives 2100 and is accepted,
                // resetting the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // An exception anywhere in the ad logic lands in the catch at the bottom, which
                // still preloads and opens the target screen, so an ad error does not leave the
                // user stuck here.
                try {
                    // Way one uses the interstitial held in the static field of
                    // KBHTCHSFT_HelperResizer. A fullscreen_main value equal to "11", ignoring
                    // case, skips interstitials on every path of this listener.
                    if (interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {

                        // needToShow is raised before show and lowered in the dismiss and
                        // show-failure callbacks, so it stays true only while this ad is in play.
                        MyApplication.needToShow = true;
                        // The callback has to be attached before show; otherwise dismissing the ad
                        // would never start the target activity and the user would stay on this
                        // screen.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                MyApplication.needToShow = false;
                                // Preloading the next interstitial before navigating lets a later
                                // tap take way one again.
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                MyApplication.needToShow = false;
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Clearing the shared field once the ad is on screen means no
                                // later tap can show this same ad object again; the replacement
                                // comes from the loadInterstitial call in the dismiss or failure
                                // callback.
                                interstitialAd = null;

                            }
                        });


                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                    } else {

                        // Reached when no preloaded ad exists or when fullscreen_main is "11"; the
                        // inner check separates those two cases.
                        if (!KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {
                            // ads_loading_flg equal to "1", ignoring case, turns on loading on
                            // demand; any other value skips the ad and navigates at once.
                            if (KBHTCHSFT_Splash_activity.ads_loading_flg.equalsIgnoreCase("1")) {

                                // The dialog cannot be cancelled, so the user waits until one of
                                // the two load callbacks dismisses it.
                                ProgressDialog progressDialog = new ProgressDialog(KBHTCHSFT_MainActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                progressDialog.show();

                                // The ad unit id passed here is fullscreen_main itself, and the ad
                                // request is built by ConsentSDK for this activity.
                                InterstitialAd.load(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Splash_activity.fullscreen_main, ConsentSDK.getAdRequest(KBHTCHSFT_MainActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(final InterstitialAd interstitialAd) {

                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        // The flag is raised just before show, and the dialog is
                                        // dismissed only after show is called; the dismiss and
                                        // failure callbacks above lower the flag and navigate.
                                        MyApplication.needToShow = true;
                                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }


                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                        loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // Loading on demand is off: still preload for the next tap, then
                                // navigate at once.
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                                startActivity(intent);
                            }
                        } else {
                            // Interstitials are turned off by fullscreen_main, yet
                            // loadInterstitial is still called before navigating.
                            loadInterstitial(getApplicationContext());
                            Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                            startActivity(intent);
                        }
                    }

                } catch (Exception exception) {
                    loadInterstitial(getApplicationContext());
                    Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_IP_Info.class);
                    startActivity(intent);
                }
            }
        });

        // Delegates to the standard back handling, which by default finishes this activity.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // wpsinfo opens KBHTCHSFT_WIFI_Info through the same ad decision as ipinfo; only the
        // target class differs.
        binding.wpsinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same shared timestamp, so a tap here within 2000 ms of an accepted
                // tap on ipinfo is ignored too.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Way one again depends on the shared preloaded ad, which the ipinfo listener
                    // may already have used and cleared.
                    if (interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {

                        MyApplication.needToShow = true;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                MyApplication.needToShow = false;
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                MyApplication.needToShow = false;
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Clears the shared preloaded ad once it is displayed, just as the
                                // ipinfo listener does.
                                interstitialAd = null;

                            }
                        });


                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                    } else {

                        if (!KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {
                            if (KBHTCHSFT_Splash_activity.ads_loading_flg.equalsIgnoreCase("1")) {

                                ProgressDialog progressDialog = new ProgressDialog(KBHTCHSFT_MainActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                progressDialog.show();

                                InterstitialAd.load(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Splash_activity.fullscreen_main, ConsentSDK.getAdRequest(KBHTCHSFT_MainActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(final InterstitialAd interstitialAd) {

                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        MyApplication.needToShow = true;
                                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }


                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                        loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                                startActivity(intent);
                            }
                        } else {
                            loadInterstitial(getApplicationContext());
                            Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                            startActivity(intent);
                        }
                    }

                } catch (Exception exception) {
                    loadInterstitial(getApplicationContext());
                    Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WIFI_Info.class);
                    startActivity(intent);
                }
            }
        });

        // wpswifi opens KBHTCHSFT_WPS_WIFI with the identical flow; the listener holds eight
        // startActivity calls, and all of them must change together if the destination changes.
        binding.wpswifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Same condition as in the other listeners: a preloaded ad exists and
                    // fullscreen_main is not "11".
                    if (interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {

                        MyApplication.needToShow = true;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                MyApplication.needToShow = false;
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                MyApplication.needToShow = false;
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Shared preload cleared after display, so the next tap on any
                                // button has to wait for a new preload or load on demand.
                                interstitialAd = null;

                            }
                        });


                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                    } else {

                        if (!KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {
                            if (KBHTCHSFT_Splash_activity.ads_loading_flg.equalsIgnoreCase("1")) {

                                ProgressDialog progressDialog = new ProgressDialog(KBHTCHSFT_MainActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                progressDialog.show();

                                InterstitialAd.load(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Splash_activity.fullscreen_main, ConsentSDK.getAdRequest(KBHTCHSFT_MainActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(final InterstitialAd interstitialAd) {

                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        MyApplication.needToShow = true;
                                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }


                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                        loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                                startActivity(intent);
                            }
                        } else {
                            loadInterstitial(getApplicationContext());
                            Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                            startActivity(intent);
                        }
                    }

                } catch (Exception exception) {
                    loadInterstitial(getApplicationContext());
                    Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_WPS_WIFI.class);
                    startActivity(intent);
                }
            }
        });
        // strength opens KBHTCHSFT_Signal_Strength with the same debounce, ad decision and
        // fallbacks as the other three buttons.
        binding.strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Whichever button is tapped first after a preload completes consumes the
                    // shared ad; the other buttons then fall into the else branch.
                    if (interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {

                        MyApplication.needToShow = true;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                MyApplication.needToShow = false;
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                MyApplication.needToShow = false;
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                                // Clears the shared field once the ad is on screen, as in the
                                // other three listeners.
                                interstitialAd = null;

                            }
                        });


                        // Navigation to the signal screen happens only from the callbacks above
                        // once the ad closes or fails to show.
                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                    } else {

                        if (!KBHTCHSFT_Splash_activity.fullscreen_main.equalsIgnoreCase("11")) {
                            if (KBHTCHSFT_Splash_activity.ads_loading_flg.equalsIgnoreCase("1")) {

                                ProgressDialog progressDialog = new ProgressDialog(KBHTCHSFT_MainActivity.this);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage("Showing Ads...");
                                progressDialog.show();

                                InterstitialAd.load(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Splash_activity.fullscreen_main, ConsentSDK.getAdRequest(KBHTCHSFT_MainActivity.this), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(final InterstitialAd interstitialAd) {

                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                                MyApplication.needToShow = false;
                                                loadInterstitial(getApplicationContext());
                                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {

                                            }
                                        });
                                        MyApplication.needToShow = true;
                                        interstitialAd.show(KBHTCHSFT_MainActivity.this);
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }


                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                        loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                                startActivity(intent);
                            }
                        } else {
                            loadInterstitial(getApplicationContext());
                            Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                            startActivity(intent);
                        }
                    }

                } catch (Exception exception) {
                    loadInterstitial(getApplicationContext());
                    Intent intent = new Intent(KBHTCHSFT_MainActivity.this, KBHTCHSFT_Signal_Strength.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs on every return to the screen, for example after coming back from one of the four
     * target screens, so both address labels are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final ConnectivityManager connManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi NetworkInfo chooses which branch fills the gateway and external IP labels.
        mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mWifi.isConnected()) {
            // A new background lookup starts on each connected resume; the task writes externalip
            // and sets the label when it finishes, after the gateway label below has already been
            // set.
            new getWifiDetailsTask().execute();
            wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // DhcpInfo.gateway is an IPv4 address packed into an int; Formatter.formatIpAddress
            // reads its bytes low first, so the int 0x0101A8C0 is shown as 192.168.1.1.
            String ipAddress = Formatter.formatIpAddress(wifi.getDhcpInfo().gateway);
            binding.gateway.setText("Gateway: " + ipAddress);


        } else {

            // When not connected, both labels get fixed text and no lookup starts, so any value an
            // earlier task left in externalip is not shown.
            binding.externalip.setText("External IP :  Not Available");
            binding.gateway.setText("Gateway:  Not Available");
        }
        // While checkPermission returns false, the request is made once per visit, so the resume
        // that follows a denied prompt does not bring it back.
        if (!checkPermission() && !permissionAsked) {
            requestPermission();
        }
    }

    /**
     * The helper gets this activity first and then each view with a width and height pair; the
     * three list buttons share 856 by 130, strength gets 936 by 130, and every call passes false
     * as its last argument.
     */
    public void setSize() {


        KBHTCHSFT_HelperResizer.getheightandwidth(KBHTCHSFT_MainActivity.this);

        KBHTCHSFT_HelperResizer.setSize(binding.header, 1080, 150, false);
        KBHTCHSFT_HelperResizer.setSize(binding.back,24, 41, false);
        KBHTCHSFT_HelperResizer.setSize(binding.wifiCoonectLay, 953,500, false);
        KBHTCHSFT_HelperResizer.setSize(binding.ipinfo, 856,130, false);
        KBHTCHSFT_HelperResizer.setSize(binding.wpswifi, 856,130, false);
        KBHTCHSFT_HelperResizer.setSize(binding.wpsinfo, 856,130, false);
        KBHTCHSFT_HelperResizer.setSize(binding.infoDetails, 953, 410, false);
        KBHTCHSFT_HelperResizer.setSize(binding.wpsInfo1, 953, 360, false);
        KBHTCHSFT_HelperResizer.setSize(binding.strength, 936, 130, false);

    }

    // Looks up the external IP address, falling back to a second service on failure.
    private class getWifiDetailsTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * AsyncTask runs this on a background thread, which the blocking OkHttp execute and Jsoup
         * get calls need; it returns nothing and passes its result through the outer externalip
         * field.
         */
        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The primary address is read from the wificonnect.ip_url system property, with a
                // built-in default when the property is unset; the response body is taken as plain
                // text.
                Response response = new OkHttpClient()
                        .newCall(new Request.Builder().url(System.getProperty("wificonnect.ip_url", "https://api.ipify.org/")).build())
                        .execute();

                // trim drops a trailing newline or spaces so the label shows only the address. A
                // null body or a network error throws, and control moves to the fallback.
                externalip = response.body().string().trim();
            } catch (Exception e) {
                try {
                    // The fallback address comes from wificonnect.ip_url_2; ignoreContentType lets
                    // Jsoup accept a plain-text reply, which it wraps in an HTML document whose
                    // body text is the address.
                    Document doc = Jsoup.connect(System.getProperty("wificonnect.ip_url_2", "http://checkip.amazonaws.com/")).ignoreContentType(true).get();
                    Elements elements = doc.select("body");
                    externalip = elements.text().trim();

                } catch (Exception ex) {
                    // Both lookups failed: externalip becomes empty, so the label shows only its
                    // prefix.
                    externalip = "";
                    ex.printStackTrace();
                } catch (Throwable tr) {
                    // A Throwable that is not an Exception, thrown during the fallback, leaves
                    // externalip as it was before this run.
                    tr.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            try {
                binding.externalip.setText("External IP :" + externalip);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A new AdView is created on each call and added to the container; its ad unit id is read from
     * the static banner_main on the splash activity.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
         adView = new AdView(KBHTCHSFT_MainActivity.this);
        adView.setAdUnitId(KBHTCHSFT_Splash_activity.banner_main);
        adContainerView.addView(adView);
        // The size is set after the view is attached and before loadAd, because loading needs both
        // the ad unit id and the size in place.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = ConsentSDK.getAdRequest(KBHTCHSFT_MainActivity.this);
        adView.loadAd(adRequest);
    }
    /**
     * Turns the display width from pixels into density-independent units for the anchored adaptive
     * size: 1080 px at density 2.75 gives 392.7, which truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(KBHTCHSFT_MainActivity.this, adWidth);
    }

    /**
     * Returns true when any one of the three permissions is granted. For example, fine location
     * denied, coarse location granted and storage denied still returns true, and onResume then
     * makes no request.
     */
    private boolean checkPermission() {
        int fineLocation = ContextCompat.checkSelfPermission(KBHTCHSFT_MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(KBHTCHSFT_MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int storage = ContextCompat.checkSelfPermission(KBHTCHSFT_MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return fineLocation == PackageManager.PERMISSION_GRANTED
                || coarseLocation == PackageManager.PERMISSION_GRANTED
                || storage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The flag is set before the request is made and is never reset in this class, so one activity
     * instance shows the prompt at most once; the three permissions go out together under PER_REQ.
     */
    private void requestPermission() {
        permissionAsked = true;
        ActivityCompat.requestPermissions(KBHTCHSFT_MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PER_REQ);
    }

    /**
     * Request code that onRequestPermissionsResult matches; results with any other code reach only
     * the superclass.
     */
    private final int PER_REQ = 101;
    /**
     * Starts false in each new instance of this activity, so a recreated instance may prompt once
     * more.
     */
    private boolean permissionAsked;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super is called first so that results meant for fragments hosted by this activity are
        // still passed on to them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PER_REQ results are handled here. Whatever the outcome, onResume does not ask
        // again until the screen is opened anew.
        switch (requestCode) {
            case PER_REQ: {
                checkPermission();
                break;
            }
        }
    }
}
