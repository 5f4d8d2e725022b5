// Stand-in for the Facebook Audience Network SDK's NativeAdsManager: loadAds completes through the
// Listener (onAdsLoaded, or onAdError when loads are set to fail).
package com.facebook.ads;

import adstub.AdStubs;
import android.content.Context;

public class NativeAdsManager {
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAd.MediaCacheFlag flag) {
        AdStubs.load(() -> listener.onAdsLoaded(), () -> listener.onAdError(new AdError()));
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
