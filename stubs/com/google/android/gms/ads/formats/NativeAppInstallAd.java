// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd: the placeholder app-install ad, with
// its icon and no rating, store or price.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class NativeAppInstallAd extends NativeAd {
    public Image getIcon() {
        return new Image();
    }

    public Double getStarRating() {
        return null;
    }

    public CharSequence getStore() {
        return null;
    }

    public CharSequence getPrice() {
        return null;
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
