// Stand-in for the Google Mobile Ads SDK's AdLoader and its Builder: a load hands a placeholder
// app-install ad and a placeholder content ad to the listeners given for them, or onAdFailedToLoad
// when loads are set to fail.
package com.google.android.gms.ads;

import adstub.AdStubs;
import android.content.Context;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Delivers both ad kinds on one load, where the real loader gives one; an unset listener
     * throws.
     */
    public void loadAd(AdRequest request) {
        AdStubs.load(() -> {
            builder.installListener.onAppInstallAdLoaded(new NativeAppInstallAd());
            builder.contentListener.onContentAdLoaded(new NativeContentAd());
        }, () -> builder.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener l) {
            installListener = l;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener l) {
            contentListener = l;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener l) {
            listener = l;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
