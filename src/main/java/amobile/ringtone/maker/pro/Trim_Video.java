/*
 * Lets the user choose a start and end point in a video and writes that span to a new MP4 file.
 * onCreate reads the source path from the "song" extra and loads it into the VideoView. Once the
 * player is prepared, the slice seek bar is sized to the video, and its listener keeps the chosen
 * bounds in startMs, endMs and the Timeline. Play starts from the left bound, and ProgressHandler
 * polls the position until it reaches the right bound. Save runs CutTask, which calls ffmpeg on a
 * worker thread, then scans the new file, opens VideoPlayer and ends the process.
 */
package amobile.ringtone.maker.pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.common.videomakingmultifile.videomakingcallingclass;

import java.io.File;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import unnamed.CursorUtils;
import unnamed.Timeline;

@SuppressLint("WrongConstant")
public class Trim_Video extends Activity {
    ImageView backButton;
    /**
     * Formatted end time. It is overwritten by initVideoView, by onPrepared with the full
     * duration, and by each seek-bar change with the right bound.
     */
    String durationText;
    VideoSliceSeekBar seekBar;
    ImageView playButton;
    ImageView doneButton;
    TextView rightPointer;
    TextView leftPointer;
    String outputPath;
    Bundle extras;
    VideoView videoView;
    String videoPath;


