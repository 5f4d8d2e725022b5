/*
 * Static helpers for the media screens, plus a shared list of ad positions. shouldShowAds requires
 * both the global ads flag and an active network that is connected. readMedia walks the cursor
 * from its current position to the end and wraps each DATA path in a MediaItem.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;

import java.util.ArrayList;

public class GalleryHelper {
    public static ArrayList<Integer> adPositions = new ArrayList<>();

    public static boolean shouldShowAds(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return AdConfig.adsEnabled && network != null && network.isConnected();
    }

    public static ArrayList<MediaItem> readMedia(Cursor cursor, MediaType type) {
        ArrayList<MediaItem> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            items.add(new MediaItem(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
        }
        return items;
    }
}
