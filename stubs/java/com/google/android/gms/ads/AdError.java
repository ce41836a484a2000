// Stand-in for Google Mobile Ads, an ad service that is not served here: every load answers "no
// fill" through its failure callback on the main thread, and no view shows an ad.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
