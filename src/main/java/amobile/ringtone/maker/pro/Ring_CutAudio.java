/*
 * Lets the user pick a start and end point on a slice seek bar over an audio file, play that range
 * back through a VideoView, and cut it out with ffmpeg. onCreate reads the "song" path, loads
 * album art and sets up playback. PreparedListener sizes the seek bar once the duration is known,
 * and SliceListener copies each change into leftMillis, rightMillis and the time labels. Play
 * toggles playback while ProgressHandler polls the position until the right bound is reached. Save
 * builds outputPath and runs CutTask, which on success registers the file as a ringtone, triggers
 * media scans, opens Mp3Player and ends the process.
 */
package amobile.ringtone.maker.pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.common.videomakingmultifile.videomakingcallingclass;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import unnamed.AppData;
import unnamed.CursorUtils;
import unnamed.Timeline;

@SuppressLint("WrongConstant") 
public class Ring_CutAudio extends Activity
{

	Typeface font;
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}

	Bundle bundle;
	String songPath, durationText;
	TextView leftTimeText,rightTimeText,titleText;
	/**
	 * End of the selected slice in milliseconds, written only by SliceListener; until the seek bar
	 * reports a change both bounds stay 0.
	 */
	int rightMillis = 0;
	ProgressDialog progressDialog = null;
	ImageLoader imageLoader;
	ImageView backButton,playButton,doneButton,thumbnailView;
	VideoView videoView;
	VideoSliceSeekBar seekBar;
	/**
	 * Tracks which icon the play button shows; the click handler, the completion listener and
	 * ProgressHandler all reset it together with the icon.
	 */
	Boolean playing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);  
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.audio_cutter);  

		font = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), AppData.fontPath);
		
		initImageLoader();

		thumbnailView = (ImageView) findViewById(R.id.ivScreen);
		seekBar = (VideoSliceSeekBar) findViewById(R.id.seekBar1);
		videoView = (VideoView) findViewById(R.id.videoView1);
		thumbnailView = (ImageView) findViewById(R.id.ivScreen);
		
		playButton = (ImageView) findViewById(R.id.btnPlayVideo);
		
		leftTimeText = (TextView)findViewById(R.id.left_pointer);
		rightTimeText = (TextView)findViewById(R.id.right_pointer);
		titleText=(TextView)findViewById(R.id.toolbar_title);
		titleText.setTypeface(font);
		backButton = (ImageView)findViewById(R.id.btn_back);
		backButton.setOnClickListener(new CutterBackListener());
		doneButton = (ImageView)findViewById(R.id.create_done);
		bundle = getIntent().getExtras();

		// Without extras, songPath stays null and the later path-based calls receive null.
		if (bundle != null)         
		{          
			songPath = bundle.getString("song");
			Log.e("", "=== path " + songPath);
			// Only the path is given here; SliceListener supplies the timeline's start and end
			// later.
			timeline.setPath(songPath);
		}
		// Album art is optional, so any lookup failure is swallowed and the screen still opens.
		try
		{
			loadAlbumArt(getApplicationContext(), songPath);
			
		}
		catch(Exception e)
		{
			
		}
		
		setupVideo();

		playButton.setOnClickListener(new PlayClickListener());
		doneButton.setOnClickListener(new SaveClickListener());

	}

	// Album thumb
	public void loadAlbumArt(Context context, String pathToMusicFile) {
		// Finds the MediaStore row whose DATA column equals the path, then shows that row's album
		// art from the albumart content URI built from ALBUM_ID.
		Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

		String projection[] = { MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.DISPLAY_NAME,
				MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
				MediaStore.Audio.Media.DATE_ADDED,
				MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID };

		// Matches the row of exactly this path; with several matches the newest _ID is used first.
		String selection = MediaStore.Audio.Media.DATA + " = ?";

		String selectionArgs[] = { pathToMusicFile };

		String sortOrder = " " + MediaStore.Audio.Media._ID + " DESC";

		// managedQuery ties the cursor's lifecycle to this activity, so it is not closed here.
		Cursor mCursor = managedQuery(contentUri, projection, selection,
				selectionArgs, sortOrder);

		Log.e("", "count" + mCursor.getCount());
		if (mCursor.moveToFirst()) {

			Uri uri = Uri.withAppendedPath(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, CursorUtils.getId(mCursor));
			String yourRealPath = mCursor.getString(mCursor
					.getColumnIndex(MediaStore.Audio.Media.DATA));
			long albumId = mCursor.getLong(mCursor
					.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

			Log.e("", "Bitmap" + bundle);

			Uri uriSmallImage = ContentUris.withAppendedId(
					Uri.parse("content://media/external/audio/albumart"),
					albumId);

			try {

				Log.e("", "== ** ==1");
				thumbnailView
						.setImageURI(uriSmallImage);
			} catch (Exception e) {

				Log.e("", "== ** ==2");

			}

		}

	}


	// Video
	private void setupVideo() {


		Log.e("", "== video path " + songPath);


		// An audio file is given to the VideoView; its MediaPlayer plays the sound and the
		// thumbnail covers the picture area.
		videoView.setVideoPath(songPath);

		try
		{

			videoView.seekTo(200);
		}
		catch(Exception e)
		{

		}

		videoView.setOnErrorListener(new ErrorListener());

		videoView.setOnCompletionListener(new CompletionListener());

		videoView.setOnPreparedListener(new PreparedListener());

		// The duration may not be known before preparation; onPrepared overwrites durationText
		// with the real value.
		durationText = formatTime(videoView.getDuration(), true);

	}


	/**
	 * Gives minutes and leftover seconds, for example 125000 ms gives 2 minutes and 125 - 120 = 5
	 * seconds, "02:05"; minutes are not capped at 59, so 3725000 ms gives "62:05".
	 */
	@SuppressLint("NewApi")
	public static String formatDuration(long duration) throws ParseException {

		return String.format("%02d:%02d",

				TimeUnit.MILLISECONDS.toMinutes(duration),

				TimeUnit.MILLISECONDS.toSeconds(duration) -

				TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS

						.toMinutes(duration))

		);

	}

	/**
	 * With zeroPad set, 3725000 ms gives "01:02:05"; without it hours and minutes lose the leading
	 * zero, "1:2:05".
	 */
	public static String formatTime(int milliseconds, boolean zeroPad) {
		int seconds = milliseconds / 1000;
		int minutes = seconds / 60;
		int hours = minutes / 60;
		// Hours were taken from the total minutes first, so these reductions leave only the place
		// values.
		seconds %= 60;
		minutes %= 60;
		String hh = (zeroPad && (hours < 10)) ? "0" : "";
		String mm = (zeroPad && (minutes < 10)) ? "0" : "";
		String ss = (seconds < 10) ? "0" : "";
		return hh + hours + ':' + mm + minutes + ':' + ss + seconds;
	}
	
	/**
	 * Decides by the player's real state, not by the playing flag. Starting always seeks to the
	 * left bound first, so each preview begins at the slice start, then starts the polling loop.
	 */
	private void togglePlayback() {
		if (videoView.isPlaying()) {
			videoView.pause();
			seekBar.setSliceBlocked(false);
			seekBar.hidePlayProgress();
		}
		else {
			videoView.seekTo(seekBar.getLeftProgress());
			videoView.start();
			seekBar.setPlayProgress(seekBar.getLeftProgress());
			progressHandler.requestUpdate();
		}
	}

	String leftTimeCode = "00";
	int leftMillis = 0;

	/**
	 * Polls playback on the main thread every 50 ms, moves the seek bar's play marker, and stops
	 * playback at the slice's right bound.
	 */
	class ProgressHandler extends Handler {

		private Runnable updateTask = new UpdateTask();
		private boolean scheduled = false;

		private ProgressHandler() {}

		private void requestUpdate() {
			
			// scheduled stays true from sending the message until it is handled, so calls in that
			// window add no message.
			if (!scheduled) {
				scheduled = true;
				sendEmptyMessage(0);
			}

		}

		public void handleMessage(Message msg) {
			scheduled = false;
			seekBar.setPlayProgress(videoView.getCurrentPosition());
			// Keeps polling only while playing and still before the right bound; otherwise it
			// pauses, resets the icon and flag, and removes the play marker.
			if (videoView.isPlaying() && (videoView.getCurrentPosition() < seekBar.getRightProgress())) {
				postDelayed(updateTask, 50);
			}
			else {
				if (videoView.isPlaying()) {
					videoView.pause();
					playing = false;
					playButton.setBackgroundResource(R.drawable.ic_play);
				}
				seekBar.setSliceBlocked(false);
				seekBar.hidePlayProgress();
			}

		}

		class UpdateTask implements Runnable {

			public void run() {
				requestUpdate();
			}

		}

	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread building the activity, which is
	 * the main thread, so handleMessage can touch views.
	 */
	private ProgressHandler progressHandler = new ProgressHandler();
	
	private Timeline timeline = new Timeline();

	/**
	 * Sets up the shared ImageLoader instance with memory and disk caching and EXIF-aware display.
	 */
	private void initImageLoader() {
		//Configure image Loader
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).build())
				.build());
	}

	/**
	 * Flips the icon and flag first; togglePlayback then acts on whether the player is actually
	 * playing.
	 */
	class PlayClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			if (playing) {
				playButton.setBackgroundResource(R.drawable.ic_play);
				playing = false;
			}
			else
			{
				playButton.setBackgroundResource(R.drawable.ic_pause);
				playing=true;
			}
			
			togglePlayback();
		}

	}

	class SaveClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// Preview playback is stopped before cutting so the icon and flag match the paused
			// player.
			if(videoView.isPlaying())
			{
				videoView.pause();
				playButton.setBackgroundResource(R.drawable.ic_play);
				playing = false;
			}
			
			// If building the name throws, outputPath keeps its earlier value, which is null
			// before the first successful save.
			try
			{
				// The output name is built from the source file name without its extension plus
				// the current time in milliseconds, so repeated cuts of one song get distinct
				// files. A source name without a dot is taken whole and its cut ends in ".mp3".
				String sourceName = songPath.substring(songPath.lastIndexOf("/")+1);
				int dot = sourceName.lastIndexOf(".");
				String baseName = dot < 0 ? sourceName : sourceName.substring(0, dot);
				// For example, ".../Music/Song.m4a" gives "<external storage>/<folder_name>/Audio
				// Cutter/Song_<millis>.m4a".
				outputPath =  Environment.getExternalStorageDirectory() + "/" +  getResources().getString(R.string.folder_name) + "/Audio Cutter/"+baseName+"_" + System.currentTimeMillis() + (dot < 0 ? ".mp3" : sourceName.substring(dot));
			} catch (Exception e) {

			}
			
			new CutTask().execute();
			
			Log.e("", "===Video btn done ===");
			
		}
		
	}


	/**
	 * The slice listener is attached only once the real duration is known, so every reported bound
	 * lies between 0 and the duration. A minimum gap of 0 lets both thumbs meet.
	 */
	class PreparedListener implements OnPreparedListener
	{

		@Override
		public void onPrepared(MediaPlayer mp) {
			seekBar.setSeekBarChangeListener(new SliceListener());

			durationText = formatTime(mp.getDuration(), true);

			seekBar.setMaxValue(mp.getDuration());
			seekBar.setLeftProgress(0);
			seekBar.setRightProgress(mp.getDuration());
			seekBar.setProgressMinDiff(0);

		}

		class SliceListener implements VideoSliceSeekBar.SeekBarChangeListener {

			@Override
			public void onSeekBarValueChanged(int left, int right) {

				Log.e("", "Left "+left);
				Log.e("", "Right "+right);

				
				// When the seek bar reports thumb 1 as selected, the preview position follows the
				// left bound.
				if (seekBar.getSelectedThumb() == 1) {
					
					videoView.seekTo(seekBar.getLeftProgress());
				}
				try
				{
					// Labels use the short minutes:seconds form; the full hours form goes to
					// leftTimeCode and durationText below.
					leftTimeText.setText(formatDuration
							(left));
					
					rightTimeText.setText(formatDuration
							(right));
					
					leftTimeText.setTypeface(font);
					
					rightTimeText.setTypeface(font);
				}
				catch (ParseException e)
				{
					e.printStackTrace();
				}
				leftTimeCode = formatTime(left, true);
				timeline.setStart(left);
				durationText = formatTime(right, true);

				timeline.setEnd(right);
				// These copies are what CutTask reads on its background thread.
				leftMillis = left;
				rightMillis = right;
			}

		}
	}

	// Audio cutter callbacks
	class CutTask extends AsyncTask<Void, Void, Boolean>
	{
		@Override
		protected void onPreExecute()
		{
			progressDialog = new ProgressDialog(Ring_CutAudio.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params)
		{
			return cutAudio(params);
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			onCutFinished(result);
		}

		protected Boolean cutAudio(Void... params)
		{
			// Both bounds are truncated to whole seconds before subtracting; left 12500 and right
			// 47900 give start "12" and length 47 - 12 = "35".
			String startSeconds = String.valueOf(leftMillis/1000);
			String lengthSeconds = String.valueOf((rightMillis/1000)-(leftMillis/1000));
			
			// Stream copy with "-acodec copy" keeps the source codec, and the output name keeps the
			// source's extension; the cut succeeded when ffmpeg wrote a non-empty file.
			videomakingcallingclass.videomakingfunc("ffmpeg", "-y",
					"-i", songPath,
					"-acodec", "copy",
					"-strict", "experimental",
					"-ss", startSeconds,
					"-t", lengthSeconds, outputPath);



			return new File(outputPath).length() > 0;
		}

		protected void onCutFinished(Boolean result)
		{
			// A failed cut is told and leaves the cutter open; nothing is registered or played.
			if (!result) {
				progressDialog.dismiss();
				Toast.makeText(Ring_CutAudio.this, "Cut failed", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// A scan request is sent for the new file before it is registered in MediaStore.
			Intent intent = new Intent( "android.intent.action.MEDIA_SCANNER_SCAN_FILE" );
			intent.setData( Uri.fromFile( new File(outputPath) ) );
			sendBroadcast( intent );
			
			
			// Registering marks the file as a ringtone; the scans that follow let the media
			// scanner pick it up as well.
			registerRingtone(outputPath);
			// Add the created file to the database
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			{
				Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				File file = new File(outputPath);
				Uri contentUri = Uri.fromFile(file);
				mediaScanIntent.setData(contentUri);
				sendBroadcast(mediaScanIntent);
			}
			else
			{
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_MOUNTED,
						Uri.fromFile(new File(
								outputPath))));
			}
			
			// Passing null MIME types lets the scanner infer the type; the completion callback
			// does nothing.
			MediaScannerConnection.scanFile(Ring_CutAudio.this,
					new String[]
					{ outputPath },
					null,
					new MediaScannerConnection.OnScanCompletedListener()
			{
				public void onScanCompleted(String path, Uri uri)
				{
				}
			});
			
			// The dialog is dismissed before leaving because the process ends right after.
			progressDialog.dismiss();
			
			// Mp3Player receives the cut file under "audio_path" and the value 1 under "way".
			Intent intent1 = new Intent(Ring_CutAudio.this, Mp3Player.class);

			Bundle mBundle = new Bundle();
			mBundle.putString("audio_path", outputPath);
			mBundle.putInt("way", 1);

			intent1.putExtras(mBundle);

			startActivity(intent1);
			
			// Ends the whole process immediately after the start request.
			System.exit(0);

		}
		
	}

	/**
	 * Set by SaveClickListener on the UI thread and read by CutTask both in the background and
	 * after it finishes.
	 */
	String outputPath;
	/**
	 * Picks a MIME type from the extension, defaulting to audio/mpeg, and takes the file name
	 * without its extension as the title; "Song_123.m4a" gives title "Song_123" and type
	 * audio/mp4a-latm. Any earlier row with the same DATA is deleted before inserting, so cutting
	 * to the same path leaves one row, flagged as a ringtone only.
	 */
	private void registerRingtone(String filename) {
		String mime = "audio/mpeg";

		if (filename.endsWith(".m4a")) {
			mime = "audio/mp4a-latm";
			Log.e("","Select M4A");

		} else if (filename.endsWith(".mp3")) {
			mime = "audio/mpeg";
			Log.e("","Select MP3");

		} else if (filename.endsWith(".aac")) {
			mime = "audio/aac";
			Log.e("","Select AAC");

		} else if (filename.endsWith(".ogg")) {
			mime = "audio/ogg";
			Log.e("","Select OGG");
		}

		String name = filename.substring(filename.lastIndexOf("/") + 1);
		String title = name.substring(0, name.lastIndexOf("."));

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, filename);
		values.put(MediaStore.MediaColumns.TITLE, title);
		values.put(MediaStore.MediaColumns.SIZE, new File(filename).length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
		values.put(MediaStore.Audio.Media.ARTIST, getResources().getString(R.string.app_name));
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// getContentUriForPath chooses the internal or external audio table from the path.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(filename);
		Ring_CutAudio.this.getContentResolver().delete(
				uri,
				MediaStore.MediaColumns.DATA + "=?", new String[] { filename });
		Uri newUri = Ring_CutAudio.this.getApplicationContext().getContentResolver()
				.insert(uri, values);

		Log.e("","===== ** new uri ====" + uri);
	}
	
	/**
	 * Runs when playback reaches the end of the file, before any right bound stops it.
	 */
	class CompletionListener implements OnCompletionListener
	{

		@Override
		public void onCompletion(MediaPlayer mp)
		{
			videoView.pause();
			playButton.setBackgroundResource(R.drawable.ic_play);
			playing=false;
		}		
	}


	class ErrorListener implements OnErrorListener
	{

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra)
		{
			Toast.makeText(Ring_CutAudio.this.getApplicationContext(),
					"Video Player Not Supproting", Toast.LENGTH_SHORT).show();
			// Returning true marks the error handled, so MediaPlayer does not also call the
			// completion listener.
			return true;
		}		
	}

	class  CutterBackListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{		
			finish();
		}

	}

}
