// Stand-in for the Google Mobile Ads SDK's banner AdView: a loaded banner shows the placeholder ad.
package unnamed;

import adstub.AdStubs;
import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private AdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        AdStubs.load(() -> {
            addView(AdStubs.view(getContext()));
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdLoadRequest.ERROR_CODE_NO_FILL));
    }
}
