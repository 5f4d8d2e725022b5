/*
 * Holds one exit-screen tile's icon and name views, looked up once when the holder is made, so
 * binding does not search the tile again.
 */
package unnamed;

import amobile.ringtone.maker.pro.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One tile of the exit screen's app grid (R.layout.adview_listitem).
 */
public class AdItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView nameText;

    public AdItemViewHolder(View itemView) {
        super(itemView);
        iconImage = (ImageView) itemView.findViewById(R.id.ad_icon);
        nameText = (TextView) itemView.findViewById(R.id.ad_name);
    }
}
