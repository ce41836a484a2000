// Stand-in for Google Mobile Ads, an ad service that is not served here: every load answers "no
// fill" through its failure callback on the main thread, and no view shows an ad.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
