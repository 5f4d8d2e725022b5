// Stand-in for the StartApp SDK's Ad: what its AdEventListener receives.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
