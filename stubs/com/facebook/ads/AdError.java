// Stand-in for the Facebook Audience Network SDK's AdError: what a failed load hands its listener.
package com.facebook.ads;

public class AdError {
}
