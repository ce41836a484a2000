// Stand-in for Google Mobile Ads, an ad service that is not served here: every load answers "no
// fill" through its failure callback on the main thread, and no view shows an ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** Posts the stand-in's one answer, "no fill", to the main thread. */
    public static void postNoFill(NoFillReceiver receiver) {
        new Handler(Looper.getMainLooper()).post(() ->
                receiver.onAdFailedToLoad(new LoadAdError()));
    }

    public interface NoFillReceiver {
        void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
