// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (obfuscated as atl); atl.a is its Builder.
package unnamed;

public class atl {
    public static class a {
        /** setVideoOptions */
        public a a(atd videoOptions) {
            return this;
        }

        /** build */
        public atl a() {
            return new atl();
        }
    }
}
