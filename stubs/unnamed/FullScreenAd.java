// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loadAd completes through the listener;
// show() reports it opened, then closed.
package unnamed;

import adstub.AdStubs;
import android.content.Context;

public class FullScreenAd {
    private AdEventListener listener;
    private boolean loaded;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        AdStubs.load(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdLoadRequest.ERROR_CODE_NO_FILL));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdStubs.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
