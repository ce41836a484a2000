/*
 * Shows the app's start screen, which has a native ad slot, a start button and a settings button,
 * and handles back presses; the two buttons and the back press all put an interstitial ad in front
 * of navigation. onCreate inflates the layout, hides the native ad frame, starts the native ad
 * load, sizes three views and wires both buttons. Each navigation path tries three things in
 * order. First it uses the interstitial cached in the static
 * KBHTCHSFT_HelperResizer.interstitialAd. Failing that, it loads a new one with an ad unit id and
 * flag read from static fields of KBHTCHSFT_Splash_activity. Otherwise it navigates straight away.
 * Start leads to KBHTCHSFT_MainActivity, settings to KBHTCHSFT_Setting and back to
 * KBHTCHSFT_Exit_Activity, and MyApplication.needToShow is true only while an interstitial is
 * being shown.
 */
package com.quarelia.wificonnectnew.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivityStartScreenBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The two button listeners and onBackPressed share one debounce timestamp and the static ad state,
 * so a change to one flow can change what the others see.
 */
public class KBHTCHSFT_Start_Screen extends AppCompatActivity {

    /**
     * View binding for the start screen layout; it is set in onCreate before any view is used, and
     * setSize reads logoMain, text and start from it.
     */
    KbhtchsftActivityStartScreenBinding binding;

    /**
     * Holds the native ad; it stays GONE from onCreate until onNativeAdLoaded makes it VISIBLE, so
     * a failed load leaves no empty slot on screen.
     */
    private FrameLayout flNativeAds;

    /**
     * Elapsed-realtime milliseconds of the last accepted tap on either button; both listeners read
     * and write it, so they share one 2000 ms window.
     */
    private long mLastClickTime=0;


    /**
     * Native ad layout whose asset views are registered in initNativeAdvanceAds;
     * populateNativeAdView reads those registrations back through the getters.
     */
    public NativeAdView nativeAdView;

    /**
     * Kept as a field so the load callback can ask it isLoading() before filling the view.
     */
    private AdLoader adLoader;

    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below and in
        // initNativeAdvanceAds, which find nothing until the layout is attached.
        binding = KbhtchsftActivityStartScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        flNativeAds = findViewById(R.id.flNativeAds);
        // Hidden before the load starts, so nothing appears until an ad has actually arrived.
        flNativeAds.setVisibility(View.GONE);
        // Must run after setContentView, because it looks up ad_view and its children in the
        // attached layout.
        initNativeAdvanceAds();

        setSize();

