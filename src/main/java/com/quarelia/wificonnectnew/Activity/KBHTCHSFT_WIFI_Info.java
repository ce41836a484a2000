/*
 * Activity that shows details of the current Wi‑Fi connection. In onCreate it reads the
 * WifiManager connection info and DHCP info once, converts the raw values with the helper methods
 * (IP integer to dotted text, frequency to channel, RSSI to a five-level label, prefix length to
 * mask) and writes them into the bound views. It also sizes the layout through
 * KBHTCHSFT_HelperResizer and loads an adaptive banner. Back navigation goes through interstitial
 * logic; once an ad is dismissed, fails, or no ad is used, each branch calls loadInterstitial on
 * the helper and then finish.
 */
package com.quarelia.wificonnectnew.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivityWifiInfoBinding;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class KBHTCHSFT_WIFI_Info extends AppCompatActivity {
    KbhtchsftActivityWifiInfoBinding binding;
    AdView adView;
    String TAG = "tag";
    private FrameLayout adContainerView;


    /**
     * Level from 0 to 4, produced by calculateSignalLevel with five steps and turned into a label
     * by obtenerIntensidadSignal.
     */
    private int intensidadSignal;
    private DhcpInfo dhcpInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KbhtchsftActivityWifiInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both calls need the binding to be inflated and set as the content view first, because
        // they use binding fields and findViewById.
        setSize();
        loadBanner();
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo infoWifi = wifiManager.getConnectionInfo();

        int nivelSenal = infoWifi.getRssi();
        int steps = 5;
        // Example: an RSSI of -70 gives (30 * 4) / 50 = 2.4, truncated to 2, which is shown as
        // "Good".
        intensidadSignal = calculateSignalLevel(nivelSenal, steps);


        dhcpInfo = wifiManager.getDhcpInfo();




        // The reported SSID can carry surrounding double quotes, so every quote character is
        // removed before display.
        binding.name.setText(infoWifi.getSSID().replace("\"",""));
        // Example: 2437 MHz becomes (2437 - 2407) / 5 = 6.
        binding.channel.setText(String.valueOf(getCanal(infoWifi.getFrequency())));
        binding.gateway.setText(formatearIp(dhcpInfo.gateway));
        binding.rssi.setText(infoWifi.getRssi() + " dBm");
        binding.strength.setText(obtenerIntensidadSignal(intensidadSignal));
        binding.speed.setText(infoWifi.getLinkSpeed() + " Mbps");
        binding.ipaddress.setText(formatearIp(infoWifi.getIpAddress()));
        binding.bssid.setText(infoWifi.getBSSID() == null ? "N/A" : infoWifi.getBSSID().toUpperCase());
        binding.mask.setText(getMascaraSubred());
        // Both DNS servers go on separate lines. A server field left at zero formats as 0.0.0.0.
        binding.dns.setText(formatearIp(dhcpInfo.dns1) +"\n"+ formatearIp(dhcpInfo.dns2));


        // The wlan0 hardware address is preferred. WifiInfo's MAC is used only when that lookup
        // returns an empty string. "Unknown" from an exception is not empty, so it is shown as is.
        if(obtenerDireccionMAC()!=null&&!obtenerDireccionMAC().isEmpty()){
            binding.macadd.setText(obtenerDireccionMAC());
        }else {
            binding.macadd.setText(infoWifi.getMacAddress());
        }

        binding.frequency.setText(infoWifi.getFrequency() + " MHz");




    }


    /**
     * Walks all network interfaces for the one named wlan0, case-insensitively, and returns its
     * hardware address as uppercase hex pairs joined by colons. Returns "" when wlan0 is absent or
     * has no hardware address, and "Unknown" when enumeration throws.
     */
    public String obtenerDireccionMAC() {
        try {
            List<NetworkInterface> listaInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface interfaz : listaInterfaces) {
                if (interfaz.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = interfaz.getHardwareAddress();
                    StringBuilder macBuilder = new StringBuilder();

                    if (macBytes == null) {
                        return "";
                    }

                    for (byte macByte : macBytes) {
                        // For a Byte argument, %02X prints a negative byte as its unsigned value,
                        // so each byte is always two hex digits followed by a colon.
                        macBuilder.append(String.format("%02X:", macByte));
                    }

                    // Removes the trailing colon. The length check covers a zero-length address,
                    // which leaves the builder empty.
                    if (macBuilder.length() > 0) {
                        macBuilder.deleteCharAt(macBuilder.length() - 1);
                    }

                    return macBuilder.toString();
                }
            }
        }
        catch (Exception unused) {
           return "Unknown";
        }

        return "";
    }

    /**
     * The integer holds the first octet in its lowest byte. Example: 0x0101A8C0 yields 192, 168,
     * 1, 1, printed as 192.168.1.1.
     */
    public String formatearIp(int direccionIp) {
        return String.format("%d.%d.%d.%d", (direccionIp & 0xff),
                (direccionIp >> 8 & 0xff),(direccionIp >> 16 & 0xff),
                (direccionIp >> 24 & 0xff) );
    }


    /**
     * In the 2.4 GHz band, channels sit 5 MHz apart from a 2407 base, with 2484 special-cased as
     * channel 14. Above that, frequency / 5 - 1000 applies. Examples: 2412 gives 1 and 5180 gives
     * 1036 - 1000 = 36.
     */
    public int getCanal(int frecuencia) {
        if (frecuencia == 2484) {
            return 14;
        }

        if (frecuencia < 2484) {
            return (frecuencia - 2407) / 5;
        } else {
            return frecuencia / 5 - 1000;
        }
    }

    /**
     * Scans every interface that is up and every non-loopback address whose text has no colon
     * after its first character. Each match overwrites the result, so the last one found wins. The
     * result stays "Unknown" when nothing matches or an exception is swallowed.
     */
    public String getMascaraSubred() {
        String subnetMask = "Unknown";
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface networkInterface = enumeration.nextElement();
                if (networkInterface.isUp()) {
                    for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                        InetAddress address = interfaceAddress.getAddress();
                        if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(':') <= 0) {
                            subnetMask = calcularMaskByPrefixLength(interfaceAddress.getNetworkPrefixLength());
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return subnetMask;
    }

    // Builds a dotted IPv4 mask string from a network prefix length
    public static String calcularMaskByPrefixLength(int prefixLength) {
        // Example: prefix 24 shifts all ones left by 8, giving 0xFFFFFF00.
        int mask = 0xffffffff << (32 - prefixLength);

        int[] octets = new int[4];
        for (int i = 0; i < 4; i++) {
            // octets[3 - i] takes byte i counted from the low end, so octets[0] ends up as the
            // highest byte. 0xFFFFFF00 becomes 255, 255, 255, 0.
            octets[3 - i] = mask >> (i * 8) & 0xff;
        }

        StringBuilder maskString = new StringBuilder(octets[0] + "");
        for (int i = 1; i < 4; i++) {
            maskString.append(".").append(octets[i]);
        }
        return maskString.toString();
    }



    /**
     * The helper is given this activity before any setSize call. The header, back button, main
     * layout and scroll view then get fixed width and height pairs, and the main layout and scroll
     * view share 953 by 1580.
     */
    public void setSize() {
        KBHTCHSFT_HelperResizer.getheightandwidth(this);

        KBHTCHSFT_HelperResizer.setSize(binding.header, 1080, 150, false);
        KBHTCHSFT_HelperResizer.setSize(binding.back, 24, 41, false);


        KBHTCHSFT_HelperResizer.setSize(binding.mainLay, 953, 1580, false);
        KBHTCHSFT_HelperResizer.setSize(binding.scrollView, 953, 1580, false);


    }

    /**
     * Creates the banner in code with the unit id held in a static field of
     * KBHTCHSFT_Splash_activity and adds it to the container. The ad size is set before loadAd,
     * and the request comes from ConsentSDK.
     */
    private void loadBanner() {
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(KBHTCHSFT_Splash_activity.banner_wifiinfo);

        adContainerView.addView(adView);

        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        View v = findViewById(R.id.layADs);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The banner height is given in dp, so it is converted to pixels before being stored in
        // the layADs layout params.
        params.height = (int) convertDpToPixel(adSize.getHeight(), this);

        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp is pixel width divided by density. Example: 1080 px at density 3 gives 360.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // densityDpi / 160 is pixels per dp. Example: 50 dp at 480 dpi gives 150 px.
        return dp * (metrics.densityDpi / 160f);
    }




    @Override
    public void onBackPressed() {
        try {
            // The first branch shows the interstitial already cached in the helper. It is skipped
            // when fullscreen_wifi_info equals "11", ignoring case.
            if (KBHTCHSFT_HelperResizer.interstitialAd != null &&
                    !KBHTCHSFT_Splash_activity.fullscreen_wifi_info.equalsIgnoreCase("11")) {
                // needToShow stays true while the ad is up and is reset to false when the ad is
                // dismissed or fails to show.
                MyApplication.needToShow = true;
                KBHTCHSFT_HelperResizer.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                        // Clears the shared cached reference once the ad is on screen. A new one
                        // is requested only on dismissal.
                        KBHTCHSFT_HelperResizer.interstitialAd = null;
                    }
                });
                KBHTCHSFT_HelperResizer.interstitialAd.show(KBHTCHSFT_WIFI_Info.this);
            } else {
                // With nothing cached, an ad is loaded on demand only when ads_loading_flg_all is
                // "1". A non-cancelable progress dialog covers the wait.
                if (!KBHTCHSFT_Splash_activity.fullscreen_wifi_info.equalsIgnoreCase("11") &&
                        KBHTCHSFT_Splash_activity.ads_loading_flg_all.equalsIgnoreCase("1")) {

                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Showing Ads...");
                    progressDialog.show();
                    InterstitialAd.load(this, KBHTCHSFT_Splash_activity.fullscreen_wifi_info,
                            ConsentSDK.getAdRequest(this), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                                    MyApplication.needToShow = true;
                                    interstitialAd.show(KBHTCHSFT_WIFI_Info.this);
                                    // The dialog is closed after show is called. The activity
                                    // finishes later, from the dismiss or failure callback.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {


                                    // When loading fails, the dialog is closed and the screen is
                                    // left without an ad.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                                    finish();


                                }
                            });
                } else {

                    // Ads are off for this screen, so the cached ad is reloaded and the activity
                    // finishes immediately.
                    KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
                    finish();

                }
            }
        } catch (Exception ex) {
            // Any exception in the ad handling still reloads the cached ad and closes the screen.
            KBHTCHSFT_HelperResizer.loadInterstitial(getApplicationContext());
            finish();
        }
    }


    /**
     * Linearly maps RSSI from the range -100 to -50 onto 0 to numLevels - 1, clamped at both ends,
     * and truncates the result. Example with five levels: -51 gives 49 * 4 / 50 = 3.92, which
     * becomes 3, so only -50 or above reaches 4.
     */
    public int calculateSignalLevel(int rssi, int numLevels) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -50) {
            return numLevels - 1;
        } else {
            float inputRange = (-50) - (-100);
            float outputRange = numLevels - 1;
            return (int) ((float) (rssi - (-100)) * outputRange / inputRange);
        }
    }


    /**
     * Maps levels 0 to 4 to labels. Any other value, such as one from a call with more than five
     * levels, gives "Unknown".
     */
    public String obtenerIntensidadSignal(int intensidadSignal) {
       String intensidad ="";

        if (intensidadSignal == 0) {
            intensidad = "Without signal";
        } else if (intensidadSignal == 1) {
            intensidad = "Low coverage";
        } else if (intensidadSignal == 2) {
            intensidad = "Good";
        } else if (intensidadSignal == 3) {
            intensidad = "Very good";
        } else if (intensidadSignal == 4) {
            intensidad = "Excellent";
        }else{
            intensidad = "Unknown";
        }

        return intensidad;
    }
}
