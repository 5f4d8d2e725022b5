// Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated as asv; asv.a is its Builder): a load
// hands a placeholder app-install ad and a placeholder content ad to the listeners given for them, or
// onAdFailedToLoad when loads are set to fail.
package unnamed;

import adstub.AdStubs;
import android.content.Context;

public class asv {
    private final a builder;

    private asv(a builder) {
        this.builder = builder;
    }

    /** loadAd */
    public void a(AdLoadRequest request) {
        AdStubs.load(() -> {
            builder.installListener.a(new ato());
            builder.contentListener.a(new atp());
        }, () -> builder.listener.onAdFailedToLoad(AdLoadRequest.ERROR_CODE_NO_FILL));
    }

    public static class a {
        private ato.a installListener;
        private atp.a contentListener;
        private AdEventListener listener;

        public a(Context context, String adUnitId) {
        }

        /** forAppInstallAd */
        public a a(ato.a l) {
            installListener = l;
            return this;
        }

        /** forContentAd */
        public a a(atp.a l) {
            contentListener = l;
            return this;
        }

        /** withNativeAdOptions */
        public a a(atl options) {
            return this;
        }

        /** withAdListener */
        public a a(AdEventListener l) {
            listener = l;
            return this;
        }

        /** build */
        public asv a() {
            return new asv(this);
        }
    }
}
