// Stand-in for the Google Mobile Ads SDK's VideoOptions (obfuscated as atd); atd.a is its Builder.
package unnamed;

public class atd {
    public static class a {
        /** build */
        public atd a() {
            return new atd();
        }
    }
}
