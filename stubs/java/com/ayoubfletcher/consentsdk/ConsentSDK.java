// Stand-in for ConsentSDK, an ad-consent library that is not served here. It knows no location,
// so no user counts as within the EEA and no consent form is ever shown; its ad requests are
// plain requests to the Google Mobile Ads stand-in.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    private ConsentSDK() {
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public static boolean isUserLocationWithinEea(Context context) {
        return false;
    }

    /** With no form to show, the check ends at once, as for a user outside the EEA. */
    public void checkConsent(ConsentCallback callback) {
        callback.onResult(false);
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        /** The consent form; the app closes it once consent is recorded. */
        public static Dialog dialog;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyUrl) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            dialog = new Dialog(context);
            return new ConsentSDK();
        }
    }
}
