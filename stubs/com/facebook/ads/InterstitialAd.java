// Stand-in for the Facebook Audience Network SDK's InterstitialAd: showing reports it displayed, then
// dismissed.
package com.facebook.ads;

import adstub.AdStubs;
import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStubs.load(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError()));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdStubs.post(() -> {
            listener.onInterstitialDisplayed(this);
            // Here dismissal follows display at once; in the SDK it waits until the user closes
            // the ad.
            listener.onInterstitialDismissed(this);
        });
    }
}
