/*
 * Shows two signal graphs in a swipeable pager with a pair of tab indicator lines, and on leaving
 * may show an interstitial ad before finishing. Swipes and the two tab buttons keep the indicators
 * in step, and both buttons share one click timestamp, so a tap on either blocks taps on both for
 * two seconds. Both the header back button and system back go through onBackPressed. It shows a
 * preloaded ad, loads one on the spot behind a progress dialog, or finishes at once, and each
 * route requests a fresh preload before finishing.
 */
package com.quarelia.wificonnectnew.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarelia.wificonnectnew.Adapter.KBHTCHSFT_Vp_Adapter;
import com.quarelia.wificonnectnew.Fragment.KBHTCHSFT_Level_Graph;
import com.quarelia.wificonnectnew.Fragment.KBHTCHSFT_Strength_Graph;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivitySignalStrengthBinding;

public class KBHTCHSFT_Signal_Strength extends AppCompatActivity {

    KbhtchsftActivitySignalStrengthBinding binding;
    KBHTCHSFT_Vp_Adapter vp_adapter;
    /**
     * Shared by the strength and level buttons. It starts at 0, so the first tap passes once
     * elapsedRealtime exceeds 2000 ms.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KbhtchsftActivitySignalStrengthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This must run after setContentView, because it resizes views held by the binding.
        setSize();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Page order matters: index 0 is the strength graph and index 1 the level graph, matching
        // tab1, tab2 and the setCurrentItem indexes below.
        vp_adapter = new KBHTCHSFT_Vp_Adapter(getSupportFragmentManager());
        vp_adapter.addFragment(new KBHTCHSFT_Strength_Graph());
        vp_adapter.addFragment(new KBHTCHSFT_Level_Graph());
        binding.vpager.setAdapter(vp_adapter);
        binding.vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the indicators right when the user swipes rather than taps. Any
                // position other than 0 is treated as the second tab.
                if (position == 0) {
                    binding.tab1.setVisibility(View.VISIBLE);
                    binding.tab2.setVisibility(View.INVISIBLE);
                } else {
                    binding.tab1.setVisibility(View.INVISIBLE);
                    binding.tab2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a tap at 10,000 ms followed by one at 11,500 ms gives 1,500 < 2000,
                // so the second is ignored. The stamp is not updated on ignored taps, so a tap at
                // 12,100 ms passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // When the page actually changes, onPageSelected sets the same visibility. The
                // explicit calls below also cover the case where this page is already current.
                binding.vpager.setCurrentItem(0);
                binding.tab1.setVisibility(View.VISIBLE);
                binding.tab2.setVisibility(View.INVISIBLE);
            }
        });
        binding.level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                binding.vpager.setCurrentItem(1);
                binding.tab1.setVisibility(View.INVISIBLE);
                binding.tab2.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setSize() {
        KBHTCHSFT_HelperResizer.getheightandwidth(this);
        // Header and footer are both 1080 wide, so tab1 and tab2 at 540 each take half of that
        // width.
        KBHTCHSFT_HelperResizer.setSize(binding.header, 1080, 150, false);
        KBHTCHSFT_HelperResizer.setSize(binding.back, 24, 41, false);
        KBHTCHSFT_HelperResizer.setSize(binding.footer, 1080, 150, false);
        KBHTCHSFT_HelperResizer.setSize(binding.tab1, 540, 14, false);
        KBHTCHSFT_HelperResizer.setSize(binding.tab2, 540, 14, false);
    }


    @Override
    public void onBackPressed() {
        try {

            // The preloaded ad is used only when it exists and the configured value is not "11"
            // (compared case-insensitively).
            if (KBHTCHSFT_HelperResizer.interstitialAd != null && !KBHTCHSFT_Splash_activity.fullscreen_signal_strengh.equalsIgnoreCase("11")) {
                // The flag stays true while the ad is up and is cleared in the dismissed and
                // failed-to-show callbacks.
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
                        // Clearing the shared reference once shown means a later back press cannot
                        // reuse this ad; a new one comes only from loadInterstitial.
                        KBHTCHSFT_HelperResizer.interstitialAd = null;
                    }
                });
                KBHTCHSFT_HelperResizer.interstitialAd.show(this);
            } else if (!KBHTCHSFT_Splash_activity.fullscreen_signal_strengh.equalsIgnoreCase("11") && KBHTCHSFT_Splash_activity.ads_loading_flg_all.equalsIgnoreCase("1")) {
                ProgressDialog progressDialog = new ProgressDialog(this);
                // A non-cancelable dialog blocks input while the load is pending. Both load
                // callbacks dismiss it.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Showing Ads...");
                progressDialog.show();
                InterstitialAd.load(this, KBHTCHSFT_Splash_activity.fullscreen_signal_strengh, ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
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
                        // The flag is set only after loading succeeds, so it stays as it was
                        // during the wait behind the dialog.
                        MyApplication.needToShow = true;
                        interstitialAd.show(KBHTCHSFT_Signal_Strength.this);
                        // The isShowing check guards against dismissing a dialog that is already
                        // gone.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // When the load fails, the screen closes without an ad but still requests
                        // a preload for next time.
                        KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                        finish();
                    }
                });
            } else {
                // This branch covers the value "11", or loading not enabled by the flag: no ad,
                // just a preload request and finish.
                KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                finish();
            }


        } catch (Exception e) {
            // Any exception raised in the branches above falls back to the no-ad route, so back
            // still closes the screen.
            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
            finish();
        }
    }

}
