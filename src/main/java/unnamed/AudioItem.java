/*
 * Row data for an audio list; every field is fixed at construction except the selected flag, which
 * AudioListAdapter.selectItem rewrites. An adItem entry marks a slot that shows an ad row instead
 * of a song.
 */
package unnamed;

import android.net.Uri;

public class AudioItem {
    /**
     * song holds the path that selectItem matches; name, duration and size are shown as text in
     * the row.
     */
    private final String name, song, duration, size;
    private final int type;
    private boolean selected;
    private final Long albumId;
    private final boolean adItem;

    public AudioItem(String name, String song, String duration, String size, int type, boolean selected, Long albumId, boolean adItem) {
        this.name = name;
        this.song = song;
        this.duration = duration;
        this.size = size;
        this.type = type;
        this.selected = selected;
        this.albumId = albumId;
        this.adItem = adItem;
    }

    /**
     * Short form for a plain song row: type 0, not selected, not an ad.
     */
    public AudioItem(String name, String song, String duration, String size, Uri uri, Long albumId) {
        this(name, song, duration, size, 0, false, albumId, false);
    }

    public String getName() {
        return name;
    }

    public String getSong() {
        return song;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public boolean isAdItem() {
        return adItem;
    }
}
