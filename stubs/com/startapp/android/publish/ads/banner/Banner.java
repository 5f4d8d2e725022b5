// Stand-in for the StartApp SDK's Banner (a layout view): shows the placeholder ad; hideBanner and
// showBanner hide and show it.
package com.startapp.android.publish.ads.banner;

import adstub.AdStubs;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(AdStubs.view(context));
    }

    public void hideBanner() {
        setVisibility(View.GONE);
    }

    public void showBanner() {
        setVisibility(View.VISIBLE);
    }
}
