// Shared part of the plain ad SDK stand-ins (Facebook Audience Network, Google Mobile Ads, StartApp):
// the one switch that makes loads fail, the main-looper delivery and the placeholder ad.
package adstub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class AdStubs {
    /**
     * Set only by a test's own call: that many of the next ad loads, in the order the app starts them,
     * end in their listener's error callback, so each fallback in a chain can be reached.
     */
    public static int failNextLoads;

    /** Completes a load later on the main looper, as the SDKs do: loaded, or failed while failNextLoads counts down. */
    public static void load(Runnable loaded, Runnable failed) {
        post(failNextLoads > 0 ? failed : loaded);
        if (failNextLoads > 0) failNextLoads--;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The placeholder ad's image: one solid colour. */
    public static Bitmap image() {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(255, 152, 0));
        return b;
    }

    public static Drawable drawable() {
        return new BitmapDrawable(null, image());
    }

    /** The placeholder ad as a view: the image above the word "Ad". */
    public static View view(Context context) {
        TextView t = new TextView(context);
        t.setText("Ad");
        t.setCompoundDrawablesWithIntrinsicBounds(null, drawable(), null, null);
        return t;
    }
}
