// Stand-in for the Google Mobile Ads SDK's AdListener: callbacks of interstitials, banners and the
// native ad loader; each does nothing unless the app overrides it.
package unnamed;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
