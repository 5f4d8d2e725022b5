// Stand-in for the Facebook Audience Network SDK's InterstitialAd (obfuscated as j): a() loads, b() is
// loaded, c() shows; showing reports it displayed, then dismissed.
package com.facebook.ads;

import adstub.AdStubs;
import android.content.Context;

public class j implements b {
    private l listener;
    private boolean loaded;

    public j(Context context, String placementId) {
    }

    /** setAdListener */
    public void a(l listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a() {
        AdStubs.load(() -> {
            loaded = true;
            listener.a(this);
        }, () -> listener.a(this, new AdError()));
    }

    /** isAdLoaded */
    public boolean b() {
        return loaded;
    }

    /** show */
    public void c() {
        loaded = false;
        AdStubs.post(() -> {
            listener.d(this);
            listener.e(this);
        });
    }
}
