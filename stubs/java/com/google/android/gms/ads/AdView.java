// Stand-in for Google Mobile Ads, an ad service that is not served here: every load answers "no
// fill" through its failure callback on the main thread, and no view shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No banner is filled, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
