/*
 * Grid adapter that shows each MediaItem as a square thumbnail, loaded by the image loader from a
 * file URI built on its path. Cells are inflated once and then recycled, each sized to
 * LayoutConfig.thumbnailWidth on both sides, so that width must be set before the grid first lays
 * out.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import amobile.ringtone.maker.pro.R;

public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<MediaItem> items;
    private final ImageLoader imageLoader;

    public PhotoGridAdapter(Context context, ArrayList<MediaItem> items, ImageLoader imageLoader) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_grid_cell, parent, false);
            // Only new cells get these params; recycled cells keep the size they were made with.
            convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutConfig.thumbnailWidth, LayoutConfig.thumbnailWidth));
        }
        // The cell's root view is cast to ImageView, so video_grid_cell must have one at its root;
        // the file scheme lets the loader read a local path.
        imageLoader.displayImage("file://" + items.get(position).getPath(), (ImageView) convertView);
        return convertView;
    }
}
