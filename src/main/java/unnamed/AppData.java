/*
 * Process-wide statics: the asset path of the title font and a shared media list.
 */
package unnamed;

import java.util.ArrayList;

public class AppData {
    public static String fontPath = "fonts/title.ttf";
    public static ArrayList<MediaItem> mediaList = new ArrayList<>();
}
