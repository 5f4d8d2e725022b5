/*
 * Media entry holding only its file path, fixed at construction.
 */
package unnamed;

public class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
