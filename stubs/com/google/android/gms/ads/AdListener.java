// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks of interstitials, banners and the
// native ad loader; each does nothing unless the app overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
