/*
 * Shows the app's cut videos in a grid and opens the video player for a tapped one. Each resume
 * runs LoadVideosTask. The task queries MediaStore off the main thread for videos whose path
 * contains the app folder's Video Cutter part, newest first. Back on the main thread, it stores
 * the result in videos and binds a PhotoGridAdapter over that same list. Tap positions index
 * straight into videos, so the grid order and the list order match.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import amobile.ringtone.maker.pro.MainActivity;
import amobile.ringtone.maker.pro.R;

public class VideoTabFragment extends BaseFragment {
    /**
     * This is set only in onPostExecute, and each reload replaces the whole list instead of
     * updating it.
     */
    ArrayList<MediaItem> videos;
    GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_tab, container, false);
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MainActivity) getActivity()).openVideoPlayer(videos.get(position).getPath());
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up videos cut while another screen was in front.
        new LoadVideosTask().execute();
    }

    class LoadVideosTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {
        @Override
        protected ArrayList<MediaItem> doInBackground(Void... params) {
            String appFolderName = getResources().getString(R.string.folder_name) + "/Video Cutter";
            // LIKE with % on both sides matches the folder anywhere in the stored path, and
            // DATE_ADDED DESC puts the newest video first.
            Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA}, MediaStore.Video.Media.DATA + " like ? ",
                    new String[]{"%" + appFolderName + "%"}, MediaStore.Video.Media.DATE_ADDED + " DESC");
            ArrayList<MediaItem> found = GalleryHelper.readMedia(cursor, MediaType.VIDEO);
            cursor.close();
            return found;
        }

        @Override
        protected void onPostExecute(ArrayList<MediaItem> found) {
            videos = found;
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                // The ImageLoader singleton is set up with the default configuration only when no
                // earlier code has initialised it.
                imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
            }
            gridView.setAdapter(new PhotoGridAdapter(getActivity(), videos, imageLoader));
        }
    }
}
