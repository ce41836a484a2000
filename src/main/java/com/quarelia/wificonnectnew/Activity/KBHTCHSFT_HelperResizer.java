package com.quarelia.wificonnectnew.Activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Sizes views from a 1080 x 1920 design to the screen, and holds the preloaded interstitial that
 * every screen's ad gate shows first.
 */
public class KBHTCHSFT_HelperResizer {
    public static int width;
    public static int height;
    public static InterstitialAd interstitialAd;

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /**
     * With sameRatio both sides follow the screen's width, so the view keeps its shape; otherwise
     * the height follows the screen's height.
     */
    public static void setSize(View view, int designWidth, int designHeight, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = designWidth * width / 1080;
        params.height = sameRatio ? designHeight * width / 1080 : designHeight * height / 1920;
        view.setLayoutParams(params);
    }

    /** Preloads the shared interstitial; "11" means off, and then no request is made. */
    public static void loadInterstitial(Context context) {
        if (KBHTCHSFT_Splash_activity.fullscreen_preload.equalsIgnoreCase("11")) {
            return;
        }
        InterstitialAd.load(context, KBHTCHSFT_Splash_activity.fullscreen_preload, ConsentSDK.getAdRequest(context),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
}
