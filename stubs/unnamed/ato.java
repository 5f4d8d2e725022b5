// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd (obfuscated as ato): the placeholder
// app-install ad, with no rating, store or price; ato.a is its OnAppInstallAdLoadedListener.
package unnamed;

public class ato extends atk {
    /** star rating */
    public Double g() {
        return null;
    }

    /** store */
    public CharSequence h() {
        return null;
    }

    /** price */
    public CharSequence i() {
        return null;
    }

    /** video controller */
    public atc j() {
        return new atc();
    }

    public interface a {
        void a(ato ad);
    }
}
