// Stand-in for the Facebook Audience Network SDK's NativeAdScrollView: shows the placeholder ad.
package com.facebook.ads;

import adstub.AdStubs;
import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        addView(AdStubs.view(context));
    }
}
