// Stand-in for the StartApp SDK's StartAppAd (its interstitial). The app calls it without a listener,
// so there is nothing to report: both calls do nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd() {
    }

    public static void onBackPressed(Context context) {
    }
}
