// Stand-in for the Facebook Audience Network SDK's NativeAdView: only its Type (template height) is used.
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_100, HEIGHT_120
    }
}
