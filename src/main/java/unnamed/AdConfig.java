/*
 * Mutable static fields only, so every value is shared across the whole process. The id strings
 * start empty. isAdScreenActive starts as the string NO, and the three booleans start true.
 */
package unnamed;

/**
 * Ad settings shared by every screen: SplashActivity fills the ids from the ad server's answer.
 */
public class AdConfig {
    public static String facebookNativeAdId1 = "";
    public static String facebookNativeAdId2 = "";
    public static String facebookInterstitialAdId1 = "";
    public static String facebookInterstitialAdId2 = "";
    public static String facebookBannerAdId = "";
    public static String googleRewardAdId = "";
    public static String googleNativeAdId1 = "";
    public static String googleNativeAdId2 = "";
    public static String googleInterstitialAdId1 = "";
    public static String googleInterstitialAdId2 = "";
    public static String googleBannerAdId = "";
    public static String startAppId = "";
    public static String isAdScreenActive = "NO";
    public static String appPackageName = "amobile.ringtone.maker.pro";
    public static String adServerUrl = "https://ads.example/prank_adservice/getalladswithadid.php";
    /**
     * Read by GalleryHelper.shouldShowAds together with the network state.
     */
    public static boolean adsEnabled = true;
    public static boolean nativeAdsEnabled = true;
    public static boolean adsAvailable = true;
}
