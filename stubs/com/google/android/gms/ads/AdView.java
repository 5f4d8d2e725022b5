// Stand-in for the Google Mobile Ads SDK's banner AdView: a loaded banner shows the placeholder ad.
package com.google.android.gms.ads;

import adstub.AdStubs;
import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, this loads with no ad size set.
     */
    public void loadAd(AdRequest request) {
        AdStubs.load(() -> {
            addView(AdStubs.view(getContext()));
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }
}
