/*
 * List adapter that mixes song rows with ad rows, using two view types so that recycled views
 * never cross between the kinds. The newest adapter built is kept in a static field so that
 * selectItem can mark a row from anywhere. A row tap calls openCutter when the context is
 * SelectAudio and openAudioPlayer on MainActivity otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import amobile.ringtone.maker.pro.MainActivity;
import amobile.ringtone.maker.pro.R;
import amobile.ringtone.maker.pro.SelectAudio;

public class AudioListAdapter extends BaseAdapter {
    /**
     * The last adapter constructed; selectItem works on this one only, so an adapter built later
     * takes over the highlighting.
     */
    private static AudioListAdapter shown;
    private final Context context;
    private final ArrayList<AudioItem> items;

    public AudioListAdapter(Context context, ArrayList<AudioItem> items) {
        this.context = context;
        this.items = items;
        shown = this;
    }

    public static void selectItem(String path, int type) {
        for (AudioItem item : shown.items) {
            // Every row matching both path and type becomes selected and every other row is
            // cleared, so a second call moves the highlight.
            item.setSelected(item.getSong().equals(path) && item.getType() == type);
        }
        shown.notifyDataSetChanged();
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
    public int getViewTypeCount() {
        // Type 0 for songs and 1 for ad rows, matching getItemViewType, so each row is recycled
        // only into a row of its own kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isAdItem() ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AudioItem item = items.get(position);
        if (item.isAdItem()) {
            // Ad rows get no data bound; a recycled ad row is returned as it is.
            return convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.list_ad_row, parent, false);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.audio_list_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.audio_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.audio_duration)).setText(item.getDuration());
        ((TextView) convertView.findViewById(R.id.audio_size)).setText(item.getSize());
        if (SelectAudio.imageLoader != null) {
            // The album id is appended to the media store's album-art URI, e.g. album 7 ends the
            // URI in 7.
            SelectAudio.imageLoader.displayImage("content://media/external/audio/albumart/" + item.getAlbumId(),
                    (ImageView) convertView.findViewById(R.id.audio_art));
        }
        // The background is set on every bind, so a recycled row does not keep another row's
        // highlight.
        convertView.setBackgroundColor(item.isSelected() ? context.getResources().getColor(R.color.orange) : Color.TRANSPARENT);
        // The listener is set again on each bind, so it captures the current position and item
        // rather than those of the view's first use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host decides the action: any context other than SelectAudio is cast to
                // MainActivity.
                if (context instanceof SelectAudio) {
                    ((SelectAudio) context).openCutter(position);
                } else {
                    ((MainActivity) context).openAudioPlayer(item.getSong(), item.getName(), 0);
                }
            }
        });
        return convertView;
    }
}
