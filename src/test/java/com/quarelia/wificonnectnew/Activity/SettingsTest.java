/*
 * Robolectric tests for the settings screen and the two screens it opens. One test walks the
 * settings rows through AppHost and checks the intents recorded in host.outside. One taps the
 * rating stars. One drives the Back gate through its three branches by setting the Splash static
 * ids and the shared interstitial. setUp clears the shared ad and needToShow because both are
 * static.
 */
package com.quarelia.wificonnectnew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quarelia.wificonnectnew.AppHost;
import com.quarelia.wificonnectnew.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings, the privacy policy and the rating screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.ShadowTaskActivity.class)
public class SettingsTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.startStub();
        AppHost.connectWifi();
        KBHTCHSFT_HelperResizer.interstitialAd = null;
        MyApplication.needToShow = false;
    }

    @Test
    public void settingsLeadToPrivacyRateAndShare() {
        KBHTCHSFT_Setting setting = (KBHTCHSFT_Setting) host.launch().tap("setting").current();
        // The ad frame is still hidden, since no native ad has been shown.
        assertEquals(View.GONE, setting.binding.vpn.getVisibility());
        assertEquals(View.GONE, setting.binding.flNativeAds.getVisibility());

        KBHTCHSFT_Privacy privacy = (KBHTCHSFT_Privacy) host.tap("privacy").current();
        assertEquals(app.getString(R.string.privacy_link), shadowOf((android.webkit.WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The privacy screen's own back control, "BACK", returns to settings.
        assertTrue(host.tap("BACK").current() instanceof KBHTCHSFT_Setting);

        assertTrue(host.tap("rate").current() instanceof KBHTCHSFT_Rate);
        host.tap("ivSubmit");
        // Submit both starts the store intent and finishes the rating screen, which is why the
        // current screen is settings again.
        Intent store = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quarelia.wificonnectnew", store.getDataString());
        assertTrue(host.current() instanceof KBHTCHSFT_Setting);

        host.tap("share");
        // The second outside intent is the chooser, which wraps the share intent in EXTRA_INTENT.
        Intent chooser = host.outside.get(1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.quarelia.wificonnectnew", share.getStringExtra(Intent.EXTRA_TEXT));

        // Back passes through the ad gate and lands on the start screen.
        assertTrue(host.tap("back").current() instanceof KBHTCHSFT_Start_Screen);
    }

    @Test
    public void starsFillUpToTheTappedOneAndLaterCloses() {
        KBHTCHSFT_Rate rate = Robolectric.buildActivity(KBHTCHSFT_Rate.class).setup().get();
        int[] stars = {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5};
        // Taps star 3, then 5, then 1, so both filling up and emptying down are checked; after
        // tapping 1, only star one is filled.
        for (int tapped : new int[]{3, 5, 1}) {
            rate.findViewById(stars[tapped - 1]).performClick();
            for (int i = 0; i < stars.length; i++) {
                // Gets the id of the resource that the star's drawable was made from.
                int shown = shadowOf(((android.widget.ImageView) rate.findViewById(stars[i])).getDrawable()).getCreatedFromResId();
                assertEquals("star " + (i + 1) + " after tapping " + tapped, i < tapped ? R.drawable.star_fill : R.drawable.star_empty, shown);
            }
        }
        rate.findViewById(R.id.ivLater).performClick();
        assertTrue(rate.isFinishing());
    }

    @Test
    public void backGateWithIdOffAndWithLoadingFlagOn() {
        // "11" turns the gate off, so Back leaves at once and shows no dialog.
        KBHTCHSFT_Splash_activity.fullscreen_setting = "11";
        KBHTCHSFT_Splash_activity.ads_loading_flg_all = "1";
        KBHTCHSFT_Setting setting = Robolectric.buildActivity(KBHTCHSFT_Setting.class).setup().get();
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // A non-"11" id, with the loading flag at "1" and no preloaded ad, takes the on-demand
        // branch.
        KBHTCHSFT_Splash_activity.fullscreen_setting = "ca-setting";
        setting = Robolectric.buildActivity(KBHTCHSFT_Setting.class).setup().get();
        setting.onBackPressed();
        // The on-demand load holds the screen behind a dialog until the load answers.
        assertFalse(setting.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Running the main looper delivers the load's answer, which closes the dialog and finishes
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(setting.isFinishing());

        StartTest.ShownAd ad = new StartTest.ShownAd();
        // A preloaded ad takes the first branch. ShownAd records needToShow while it is up, and
        // leave() resets it afterwards.
        KBHTCHSFT_HelperResizer.interstitialAd = ad;
        setting = Robolectric.buildActivity(KBHTCHSFT_Setting.class).setup().get();
        setting.onBackPressed();
        assertTrue(ad.needToShowWhileUp);
        assertFalse(MyApplication.needToShow);
        assertTrue(setting.isFinishing());
    }
}
