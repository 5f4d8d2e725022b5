// Stand-in for the Google Mobile Ads SDK's NativeAdView: a FrameLayout that keeps the asset views the
// app names; the app fills them itself.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, image;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setImageView(View v) { image = v; }
    public View getImageView() { return image; }

    /** The real SDK registers the views for clicks and impressions; the stand-in has nothing to register. */
    public void setNativeAd(NativeAd ad) {
    }
}
