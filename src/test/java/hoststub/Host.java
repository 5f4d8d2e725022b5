package hoststub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/**
 * The Android host's part, for the tests and the start under Robolectric: the media store for
 * authority "media", media playback (durations from ffprobe, a VideoView prepared once its file is
 * set), video thumbnails (each indexed video's frame from ffmpeg), the app's System.exit turned into
 * an exception, and an activity manager that follows each activity the app starts or finishes.
 */
public final class Host {

	/**
	 * Controllers of the open activities; the last one is the current screen.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * The path each VideoView was last prepared for, so a view is prepared once per path; weak
	 * keys let views of destroyed activities go.
	 */
	private final Map<VideoView, String> prepared = new WeakHashMap<>();
	/** Intents started that no activity of the app takes (home, store pages). */
	public final List<Intent> outside = new ArrayList<>();

	public Host() {
		// Authority "media" makes MediaStore URIs resolve to MediaStoreProvider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		MediaStoreProvider.videoIndexed = Host::describeVideo;
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			Long ms = MediaStoreProvider.durationMs(new File(pathOf(source)));
			// A file with no known duration reports 0 ms.
			return new ShadowMediaPlayer.MediaInfo(ms == null ? 0 : ms.intValue(), 0);
		});
		// Background work runs as the task is executed; its result is posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Installed once per JVM; a later Host keeps the first manager. checkPermission allows
		// everything else.
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(java.security.Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					// Only an exit with an "amobile." frame on the stack becomes an exception; any
					// other exit, such as Start.main's, goes through.
					for (StackTraceElement e : new Throwable().getStackTrace()) {
						if (e.getClassName().startsWith("amobile.")) {
							throw new SecurityException("System.exit(" + status + ")");
						}
					}
				}
			});
		}
	}

	/**
	 * Hands an indexed video's width, height, duration and its middle frame (decoded by ffmpeg) to the media
	 * framework's retriever, where a thumbnail is read (ThumbnailUtils asks for the middle frame). The frame and
	 * size stay under 1024x786, the full-screen thumbnail: Robolectric's retriever has no scaled frame to give.
	 */
	private static void describeVideo(File file) {
		Long ms = MediaStoreProvider.durationMs(file);
		// Without a duration nothing is added, and the retriever has no frame for that file.
		if (ms == null) {
			return;
		}
		try {
			// Seeks to the middle in seconds: 6000 ms gives -ss 3.0. The scale keeps the aspect
			// ratio within 1023x785.
			Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(ms / 2000.0), "-i",
					file.getAbsolutePath(), "-frames:v", "1", "-vf", "scale='min(iw,1023)':'min(ih,785)':force_original_aspect_ratio=decrease",
					"-f", "image2pipe", "-c:v", "png", "-")
					.redirectInput(new File("/dev/null")).redirectError(ProcessBuilder.Redirect.DISCARD).start();
			// The whole output is read before waitFor, so a full pipe cannot block ffmpeg.
			byte[] png = p.getInputStream().readAllBytes();
			Bitmap frame = p.waitFor() == 0 ? BitmapFactory.decodeByteArray(png, 0, png.length) : null;
			if (frame == null) {
				return;
			}
			DataSource source = DataSource.toDataSource(file.getAbsolutePath());
			ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(frame.getWidth()));
			ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(frame.getHeight()));
			ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
			// Frame times are in microseconds: 6000 ms gives 3000000.
			ShadowMediaMetadataRetriever.addFrame(source, ms * 1000 / 2, frame);
		} catch (java.io.IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads DataSource's private dataSource field by reflection; if Robolectric renames it, this
	 * throws.
	 */
	private static String pathOf(DataSource source) {
		try {
			Field f = DataSource.class.getDeclaredField("dataSource");
			f.setAccessible(true);
			return (String) f.get(source);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts an activity as the launcher or another app would, and follows what it does. */
	public Activity start(Intent intent) {
		open(intent);
		settle();
		return current();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	public void back() {
		current().onBackPressed();
		settle();
	}

	/** Lets the main looper's clock run for ms, in steps, following the app after each. */
	public void advance(long ms) {
		// Steps of 100 ms, rounding up: 250 runs 300 ms.
		for (long t = 0; t < ms; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			settle();
		}
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent) {
		// An intent with no component is only recorded, never opened.
		if (intent.getComponent() == null) {
			outside.add(intent);
			return;
		}
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			if (!stack.isEmpty()) {
				// The current top is paused and stopped before the new activity comes up over it.
				stack.get(stack.size() - 1).pause().stop();
			}
			stack.add(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			// A class not on the classpath counts as outside the app.
			outside.add(intent);
		}
	}

	/** Runs what the main looper holds now and follows started and finished activities. */
	public void settle() {
		// At most 50 rounds, so activities that keep starting each other cannot loop forever.
		for (int round = 0; round < 50; round++) {
			try {
				shadowOf(Looper.getMainLooper()).idle();
			} catch (SecurityException exit) {
				// the app left its process; the activity it started still comes up
			}
			prepareVideoViews();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				open(next);
				// Started activities come first; finished ones are dropped only when no start is
				// pending.
				continue;
			}
			// One finished activity is dropped per round.
			if (!dropFinished()) {
				return;
			}
		}
	}

	private boolean dropFinished() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				// Only the top one is still resumed and needs pausing and stopping; those below
				// were stopped when covered.
				boolean top = i == stack.size() - 1;
				stack.remove(i);
				if (top) {
					c.pause().stop();
				}
				c.destroy();
				if (top && !stack.isEmpty()) {
					// The activity now on top goes through restart, start and resume.
					stack.get(stack.size() - 1).restart().start().resume();
				}
				return true;
			}
		}
		return false;
	}

	private void prepareVideoViews() {
		Activity a = current();
		if (a == null) {
			return;
		}
		List<VideoView> views = new ArrayList<>();
		collect(a.getWindow().getDecorView(), VideoView.class, views);
		for (VideoView v : views) {
			ShadowVideoView shadow = shadowOf(v);
			String path = shadow.getVideoPath();
			// Skipped: no path yet, already prepared for this path, or no listener yet; such a
			// view is tried again on the next settle.
			if (path == null || path.equals(prepared.get(v)) || shadow.getOnPreparedListener() == null) {
				continue;
			}
			prepared.put(v, path);
			try {
				MediaPlayer mp = new MediaPlayer();
				mp.setDataSource(path);
				mp.prepare();
				// The duration comes from the media info provider set in the constructor.
				shadow.setDuration(mp.getDuration());
				shadow.getOnPreparedListener().onPrepared(mp);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Depth first, each view before its children.
	 */
	public static <T extends View> void collect(View v, Class<T> type, List<T> into) {
		if (type.isInstance(v)) {
			into.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), type, into);
			}
		}
	}
}
