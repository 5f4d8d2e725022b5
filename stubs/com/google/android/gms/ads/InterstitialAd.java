// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loadAd completes through the listener;
// show() reports it opened, then closed.
package com.google.android.gms.ads;

import adstub.AdStubs;
import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStubs.load(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once, not when the user does.
     */
    public void show() {
        loaded = false;
        AdStubs.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
