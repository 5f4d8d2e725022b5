// Stand-in for the Google Mobile Ads SDK's NativeContentAd: the placeholder content ad.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {
    public Image getLogo() {
        return new Image();
    }

    public CharSequence getAdvertiser() {
        return "Ad";
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
