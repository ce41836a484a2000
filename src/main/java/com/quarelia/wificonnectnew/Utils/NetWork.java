/*
 * Checks the active connection and, only when connected, records its kind in mobileNetwork. With
 * no connection it returns false and leaves the last recorded value in place.
 */
package com.quarelia.wificonnectnew.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWork {
    /** The active connection's type: "WIFI", or for mobile data its subtype's name. */
    public static String mobileNetwork;

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // For example, a mobile LTE connection records "LTE".
        mobileNetwork = info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getSubtypeName();
        return true;
    }
}
