// Stand-in for the Facebook Audience Network SDK's banner AdView: a loaded banner shows the placeholder ad.
package com.facebook.ads;

import adstub.AdStubs;
import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStubs.load(() -> {
            addView(AdStubs.view(getContext()));
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError()));
    }
}
