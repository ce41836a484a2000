/*
 * Builds the settings screen, sizes its header and back button from the design grid, and starts a
 * native ad load whose result reveals the hidden ad frame. Row taps open the privacy or rating
 * screen, or a share chooser carrying the store link. Back, from the button or the system, runs an
 * ad gate: the shared preloaded interstitial if there is one, else an on-demand load behind a
 * dialog when ads_loading_flg_all is "1", else nothing. Every path ends in leave(), which clears
 * needToShow, preloads the next shared interstitial and finishes.
 */
package com.quarelia.wificonnectnew.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivitySettingBinding;

/**
 * Settings: privacy policy, rating, sharing the store link, and a native ad. Back leaves through
 * the fullscreen_setting interstitial gate.
 */
public class KBHTCHSFT_Setting extends AppCompatActivity {
    KbhtchsftActivitySettingBinding binding;
    private AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KbhtchsftActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This must run before setSize, which scales by the stored screen width and height. On a
        // 720 x 1280 screen the 1080 x 150 header becomes 720 x 100.
        KBHTCHSFT_HelperResizer.getheightandwidth(this);
        KBHTCHSFT_HelperResizer.setSize(binding.header, 1080, 150, false);
        KBHTCHSFT_HelperResizer.setSize(binding.back, 24, 41, false);
        // This program has no VPN screen.
        binding.vpn.setVisibility(View.GONE);
        // The frame stays hidden until a native ad actually arrives, so a failed or slow load
        // leaves no empty frame.
        binding.flNativeAds.setVisibility(View.GONE);
        loadNativeAds();

        binding.back.setOnClickListener(view -> onBackPressed());
        binding.privacy.setOnClickListener(view -> startActivity(new Intent(this, KBHTCHSFT_Privacy.class)));
        binding.rate.setOnClickListener(view -> startActivity(new Intent(this, KBHTCHSFT_Rate.class)));
        binding.share.setOnClickListener(view -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        });
    }

    private void loadNativeAds() {
        // Each asset view is registered with the native ad view before any ad arrives, so the ad
        // can be drawn into them.
        binding.adView.setMediaView(binding.adMedia);
        binding.adView.setHeadlineView(binding.adHeadline);
        binding.adView.setBodyView(binding.adBody);
        binding.adView.setCallToActionView(binding.adCallToAction);
        binding.adView.setIconView(binding.adIcon);
        binding.adView.setStarRatingView(binding.adStars);
        binding.adView.setAdvertiserView(binding.adAdvertiser);

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build())
                .build();
        adLoader = new AdLoader.Builder(this, KBHTCHSFT_Splash_activity.nativeid_setting).withAdListener(new AdListener() {
        }).withNativeAdOptions(adOptions).forNativeAd(nativeAd -> {
            // Reveals and fills the frame only once the loader has no request still running.
            if (!adLoader.isLoading()) {
                binding.flNativeAds.setVisibility(View.VISIBLE);
                KBHTCHSFT_Start_Screen.populateNativeAdView(nativeAd, binding.adView);
            }
        }).build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }

    @Override
    public void onBackPressed() {
        // One callback serves both branches: dismissal and a failed show both lead to leave().
        FullScreenContentCallback leaveAfterAd = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                leave();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                leave();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // The shared ad is cleared as soon as it is on screen, so it is never shown twice;
                // leave() then requests a fresh one.
                KBHTCHSFT_HelperResizer.interstitialAd = null;
            }
        };
        if (KBHTCHSFT_HelperResizer.interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_setting.equalsIgnoreCase("11")) {
            // Set before show, so MyApplication skips its app-open ad while this interstitial is
            // up.
            MyApplication.needToShow = true;
            KBHTCHSFT_HelperResizer.interstitialAd.setFullScreenContentCallback(leaveAfterAd);
            KBHTCHSFT_HelperResizer.interstitialAd.show(this);
        } else if (!KBHTCHSFT_Splash_activity.fullscreen_setting.equalsIgnoreCase("11") && KBHTCHSFT_Splash_activity.ads_loading_flg_all.equalsIgnoreCase("1")) {
            // The dialog is not cancelable, so the user waits on this screen until the load
            // answers either way.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Showing Ads...");
            progressDialog.show();
            InterstitialAd.load(this, KBHTCHSFT_Splash_activity.fullscreen_setting, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    interstitialAd.setFullScreenContentCallback(leaveAfterAd);
                    MyApplication.needToShow = true;
                    interstitialAd.show(KBHTCHSFT_Setting.this);
                    progressDialog.dismiss();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    progressDialog.dismiss();
                    // A failed load leaves at once, without retrying.
                    leave();
                }
            });
        } else {
            // The gate is off or on-demand loading is disabled, so Back leaves immediately.
            leave();
        }
    }

    private void leave() {
        MyApplication.needToShow = false;
        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
        finish();
    }
}
