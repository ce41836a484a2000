/*
 * Shows a splash screen with an animated image while it loads ad and feature settings, first from
 * the "bdcPref" preferences and then, when a network is up, from a remote text file whose entries
 * override those values and are saved back. Whatever the fetch outcome, control reaches goToMain
 * on the UI thread, which uses isShowInterestialSplash to choose between showing an interstitial
 * at once and polling for an app-open ad for up to 30 seconds. The ad paths lead, through their
 * callbacks, to starting KBHTCHSFT_Start_Screen and finishing this activity. The settings live in
 * public static fields shared for the whole process. A separate consent path, next, runs when a
 * result with request code 100 comes back.
 */
package com.quarelia.wificonnectnew.Activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quarelia.wificonnectnew.R;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Splash activity that holds the process-wide settings and drives the flow from config loading to
 * the first ad and the start screen.
 */
public class KBHTCHSFT_Splash_activity extends AppCompatActivity {
    /**
     * Set from the "isConnect" extra of a request-code-100 result before next runs; false until
     * then.
     */
    public static Boolean isVConnected = false;
    public static boolean hasMatch;
    /**
     * Compared with "0" in goToMain; any other value, including the "11" read on a fresh install,
     * takes the interstitial path.
     */
    public static String isShowInterestialSplash = "0";
    public static String ads_loading_flg = "1";
    public static String ads_loading_flg_all = "0";
    public static String banner_main = "11";
    public static String banner_ipinfo = "11";
    public static String banner_wifiinfo = "11";
    public static String banner_wps_wifi = "11";
    public static String fullscreen_preload = "11";
    public static String fullscreen_exit = "11";
    public static String fullscreen_splash = "11";
    public static String fullscreen_main = "11";
    public static String fullscreen_setting = "11";
    public static String fullscreen_start = "11";
    public static String fullscreen_ipinfo = "11";
    public static String fullscreen_wpswifi = "11";
    public static String fullscreen_wifi_info = "11";
    public static String fullscreen_signal_strengh = "11";
    public static String fullscreen_v = "11";
    public static String nativeid_v = "11";
    public static String nativeid_Start = "11";
    public static String nativeid_setting = "11";
    /**
     * This field and v_btn, iscountryListRevers, carri_id and new_line are set only by the remote
     * fetch and never saved, so after a process restart they hold these declared values until a
     * fetch succeeds.
     */
    public static String v_flag = "0";
    public static String v_btn = "0";
    public static String iscountryListRevers = "0";
    public static String carri_id = "";
    public static String cancleFlag = "1";
    public static String cancleConnnectFlg = "0";
    public static String UI_v_flg = "0";
    public static String new_line = "";
    public static String appopen = "11";
    public static String pubid = "11";
    /**
     * Opened in getOnlineIds; the editor is later written to from the OkHttp callback thread, so
     * getOnlineIds must run before any response arrives.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    ImageView gif;
    /**
     * Filled only from a "countryList" remote entry; it is an instance field, so it does not
     * outlive this activity.
     */
    String countryList = "";
    /**
     * Whole seconds left on the app-open countdown; reset to 0 when the countdown starts and when
     * it finishes.
     */
    private long secondsRemaining;

    /**
     * Starts Firebase, subscribes to a messaging topic, sizes and animates the splash views, then
     * starts config loading, which decides where the screen goes next.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kbhtchsft_activity_splash);
        FirebaseApp.initializeApp(this);
        // The completion listener is empty, so a failed subscription does not hold up or change
        // the splash flow.
        FirebaseMessaging.getInstance().subscribeToTopic("fire_kbh_wificonnect")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
        gif = findViewById(R.id.gif);
        // Runs after setContentView, because it looks up the logo, text and gif views by id.
        setSize();
        // Glide loads the drawable asynchronously into the gif view, so the animation starts while
        // the config request is in flight.
        Glide.with(this).load(R.drawable.gif_splash).into(gif);
        getOnlineIds();
    }

    /**
     * Calls getheightandwidth before the three setSize calls, each of which passes a view with a
     * fixed pair of numbers and false.
     */
    public void setSize() {
        KBHTCHSFT_HelperResizer.getheightandwidth(this);
        KBHTCHSFT_HelperResizer.setSize(findViewById(R.id.logo), 1082, 1050, false);
        KBHTCHSFT_HelperResizer.setSize(findViewById(R.id.text), 777, 135, false);
        KBHTCHSFT_HelperResizer.setSize(findViewById(R.id.gif), 300, 300, false);
    }

