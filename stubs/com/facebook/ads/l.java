// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener (obfuscated as l).
package com.facebook.ads;

public interface l extends e {
    /** onInterstitialDisplayed */
    void d(b ad);

    /** onInterstitialDismissed */
    void e(b ad);
}
