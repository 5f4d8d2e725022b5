// Stand-in for the Google Mobile Ads SDK's NativeAd (obfuscated as atk): the placeholder's headline,
// body, call to action ("Ad") and its solid image; atk.b is NativeAd.Image.
package unnamed;

import adstub.AdStubs;
import android.graphics.drawable.Drawable;
import java.util.Collections;
import java.util.List;

public abstract class atk {
    /** headline */
    public CharSequence b() {
        return "Ad";
    }

    /** images */
    public List<b> c() {
        return Collections.singletonList(new b());
    }

    /** body */
    public CharSequence d() {
        return "Ad";
    }

    /** icon (app install) or logo (content) */
    public b e() {
        return new b();
    }

    /** call to action */
    public CharSequence f() {
        return "Ad";
    }

    public static class b {
        /** getDrawable */
        public Drawable a() {
            return AdStubs.drawable();
        }
    }
}