    /**
     * Loads cached settings, then either fetches remote settings or goes straight to goToMain;
     * each outcome (no network, request error, error status, success, exception while building the
     * request) ends in exactly one goToMain call.
     */
    private void getOnlineIds() {
        sharedPreferences = getSharedPreferences("bdcPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
        // Every key except UI_v_flg defaults to "11" when absent, so on a fresh install these
        // fields change from their declared defaults to "11".
        isShowInterestialSplash = sharedPreferences.getString("isShowInterestialSplash", "11");

        ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "11");
        ads_loading_flg_all = sharedPreferences.getString("ads_loading_flg_all", "11");

        banner_main = sharedPreferences.getString("banner_main", "11");
        banner_ipinfo = sharedPreferences.getString("banner_ipinfo", "11");
        banner_wifiinfo = sharedPreferences.getString("banner_wifiinfo", "11");
        banner_wps_wifi = sharedPreferences.getString("banner_wps_wifi", "11");

        fullscreen_preload = sharedPreferences.getString("fullscreen_preload", "11");
        fullscreen_exit = sharedPreferences.getString("fullscreen_exit", "11");
        fullscreen_splash = sharedPreferences.getString("fullscreen_splash", "11");
        fullscreen_main = sharedPreferences.getString("fullscreen_main", "11");
        fullscreen_setting = sharedPreferences.getString("fullscreen_setting", "11");
        fullscreen_start = sharedPreferences.getString("fullscreen_start", "11");
        fullscreen_ipinfo = sharedPreferences.getString("fullscreen_ipinfo", "11");
        fullscreen_wpswifi = sharedPreferences.getString("fullscreen_wpswifi", "11");
        fullscreen_wifi_info = sharedPreferences.getString("fullscreen_wifi_info", "11");
        fullscreen_signal_strengh = sharedPreferences.getString("fullscreen_signal_strengh", "11");
        fullscreen_v = sharedPreferences.getString("fullscreen_v", "11");

        nativeid_v = sharedPreferences.getString("nativeid_v", "11");
        nativeid_Start = sharedPreferences.getString("nativeid_Start", "11");
        nativeid_setting = sharedPreferences.getString("nativeid_setting", "11");
        cancleFlag = sharedPreferences.getString("cancleFlag", "11");
        cancleConnnectFlg = sharedPreferences.getString("cancleConnnectFlg", "11");
        // UI_v_flg alone defaults to "0" here, matching its declared default.
        UI_v_flg = sharedPreferences.getString("UI_v_flg", "0");

        appopen = sharedPreferences.getString("appopen", "11");
        pubid = sharedPreferences.getString("pubid", "11");

        // Without an active network the fetch is skipped and the cached values from above are
        // used.
        if (isNetworkAvailable()) {
            try {
                OkHttpClient client = new OkHttpClient();
                // A JVM system property can replace the base address; the package name and the
                // "V1.txt" suffix are appended to whichever base is used.
                String url = System.getProperty("wificonnect.config_url", "https://config-host.example/") + getPackageName() + "V1.txt";
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                // enqueue runs the request off the UI thread, and both callbacks run on an OkHttp
                // worker thread, so UI work inside them is posted with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {

                    // Network errors, and error statuses routed here from onResponse, fall back to
                    // the values already loaded from preferences.
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            // An error status goes on with the cached values, like a failure.
                            response.close();
                            // Called directly on the worker thread; onFailure itself posts
                            // goToMain to the UI thread.
                            onFailure(call, new IOException("Unexpected code " + response));
                        } else {
                            Headers responseHeaders = response.headers();
                            // Writes each response header as "name: value" to standard output;
                            // nothing else reads them.
                            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                                System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                            }
                            // The body is read whole and trimmed, so surrounding whitespace or a
                            // trailing newline does not become part of the last value.
                            final String responseBody = response.body().string().trim();

                            String key;
                            // Entries are "key$value" pairs separated by '#'
                            for (String entry : responseBody.split("#")) {

                                // The separator is escaped because split takes a regular
                                // expression, where a bare "$" would match the end of input
                                // instead.
                                key = entry.split("\\$")[0].trim();
                                // Nothing after '$' leaves the key at its previous value.
                                if (entry.split("\\$").length < 2) continue;
                                // Example: a body "banner_main$ abc #v_flag$1" sets banner_main to
                                // "abc" and v_flag to "1"; keys that match no case are ignored,
                                // and a key appearing twice keeps the value from its last entry.
                                switch (key) {
                                    case "banner_main":
                                        banner_main = entry.split("\\$")[1].trim();
                                        break;
                                    case "banner_ipinfo":
                                        banner_ipinfo = entry.split("\\$")[1].trim();
                                        break;
                                    case "banner_wifiinfo":
                                        banner_wifiinfo = entry.split("\\$")[1].trim();
                                        break;
                                    case "banner_wps_wifi":
                                        banner_wps_wifi = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_preload":
                                        fullscreen_preload = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_exit":
                                        fullscreen_exit = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_splash":
                                        fullscreen_splash = entry.split("\\$")[1].trim();
                                        break;
                                    case "isShowInterestialSplash":
                                        isShowInterestialSplash = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_main":
                                        fullscreen_main = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_setting":
                                        fullscreen_setting = entry.split("\\$")[1].trim();
                                        break;
                                    case "ads_loading_flg":
                                        ads_loading_flg = entry.split("\\$")[1].trim();
                                        break;
                                    case "ads_loading_flg_all":
                                        ads_loading_flg_all = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_start":
                                        fullscreen_start = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_ipinfo":
                                        fullscreen_ipinfo = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_wpswifi":
                                        fullscreen_wpswifi = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_wifi_info":
                                        fullscreen_wifi_info = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_signal_strengh":
                                        fullscreen_signal_strengh = entry.split("\\$")[1].trim();
                                        break;
                                    case "fullscreen_v":
                                        fullscreen_v = entry.split("\\$")[1].trim();
                                        break;
                                    case "nativeid_v":
                                        nativeid_v = entry.split("\\$")[1].trim();
                                        break;
                                    case "nativeid_Start":
                                        nativeid_Start = entry.split("\\$")[1].trim();
                                        break;
                                    case "nativeid_setting":
                                        nativeid_setting = entry.split("\\$")[1].trim();
                                        break;
                                    case "v_flag":
                                        v_flag = entry.split("\\$")[1].trim();
                                        break;
                                    case "iscountryListRevers":
                                        // An entry with nothing after '$' is skipped above; the
                                        // catch also leaves the field at its previous value.
                                        try {
                                            iscountryListRevers = entry.split("\\$")[1].trim();
                                        } catch (Exception e) {
                                        }
                                        break;
                                    case "carri_id":
                                        try {
                                            carri_id = entry.split("\\$")[1].trim();
                                        } catch (Exception e) {
                                        }
                                        break;
                                    case "countryList":
                                        try {
                                            countryList = entry.split("\\$")[1].trim();
                                        } catch (Exception e) {
                                        }
                                        break;
                                    case "v_btn":
                                        v_btn = entry.split("\\$")[1].trim();
                                        break;
                                    case "cancleFlag":
                                        cancleFlag = entry.split("\\$")[1].trim();
                                        break;
                                    case "cancleConnnectFlg":
                                        cancleConnnectFlg = entry.split("\\$")[1].trim();
                                        break;
                                    case "UI_v_flg":
                                        UI_v_flg = entry.split("\\$")[1].trim();
                                        break;
                                    case "new_line":
                                        try {
                                            new_line = entry.split("\\$")[1].trim();
                                        } catch (Exception e) {
                                        }
                                        break;
                                    case "appopen":
                                        appopen = entry.split("\\$")[1].trim();
                                        break;
                                    case "pubid":
                                        pubid = entry.split("\\$")[1].trim();
                                        break;
                                }
                            }

                            // Only these keys are written back; the flags set in the switch that
                            // are not listed here keep their new values only in memory for this
                            // process.
                            myEdit.putString("banner_main", banner_main);
                            myEdit.putString("banner_ipinfo", banner_ipinfo);
                            myEdit.putString("banner_wifiinfo", banner_wifiinfo);
                            myEdit.putString("banner_wps_wifi", banner_wps_wifi);
                            myEdit.putString("fullscreen_main", fullscreen_main);
                            myEdit.putString("fullscreen_exit", fullscreen_exit);
                            myEdit.putString("fullscreen_preload", fullscreen_preload);
                            myEdit.putString("fullscreen_splash", fullscreen_splash);
                            myEdit.putString("isShowInterestialSplash", isShowInterestialSplash);
                            myEdit.putString("ads_loading_flg", ads_loading_flg);
                            myEdit.putString("ads_loading_flg_all", ads_loading_flg_all);
                            myEdit.putString("fullscreen_start", fullscreen_start);
                            myEdit.putString("fullscreen_ipinfo", fullscreen_ipinfo);
                            myEdit.putString("fullscreen_wpswifi", fullscreen_wpswifi);
                            myEdit.putString("fullscreen_wifi_info", fullscreen_wifi_info);
                            myEdit.putString("fullscreen_signal_strengh", fullscreen_signal_strengh);
                            myEdit.putString("fullscreen_setting", fullscreen_setting);
                            myEdit.putString("fullscreen_v", fullscreen_v);

                            myEdit.putString("nativeid_v", nativeid_v);
                            myEdit.putString("nativeid_setting", nativeid_setting);
                            myEdit.putString("nativeid_Start", nativeid_Start);
                            myEdit.putString("cancleFlag", cancleFlag);
                            myEdit.putString("cancleConnnectFlg", cancleConnnectFlg);
                            myEdit.putString("UI_v_flg", UI_v_flg);
                            myEdit.putString("appopen", appopen);
                            myEdit.putString("pubid", pubid);
                            // commit writes synchronously on the worker thread, so the saved
                            // values are on disk before goToMain is posted below.
                            myEdit.commit();

                            // The static fields were set on the worker thread, and goToMain reads
                            // them only after this hand-off to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMain();
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // Reached if building the request throws, for example when the URL from the
                // property cannot be parsed, so the splash still moves on.
                goToMain();
            }
        } else {
            goToMain();
        }
    }

    /**
     * Builds the consent helper and asks for consent only when none is recorded and a network is
     * available, then goes to goToMain on every branch.
     */
    void next() {
        // Must come before checkConsent below, because it creates the consentSDK instance that
        // call uses.
        initConsentSDK(this.getApplicationContext());
        if (!isConsentDone() && isNetworkAvailable()) {
            if (ConsentSDK.isUserLocationWithinEea(this.getApplicationContext())) {
                // Once the user answers, the "isDone" flag is saved so later launches skip this
                // dialog, the dialog is dismissed, and the flow continues.
                consentSDK.checkConsent(result -> {
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                });
            } else {
                // Outside the EEA no consent is asked for and nothing is saved, so this check
                // repeats on each call while a network is up.
                goToMain();
            }
        } else {
            goToMain();
        }

    }

    /**
     * Despite its name, does not open a main screen itself; it starts one of the two ad paths,
     * which later start KBHTCHSFT_Start_Screen.
     */
    public void goToMain() {
        if (isShowInterestialSplash.equalsIgnoreCase("0")) {
            secondsRemaining = 0;
            // Starts loading an app-open ad only if none is ready; the countdown below then polls
            // for the load result.
            if (!((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
                ((MyApplication) getApplication()).appOpenAdManager.loadAd(this);
            }
            // Allows up to 30 seconds for the app-open ad before onFinish tries to show whatever
            // is available.
            createTimer(30);
        } else {
            // Any value other than "0" (case is ignored) takes this path.
            loadInterstitial();
        }
    }

    /**
     * Only request code 100 is handled: its "isConnect" extra is stored and then the consent step
     * runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            isVConnected = data.getBooleanExtra("isConnect", false);
            next();
        }
    }

    /**
     * Returns a lowercase two-letter country code, preferring the SIM's code over the network's,
     * or null when neither is available or the lookup throws.
     */
    public String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            // The length check rejects empty or malformed codes, so only two-letter ISO codes are
            // returned.
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Loads an interstitial with fullscreen_splash as the ad unit and shows it immediately when it
     * arrives; every callback outcome starts KBHTCHSFT_Start_Screen and finishes this activity.
     */
    private void loadInterstitial() {
        // The ad request comes from ConsentSDK, so it reflects whatever consent state that library
        // holds.
        InterstitialAd.load(this, fullscreen_splash, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The content callback is set before show so that dismissal or a failure to show
                // is reported to it.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared when the ad closes, before the helper's loadInterstitial is
                        // called and the start screen opens.
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                        startActivity(myIntent);
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                        startActivity(myIntent);
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
                // Set true just before show and cleared again by the dismiss and show-failure
                // callbacks above.
                MyApplication.needToShow = true;
                interstitialAd.show(KBHTCHSFT_Splash_activity.this);
            }

            // On load failure needToShow is left as it was and the flow moves to the start screen
            // without showing an ad.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                startActivity(myIntent);
                finish();
            }
        });
    }

    /**
     * Polls once a second for the app-open ad and leaves early on network loss, load failure or a
     * ready ad; if none of these happens, onFinish makes the final attempt.
     */
    private void createTimer(long seconds) {
        final CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division plus one rounds up: 28400 ms left gives 28 + 1 = 29
                        // seconds.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        // The first tick reports close to the full time, for example 29999 ms,
                        // giving 29 + 1 = 30, which is not below 30, so the checks start from the
                        // second tick.
                        if (secondsRemaining < seconds) {
                            // Checks run in this order: lost network first, then a failed load,
                            // then a ready ad; each exit cancels the timer so onFinish does not
                            // run as well.
                            if (!isNetworkAvailable()) {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                                startActivity(myIntent);
                                finish();
                                cancel();
                            } else if (((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                MyApplication.needToShow = false;
                                ((MyApplication) getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                                startActivity(myIntent);
                                finish();
                                cancel();
                            } else if (((MyApplication) getApplication()).appOpenAdManager.isAdAvailable()) {
                                Application application = getApplication();

                                if (!(application instanceof MyApplication)) {
                                    MyApplication.needToShow = false;
                                    KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                    Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                                    startActivity(myIntent);
                                    finish();
                                    cancel();
                                    return;
                                }

                                // Show the ad (if available) and continue to the next screen.
                                ((MyApplication) application)
                                        .showAdIfAvailable(
                                                KBHTCHSFT_Splash_activity.this,
                                                new MyApplication.OnShowAdCompleteListener() {
                                                    @Override
                                                    public void onShowAdComplete() {
                                                        MyApplication.needToShow = false;
                                                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                                        Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                                                        startActivity(myIntent);
                                                        finish();
                                                    }
                                                });
                                // Cancelled right after the show request so later ticks and
                                // onFinish cannot show a second ad or start the next screen twice.
                                cancel();
                            }
                        }
                    }

                    // Reached only when no tick exited early; it asks MyApplication to show an ad
                    // if one is available, and the start screen opens from the completion
                    // listener.
                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, move to the next activity.
                        if (!(application instanceof MyApplication)) {
                            MyApplication.needToShow = false;
                            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                            Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                            startActivity(myIntent);
                            finish();
                            return;
                        }

                        // Show the app open ad.
                        ((MyApplication) application)
                                .showAdIfAvailable(
                                        KBHTCHSFT_Splash_activity.this,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                MyApplication.needToShow = false;
                                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                                Intent myIntent = new Intent(KBHTCHSFT_Splash_activity.this, KBHTCHSFT_Start_Screen.class);
                                                startActivity(myIntent);
                                                finish();
                                            }
                                        });
                    }
                };
        countDownTimer.start();
    }

    /**
     * True only when there is an active network reported as connected; a null network info means
     * no network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Created by initConsentSDK; next calls that first, so it is set before checkConsent uses it.
     */
    private ConsentSDK consentSDK;

    /**
     * The publisher id comes from pubid, so this uses whichever value was cached or fetched; the
     * context argument is not used, and the builder gets the activity itself.
     */
    private void initConsentSDK(Context context) {

        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(pubid)
                .build();

    }

    /**
     * Records that consent was given, in a preferences file separate from the ad settings; apply
     * writes asynchronously.
     */
    void setPref() {
        SharedPreferences pref = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    /**
     * Reads the flag set by setPref; false until consent has been recorded once.
     */
    boolean isConsentDone() {
        SharedPreferences pref = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        return pref.getBoolean("isDone", false);
    }
}
