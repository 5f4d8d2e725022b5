// Stand-in for the Facebook Audience Network SDK's NativeAd: only its MediaCacheFlag is used.
package com.facebook.ads;

public class NativeAd {
    public enum MediaCacheFlag {
        ALL
    }
}
