/*
 * Adapts a list of VideoAlbum rows for an AdapterView. Items flagged as ads get an ad row, and the
 * rest get an album row. Album rows show a thumbnail loaded from the album's file path through the
 * given ImageLoader, plus the album name and video count. The list is kept by reference, so
 * getCount and getView always read its current contents.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import amobile.ringtone.maker.pro.R;

public class VideoAlbumAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<VideoAlbum> albums;
    private final ImageLoader imageLoader;

    public VideoAlbumAdapter(Context context, ArrayList<VideoAlbum> albums, ImageLoader imageLoader) {
        this.context = context;
        this.albums = albums;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There are two view types, 0 for albums and 1 for ads, so the list hands getView a recycled
     * view only from a row of the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return albums.get(position).isAdItem() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoAlbum album = albums.get(position);
        // Ad rows carry no data to bind, so a recycled ad view is returned as it is.
        if (album.isAdItem()) {
            return convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_ad_row, parent, false);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_album_row, parent, false);
        }
        imageLoader.displayImage("file://" + album.getPath(), (ImageView) convertView.findViewById(R.id.album_thumbnail));
        ((TextView) convertView.findViewById(R.id.album_name)).setText(album.getBucketName());
        ((TextView) convertView.findViewById(R.id.album_count)).setText(String.valueOf(album.getVideoCount()));
        return convertView;
    }
}