    String leftTimeCode = "00";
    /**
     * Slice bounds in milliseconds, which CutTask reads. Only SeekListener writes them, so both
     * stay 0 until it first fires.
     */
    int startMs = 0;
    int endMs = 0;
    private Timeline sliceTracker = new Timeline();
    private ProgressHandler progressHandler = new ProgressHandler();
    /**
     * Mirrors the play/pause icon. PlayClickListener flips it from its own value, not from
     * videoView.isPlaying().
     */
    Boolean playing = false;
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_vid_cropper);
        this.seekBar = (VideoSliceSeekBar) findViewById(R.id.seekBar1);
        this.videoView = (VideoView) findViewById(R.id.videoView1);
        this.playButton = (ImageView) findViewById(R.id.btnPlayVideo);
        this.leftPointer = (TextView) findViewById(R.id.left_pointer);
        this.rightPointer = (TextView) findViewById(R.id.right_pointer);
        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(new BackClickListener());
        this.doneButton = (ImageView) findViewById(R.id.create_done);
        this.extras = getIntent().getExtras();
        // Without extras, videoPath stays null, and initVideoView still runs with it.
        if (this.extras != null) {
            this.videoPath = this.extras.getString("song");
            Log.e("", "=== path " + this.videoPath);
            this.sliceTracker.setPath(this.videoPath);
        }
        // Any failure in the MediaStore lookup is ignored, so a missing or unmatched path does not
        // stop the screen from opening.
        try {
            loadVideoThumbnails(getApplicationContext(), videoPath);
        } catch (Exception ignored) {
        }
        initVideoView();
        this.playButton.setOnClickListener(new PlayClickListener());
        this.doneButton.setOnClickListener(new SaveClickListener());
    }

    public void loadVideoThumbnails(Context context, String videoPath) {
        // Matches every indexed video whose _data contains videoPath anywhere, newest _id first.
        // For each row it only logs the mini thumbnail, and the Uri and path it builds are
        // discarded.
        Cursor cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, "_data  like ?", new String[]{"%" + videoPath + "%"}, " _id DESC");
        int count = cursor.getCount();
        if (count > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < count; i++) {
                Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, CursorUtils.getId(cursor));
                cursor.getString(cursor.getColumnIndex("_data"));
                Log.e("", "Bitmap" + MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), cursor.getLong(cursor.getColumnIndexOrThrow("_id")), MediaStore.Video.Thumbnails.MINI_KIND, null));
                cursor.moveToNext();
            }
        }
    }

    @SuppressLint({"NewApi"})

    public static String formatMillis(long millis) throws ParseException {
        // Minutes are not capped at 60. For 125000 ms, minutes = 2 and seconds = 125 - 120 = 5,
        // giving "02:05". For 3725000 ms the result is "62:05".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    private void initVideoView() {
        Log.e("", "== video path " + this.videoPath);
        this.videoView.setVideoPath(this.videoPath);

        try {
            // Starts at 200 ms. CompletionListener returns to the same point after playback ends.
            this.videoView.seekTo(200);
        } catch (Exception ex) {

        }
        this.videoView.setOnErrorListener(new ErrorListener());
        this.videoView.setOnCompletionListener(new CompletionListener());
        this.videoView.setOnPreparedListener(new PreparedListener());
        // The duration may not be known before preparation, and onPrepared recomputes durationText
        // from the prepared MediaPlayer.
        this.durationText = formatTime(this.videoView.getDuration(), true);
    }

    /**
     * Splits milliseconds into h:mm:ss. For 3725000 ms, hours = 1, minutes = 62 and seconds = 5,
     * giving "01:02:05". With zeroPad false the hour and minute fields get no leading zero.
     */
    public static String formatTime(int milliseconds, boolean zeroPad) {
        int hours = milliseconds / 3600000;
        int minutes = milliseconds / 60000;
        // Seconds come from the remainder after whole minutes, so they stay within 0 to 59 for
        // non-negative input.
        int seconds = (milliseconds - minutes * 60 * 1000) / 1000;
        return (((!zeroPad || hours >= 10) ? "" : "0") + hours + ":") + ((!zeroPad || minutes % 60 >= 10) ? "" : "0") + (minutes % 60) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    /**
     * Pausing unblocks the slice and hides the play marker. Starting always seeks to the left
     * bound, shows the marker there and starts the ProgressHandler polling loop that stops
     * playback at the right bound.
     */
    public void togglePlayback() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.seekBar.setSliceBlocked(false);
            this.seekBar.hidePlayProgress();
            return;
        }
        this.videoView.seekTo(this.seekBar.getLeftProgress());
        this.videoView.start();
        this.seekBar.setPlayProgress(this.seekBar.getLeftProgress());
        this.progressHandler.scheduleUpdate();
    }

    class PreparedListener implements MediaPlayer.OnPreparedListener {
        PreparedListener() {
        }

        @Override // android.media.MediaPlayer.OnPreparedListener
        public void onPrepared(MediaPlayer mediaPlayer) {
            // The change listener is attached as soon as the player is ready. The bounds set next
            // give an initial selection of the whole video, from 0 to its duration.
            seekBar.setSeekBarChangeListener(new SeekListener());
            durationText = formatTime(mediaPlayer.getDuration(), true);
            seekBar.setMaxValue(mediaPlayer.getDuration());
            seekBar.setLeftProgress(0);
            seekBar.setRightProgress(mediaPlayer.getDuration());
            seekBar.setProgressMinDiff(0);
        }

        class SeekListener implements VideoSliceSeekBar.SeekBarChangeListener {
            SeekListener() {
            }

            @Override // amobile.ringtone.maker.pro.VideoSliceSeekBar.SeekBarChangeListener
            public void onSeekBarValueChanged(int left, int right) {
                Log.e("", "Left " + left);
                Log.e("", "Right " + right);
                // The preview only follows the drag when thumb 1 is the selected one, and it jumps
                // to the left bound.
                if (seekBar.getSelectedThumb() == 1) {
                    videoView.seekTo(seekBar.getLeftProgress());
                }
                try {
                    leftPointer.setText(formatMillis(left));
                    rightPointer.setText(formatMillis(right));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The bounds are kept in three places: the formatted strings, the Timeline, and
                // startMs/endMs, which CutTask uses.
                leftTimeCode = formatTime(left, true);
                sliceTracker.setStart(left);
                durationText = formatTime(right, true);
                sliceTracker.setEnd(right);
                startMs = left;
                endMs = right;
            }
        }
    }

    class CompletionListener implements MediaPlayer.OnCompletionListener {
        CompletionListener() {
        }

        @Override
        public void onCompletion(MediaPlayer mPlayer) {
            // Resets the position and the icon so the next tap starts cleanly. togglePlayback
            // still seeks to the left bound before playing.
            videoView.pause();
            videoView.seekTo(200);
            playButton.setBackgroundResource(R.drawable.ic_play);
            playing = false;
        }
    }
    class ErrorListener implements MediaPlayer.OnErrorListener {
        ErrorListener() {
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Toast.makeText(getApplicationContext(), "Video Player Not Supproting", Toast.LENGTH_SHORT).show();
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    }

    class PlayClickListener implements View.OnClickListener {
        PlayClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The icon and flag change before togglePlayback runs, and togglePlayback decides from
            // the real player state.
            if (playing) {
                playButton.setBackgroundResource(R.drawable.ic_play);
                playing = false;
            } else {
                playButton.setBackgroundResource(R.drawable.ic_pause);
                playing = true;
            }
            togglePlayback();
        }
    }
    class SaveClickListener implements View.OnClickListener {
        SaveClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Stops playback before the cut so the icon and flag match the paused player.
            if (videoView.isPlaying()) {
                videoView.pause();
                playButton.setBackgroundResource(R.drawable.ic_play);
                playing = false;
            }
            try {
                // Uses the file name without folder or extension (the whole name if it has no ".")
                // and adds the current time so repeated cuts get different names.
                String sourceName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
                int dot = sourceName.lastIndexOf(".");
                String baseName = dot < 0 ? sourceName : sourceName.substring(0, dot);
                // For "/sdcard/Movies/clip.v1.mp4", the name is "clip.v1.mp4", the last dot is at
                // 7 and the base is "clip.v1". That gives ".../Video Cutter/clip.v1_<millis>.mp4".
                // If building the name throws, outputPath keeps its previous value.
                outputPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name) + "/Video Cutter/" + baseName + "_" + System.currentTimeMillis() + ".mp4";
            } catch (Exception e) {
            }
            new CutTask().execute(new Void[0]);
            Log.e("", "===Video btn done ===");
        }
    }

    class BackClickListener implements View.OnClickListener{
        BackClickListener() {
        }
        @Override
        public void onClick(View view) {
            // Leaves without cutting anything.
            finish();
        }
    }

    // Moves the seek bar marker while playing and stops at the right slice bound
    class ProgressHandler extends Handler {
        /**
         * At most one update message is queued at a time. scheduleUpdate only sends when no update
         * is pending.
         */
        private boolean updatePending = false;
        private Runnable updateTask = new UpdateRunnable();

        private ProgressHandler() {
        }

        class UpdateRunnable implements Runnable {
            UpdateRunnable() {
            }

            public void run() {
                // Each delayed run goes back through scheduleUpdate, so it obeys the same
                // one-pending rule.
                ProgressHandler.this.scheduleUpdate();
            }
        }

        private void scheduleUpdate() {
            if (!updatePending) {
                updatePending = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Clearing the flag first lets this pass or a later togglePlayback queue the next
            // update.
            updatePending = false;
            seekBar.setPlayProgress(videoView.getCurrentPosition());
            // Polls every 50 ms while playing. With a right bound of 10000, a position of 10020
            // pauses playback, restores the play icon and hides the marker. If playback was
            // already stopped, it only unblocks the slice and hides the marker.
            if (!videoView.isPlaying() || (videoView.getCurrentPosition() >= seekBar.getRightProgress())) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playing = false;
                    playButton.setBackgroundResource(R.drawable.ic_play);
                }
                seekBar.setSliceBlocked(false);
                seekBar.hidePlayProgress();
            } else {
                postDelayed(updateTask, 50);
            }
        }
    }

    class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
        ScanListener() {
        }

        @Override // android.media.MediaScannerConnection.OnScanCompletedListener
        public void onScanCompleted(String path, Uri uri) {
            // Only logs the scanned path and its content Uri.
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    }

    class CutTask extends AsyncTask<Void, Void, Boolean> {
        CutTask() {
        }

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Trim_Video.this);
            progressDialog.setMessage("Please wait...");
            // The dialog cannot be dismissed, which keeps the user on this screen until
            // onCutFinished closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override // android.os.AsyncTask
        protected Boolean doInBackground(Void... params) {
            // Integer division truncates to whole seconds. With startMs 1500 and endMs 4900, start
            // is "1" and duration is 4 - 1 = 3.
            String start = String.valueOf(startMs / 1000);
            String duration = String.valueOf((endMs / 1000) - (startMs / 1000));
            // "-y" overwrites any file at outputPath. "copy" for both codecs avoids re-encoding.
            // The call blocks this worker thread until it returns; the cut succeeded when it wrote
            // a non-empty file.
            videomakingcallingclass.videomakingfunc("ffmpeg", "-y", "-i", videoPath, "-vcodec", "copy", "-acodec", "copy", "-ss", start, "-t", duration, outputPath);
            return new File(outputPath).length() > 0;
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread after the cut. The media scan and the jump to the player happen
            // only when the cut wrote its file.
            onCutFinished(result);
        }

        protected void onCutFinished(Boolean result) {
            // On failure the dialog closes, a toast shows and the user stays on this screen.
            progressDialog.dismiss();
            if (!result) {
                Toast.makeText(Trim_Video.this, "Cut failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Requests a media scan of the new file. KITKAT and later send the same scan request a
            // second time, while older versions send a MEDIA_MOUNTED broadcast for the file
            // instead.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(outputPath)));
            sendBroadcast(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent2.setData(Uri.fromFile(new File(outputPath)));
                sendBroadcast(intent2);
            } else {
                sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(outputPath))));
            }
            // Also asks MediaScannerConnection to scan the path, and ScanListener logs the result.
            MediaScannerConnection.scanFile(Trim_Video.this, new String[]{outputPath}, null, new ScanListener());
            Intent in = new Intent(Trim_Video.this, VideoPlayer.class);
            Bundle b = new Bundle();
            b.putString("output", outputPath);
            // Hands the new file to VideoPlayer under "output", with "way" set to 1. System.exit
            // then ends the whole process right after the activity is started.
            b.putInt("way", 1);
            in.putExtras(b);
            startActivity(in);
            System.exit(0);
        }
    }
}
