// Stand-in for the Google Mobile Ads SDK's NativeContentAd (obfuscated as atp): the placeholder content
// ad; atp.a is its OnContentAdLoadedListener.
package unnamed;

public class atp extends atk {
    /** advertiser */
    public CharSequence g() {
        return "Ad";
    }

    public interface a {
        void a(atp ad);
    }
}
