// Stand-in for the StartApp SDK's NativeAdDetails: the placeholder ad, titled "Ad", with a solid image.
package com.startapp.android.publish.ads.nativead;

import adstub.AdStubs;
import android.content.Context;
import android.graphics.Bitmap;

public class NativeAdDetails {
    public String getTitle() {
        return "Ad";
    }

    public Bitmap getImageBitmap() {
        return AdStubs.image();
    }

    /** The real SDK reports the impression to its server; the stand-in has none. */
    public void sendImpression(Context context) {
    }
}
