// Stand-in for the Google Mobile Ads SDK's AdSize.
package unnamed;

public enum BannerSize {
    STANDARD
}
