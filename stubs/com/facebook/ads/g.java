// Stand-in for the Facebook Audience Network SDK's AdSize (obfuscated as g); c is the 50 dp banner.
package com.facebook.ads;

public enum g {
    c
}
