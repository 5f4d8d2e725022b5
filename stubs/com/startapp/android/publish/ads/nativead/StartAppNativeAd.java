// Stand-in for the StartApp SDK's StartAppNativeAd: loadAd gives one placeholder ad through
// onReceiveAd, or onFailedToReceiveAd when loads are set to fail.
package com.startapp.android.publish.ads.nativead;

import adstub.AdStubs;
import android.content.Context;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> ads = new ArrayList<NativeAdDetails>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        AdStubs.load(() -> {
            ads.clear();
            ads.add(new NativeAdDetails());
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }
}
