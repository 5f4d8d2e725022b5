// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAdView: keeps the app-install asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    private View icon, price, starRating, store;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View v) { icon = v; }
    public View getIconView() { return icon; }
    public void setPriceView(View v) { price = v; }
    public View getPriceView() { return price; }
    public void setStarRatingView(View v) { starRating = v; }
    public View getStarRatingView() { return starRating; }
    public void setStoreView(View v) { store = v; }
    public View getStoreView() { return store; }
    /** The stand-in's ads have no video, so there is nothing to play in it. */
    public void setMediaView(MediaView v) { }
}
