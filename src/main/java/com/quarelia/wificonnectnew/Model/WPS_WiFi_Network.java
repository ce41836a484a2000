/*
 * An immutable row of the network list: every field is final and set once in the constructor.
 * level is text, while wifiIcon and lockIcon are drawable resource ids.
 */
package com.quarelia.wificonnectnew.Model;

/** One nearby network as the list shows it. */
public class WPS_WiFi_Network {
    private final String BSSID;
    private final String SSID;
    private final String capabilities;
    private final String level;
    /**
     * A value of -1 means there is no signal icon, and the adapter then skips setting one.
     */
    private final int wifiIcon;
    /**
     * The adapter labels the row Secured only when this equals R.drawable.secure.
     */
    private final int lockIcon;

    public WPS_WiFi_Network(String BSSID, String SSID, String capabilities, String level, int wifiIcon, int lockIcon) {
        this.BSSID = BSSID;
        this.SSID = SSID;
        this.capabilities = capabilities;
        this.level = level;
        this.wifiIcon = wifiIcon;
        this.lockIcon = lockIcon;
    }

    public String getBSSID() {
        return BSSID;
    }

    public String getSSID() {
        return SSID;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public String getLevel() {
        return level;
    }

    public int getWifiIcon() {
        return wifiIcon;
    }

    public int getLockIcon() {
        return lockIcon;
    }
}
