// Stand-in for the Google Mobile Ads SDK's native ads (NativeAd and its Image): the placeholder's
// headline, body, call to action ("Ad") and its solid image.
package com.google.android.gms.ads.formats;

import adstub.AdStubs;
import android.graphics.drawable.Drawable;
import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    public CharSequence getHeadline() {
        return "Ad";
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image());
    }

    public CharSequence getBody() {
        return "Ad";
    }

    public CharSequence getCallToAction() {
        return "Ad";
    }

    public static class Image {
        public Drawable getDrawable() {
            return AdStubs.drawable();
        }
    }
}
