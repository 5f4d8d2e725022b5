/*
 * Mutable holder for one video-album row: a media bucket's id, name, date, thumbnail path, uri and
 * video count, or an ad placeholder when adItem is set. VideoAlbumAdapter reads the name, path,
 * count and ad flag to fill a row.
 */
package unnamed;

public class VideoAlbum {
    private long bucketId;
    private String bucketName, date, path, uri;
    private int videoCount;
    private boolean adItem;

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public boolean isAdItem() {
        return adItem;
    }

    public void setAdItem(boolean adItem) {
        this.adItem = adItem;
    }
}