        binding.start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debounce: with an accepted tap at 10000 ms, a tap at 11500 gives 1500 < 2000 and
                // is ignored, while a tap at 12000 gives 2000 and passes; elapsedRealtime counts
                // from boot, so the first tap normally passes against the initial 0.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                try {
                    // First choice is to reuse the cached interstitial, unless fullscreen_start
                    // equals "11" ignoring case. If the cache is null, && skips the
                    // fullscreen_start check, but the else-if below still calls it, so a null
                    // fullscreen_start throws there and the catch navigates.
                    if (KBHTCHSFT_HelperResizer.interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_start.equalsIgnoreCase("11")) {
                        // Raised before show; both the dismiss callback and the show-failure
                        // callback set it back to false.
                        MyApplication.needToShow = true;
                        KBHTCHSFT_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_MainActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_MainActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clears the shared cache once the ad is on screen, so the next
                                // tap cannot show this same ad again and drops to the
                                // load-on-demand branch or plain navigation.
                                KBHTCHSFT_HelperResizer.interstitialAd = null;
                            }
                        });
                        KBHTCHSFT_HelperResizer.interstitialAd.show(KBHTCHSFT_Start_Screen.this);
                    } else if (!KBHTCHSFT_Splash_activity.fullscreen_start.equalsIgnoreCase("11") && KBHTCHSFT_Splash_activity.ads_loading_flg.equalsIgnoreCase("1")){

                        ProgressDialog progressDialog=new ProgressDialog(KBHTCHSFT_Start_Screen.this);
                        // Not cancelable, so back cannot close the wait dialog while the request
                        // is pending; the load callbacks close it.
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        progressDialog.show();

                        InterstitialAd.load(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Splash_activity.fullscreen_start, ConsentSDK.getAdRequest(KBHTCHSFT_Start_Screen.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // This ad is a local and is never stored in the shared field,
                                // which is why its onAdShowedFullScreenContent has nothing to
                                // clear.
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MyApplication.needToShow = false;
                                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        MyApplication.needToShow = false;
                                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                                // Set just before show, matching the cached-ad branch.
                                MyApplication.needToShow = true;
                                interstitialAd.show(KBHTCHSFT_Start_Screen.this);
                                // The isShowing check avoids dismissing a dialog that is no longer
                                // on screen.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // On load failure the dialog is closed first, then the user moves
                                // on without an ad.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                KBHTCHSFT_HelperResizer.loadInterstitial(KBHTCHSFT_Start_Screen.this.getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_MainActivity.class);
                                startActivity(intent);
                            }
                        });

                    } else {
                        // Third choice covers an id of "11" or a flag other than "1": navigate at
                        // once, with no dialog.
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e){
                    // Any exception thrown while the ad branches are set up, such as a null static
                    // string, still ends in navigation to the main screen.
                    KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                    Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_MainActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Same three-step flow as the start button, but every path opens KBHTCHSFT_Setting;
        // because mLastClickTime is shared, a tap here within 2000 ms of an accepted start tap is
        // ignored.
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                try {
                    // Uses the same fullscreen_start id and cached ad as the start button, so a
                    // tap on either one uses up the cached interstitial.
                    if (KBHTCHSFT_HelperResizer.interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_start.equalsIgnoreCase("11")) {
                        MyApplication.needToShow = true;
                        KBHTCHSFT_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Setting.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Setting.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the cache here also affects the start button and back
                                // press, which read the same static field.
                                KBHTCHSFT_HelperResizer.interstitialAd = null;
                            }
                        });
                        KBHTCHSFT_HelperResizer.interstitialAd.show(KBHTCHSFT_Start_Screen.this);
                    } else if (!KBHTCHSFT_Splash_activity.fullscreen_start.equalsIgnoreCase("11") && KBHTCHSFT_Splash_activity.ads_loading_flg.equalsIgnoreCase("1")){

                        ProgressDialog progressDialog=new ProgressDialog(KBHTCHSFT_Start_Screen.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Showing Ads...");
                        progressDialog.show();

                        // The ad unit id and consent-based request match the start button's; only
                        // the destination differs.
                        InterstitialAd.load(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Splash_activity.fullscreen_start, ConsentSDK.getAdRequest(KBHTCHSFT_Start_Screen.this), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        MyApplication.needToShow = false;
                                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Setting.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        MyApplication.needToShow = false;
                                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Setting.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                    }
                                });
                                MyApplication.needToShow = true;
                                interstitialAd.show(KBHTCHSFT_Start_Screen.this);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The application context is used for loadInterstitial here, as on
                                // the other exit paths.
                                KBHTCHSFT_HelperResizer.loadInterstitial(KBHTCHSFT_Start_Screen.this.getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Setting.class);
                                startActivity(intent);
                            }
                        });

                    } else {
                        // Direct navigation when ads are skipped for this button.
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                      Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Setting.class);
                        startActivity(intent);
                    }
                } catch (Exception e){
                    // Fallback on any exception, so a settings tap always tries to open the
                    // settings screen.
                    KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                    Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Setting.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Calls getheightandwidth with this activity before any setSize call, and passes each view
     * with its number pair as written.
     */
    public void setSize(){
        KBHTCHSFT_HelperResizer.getheightandwidth(this);
        KBHTCHSFT_HelperResizer.setSize(binding.logoMain,1080,952,false);
        KBHTCHSFT_HelperResizer.setSize(binding.text,777,135,false);
        KBHTCHSFT_HelperResizer.setSize(binding.start,847,391,false);
    }

    /**
     * super.onBackPressed is never called, so back does not finish this activity by default; it
     * runs the ad flow and opens KBHTCHSFT_Exit_Activity, and unlike the buttons it has no
     * debounce.
     */
    @Override
    public void onBackPressed() {
        try {
            // Back uses its own id, fullscreen_exit, but the same cached ad as the buttons, with
            // the same "11" check.
            if (KBHTCHSFT_HelperResizer.interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_exit.equalsIgnoreCase("11")) {
                MyApplication.needToShow = true;
                KBHTCHSFT_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Exit_Activity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        MyApplication.needToShow = false;
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Exit_Activity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clears the shared cache once this ad is on screen, as the button flows
                        // do.
                        KBHTCHSFT_HelperResizer.interstitialAd = null;
                    }
                });
                KBHTCHSFT_HelperResizer.interstitialAd.show(KBHTCHSFT_Start_Screen.this);
            } else if (!KBHTCHSFT_Splash_activity.fullscreen_exit.equalsIgnoreCase("11") && KBHTCHSFT_Splash_activity.ads_loading_flg_all.equalsIgnoreCase("1")){

                ProgressDialog progressDialog=new ProgressDialog(KBHTCHSFT_Start_Screen.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Showing Ads...");
                progressDialog.show();

                // Loads with fullscreen_exit as the ad unit id, so back can show a different ad
                // unit than the buttons.
                InterstitialAd.load(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Splash_activity.fullscreen_exit, ConsentSDK.getAdRequest(KBHTCHSFT_Start_Screen.this), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Exit_Activity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A show failure still opens the exit screen.
                                MyApplication.needToShow = false;
                                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Exit_Activity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                        MyApplication.needToShow = true;
                        interstitialAd.show(KBHTCHSFT_Start_Screen.this);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Closes the wait dialog before moving on, so it cannot stay over the exit
                        // screen.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        KBHTCHSFT_HelperResizer.loadInterstitial(KBHTCHSFT_Start_Screen.this.getApplicationContext());
                        Intent intent = new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Exit_Activity.class);
                        startActivity(intent);
                    }
                });

            } else {
                // Ads skipped for back, so the exit screen opens at once.
                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                startActivity(new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Exit_Activity.class));
            }
        } catch (Exception e){
            // Fallback on any exception, so back always leads to the exit screen.
            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
            startActivity(new Intent(KBHTCHSFT_Start_Screen.this, KBHTCHSFT_Exit_Activity.class));
        }
    }

    /**
     * Registers each asset subview with nativeAdView before loading, since populateNativeAdView
     * casts the getter results to TextView, Button, ImageView and RatingBar and relies on these
     * registrations.
     */
    private void initNativeAdvanceAds() {

        // ad_view sits in the layout set by onCreate; its children are found under it, not in the
        // whole activity.
        nativeAdView = findViewById(R.id.ad_view);

        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        // Runs only after the asset views are registered, so a fast load callback finds them
        // ready.
        loadNativeAds();


    }

    /**
     * Requests one native ad with nativeid_Start and shows it in flNativeAds; logo_main and the ad
     * frame swap visibility depending on the result.
     */
    private void loadNativeAds() {

        // INVISIBLE keeps the logo's layout space while the ad loads; only a failed load makes it
        // visible again, and after a successful load it stays hidden.
        findViewById(R.id.logo_main).setVisibility(View.INVISIBLE);

        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        adLoader = new AdLoader.Builder(this, KBHTCHSFT_Splash_activity.nativeid_Start).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure only the logo comes back; flNativeAds stays GONE from onCreate.
                findViewById(R.id.logo_main).setVisibility(View.VISIBLE);
            }
        }).withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Fills and reveals the ad only when the loader reports no load still in progress.
                if (!adLoader.isLoading()) {
                    flNativeAds.setVisibility(View.VISIBLE);
                    populateNativeAdView(nativeAd, nativeAdView);
                }
            }
        }).build();
        // The request comes from ConsentSDK.getAdRequest for this activity, like the interstitial
        // requests.
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }


    /**
     * Static, so it uses only its arguments; it expects the view's asset getters to have been
     * registered already.
     */
    static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The media content's video controller is used with no null check, so the ad is expected
        // to carry media content.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // onVideoEnd only calls the default implementation, so this callback adds no behavior.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Icon, star rating and advertiser are optional. Each is set INVISIBLE when absent, which
        // keeps its space, and VISIBLE when present, so both states are set explicitly.
        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // A rating of 4.5, for example, reaches the RatingBar as 4.5f through floatValue.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // A null advertiser hides the view instead of showing empty text.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attaches the ad to the view last, after every asset view has been filled.
        adView.setNativeAd(nativeAd);

    }
}
