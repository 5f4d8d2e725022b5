// Stand-in for the Facebook Audience Network SDK's AdListener (obfuscated as e).
package com.facebook.ads;

public interface e {
    /** onError */
    void a(b ad, AdError error);

    /** onAdLoaded */
    void a(b ad);

    /** onAdClicked */
    void b(b ad);

    /** onLoggingImpression */
    void c(b ad);
}
