// Stand-in for the Facebook Audience Network SDK's banner AdView (obfuscated as h): a() loads; a loaded
// banner shows the placeholder ad.
package com.facebook.ads;

import adstub.AdStubs;
import android.content.Context;
import android.widget.RelativeLayout;

public class h extends RelativeLayout implements b {
    private e listener;

    public h(Context context, String placementId, g size) {
        super(context);
    }

    public void setAdListener(e listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a() {
        AdStubs.load(() -> {
            addView(AdStubs.view(getContext()));
            listener.a(this);
        }, () -> listener.a(this, new AdError()));
    }
}
