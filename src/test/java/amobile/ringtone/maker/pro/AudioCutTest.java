/*
 * Robolectric tests of the Audio Cut flow. Audio files made with ffmpeg and indexed in MediaStore
 * are picked from SelectAudio and trimmed in the cutter screen. The result must be a file in the
 * Audio Cutter folder that MediaStore lists once, as a ringtone with the right MIME type. Host
 * drives the activities and settles their work. No ad loads are forced to fail.
 */
package amobile.ringtone.maker.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adstub.AdStubs;
import hoststub.Host;
import hoststub.MediaStoreProvider;
import unnamed.AudioItem;
import unnamed.AudioTabFragment;

@RunWith(RobolectricTestRunner.class)
public class AudioCutTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final File ext = Environment.getExternalStorageDirectory();
	private Host host;

	@Before
	public void setUp() {
		AdStubs.failNextLoads = 0;
		host = new Host();
	}

	/** An indexed audio file of the given length (its format from its extension), modified the given seconds ago. */
	private File audio(String path, int seconds, long ago) throws Exception {
		// The file goes under external storage and is indexed, so SelectAudio's query sees it. The
		// back-dated modification time decides the newest-first order that the first test expects.
		File f = new File(ext, path);
		f.getParentFile().mkdirs();
		// -y overwrites a file left by an earlier run, and a nonzero ffmpeg exit fails the test
		// here rather than later.
		assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=" + seconds,
				"-b:a", "64k", f.getPath()).inheritIO().start().waitFor());
		f.setLastModified(System.currentTimeMillis() - ago * 1000);
		MediaStoreProvider.index(app, f);
		return f;
	}

	/**
	 * Ad placeholder rows are skipped so that only song paths are compared.
	 */
	private static List<String> songs(Adapter adapter) {
		List<String> songs = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			AudioItem item = (AudioItem) adapter.getItem(i);
			if (!item.isAdItem()) songs.add(item.getSong());
		}
		return songs;
	}

	private Cursor rows(String path) {
		return app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "mime_type", "is_ringtone" }, "_data = ?", new String[] { path }, null);
	}

	/** Opens Audio Cut from the home screen's drawer; gives SelectAudio's list. */
	private ListView openAudioCut(Activity main) {
		List<TextView> rows = new ArrayList<>();
		Host.collect(main.findViewById(R.id.nav_view), TextView.class, rows);
		// Drawer rows are matched by label rather than position.
		for (TextView row : rows) if (row.getText().toString().equals("Audio Cut")) row.performClick();
		host.settle();
		assertTrue(host.current() instanceof SelectAudio);
		return (ListView) host.current().findViewById(R.id.listview);
	}

	/**
	 * Picks row of SelectAudio's list (the song), cuts 1500..4700 ms and checks that Mp3Player opens on a 3 s cut
	 * in the Audio Cutter folder with the song's name and extension, registered once as a ringtone of that MIME.
	 */
	private String cut(ListView list, int row, File song, String mime) {
		// The row built for this position is clicked directly, which runs its click handler and
		// opens the cutter for that song.
		list.getAdapter().getView(row, null, list).performClick();
		host.settle();
		Activity cutter = host.current();
		assertEquals(song.getPath(), cutter.getIntent().getStringExtra("song"));
		VideoSliceSeekBar bar = (VideoSliceSeekBar) cutter.findViewById(R.id.seekBar1);
		// This keeps the span from 1500 to 4700 ms, and the output duration is later checked
		// against 3000 ms with 150 ms of slack.
		bar.setLeftProgress(1500);
		bar.setRightProgress(4700);
		cutter.findViewById(R.id.create_done).performClick();
		host.settle();

		Activity player = host.current();
		assertTrue(player instanceof Mp3Player);
		// way 1 is the value that makes the player's back button open home on the audio tab.
		assertEquals(1, player.getIntent().getIntExtra("way", 0));
		String out = player.getIntent().getStringExtra("audio_path");
		String name = song.getName();
		// For example, song.mp3 must produce ext/Video Audio Cutter/Audio
		// Cutter/song_<suffix>.mp3; on failure, the assertion message shows the actual path.
		assertTrue(out, out.startsWith(ext + "/Video Audio Cutter/Audio Cutter/" + name.substring(0, name.lastIndexOf('.')) + "_")
				&& out.endsWith(name.substring(name.lastIndexOf('.'))));
		assertEquals(3000, MediaStoreProvider.durationMs(new File(out)), 150);
		try (Cursor c = rows(out)) {
			// Exactly one row for the output path shows that it was registered once, with
			// is_ringtone set to 1.
			assertEquals(1, c.getCount());
			c.moveToFirst();
			assertEquals(mime, c.getString(0));
			assertEquals(1, c.getInt(1));
		}
		return out;
	}

	@Test
	public void cutsAPickedSongIntoARingtoneShownInTheAudioTab() throws Exception {
		// old was modified an hour ago and song a minute ago, so song lists first. own.mp3 sits in
		// the app's output folder and empty.mp3 has no audio, so neither may appear.
		File old = audio("Music/old.mp3", 3, 3600);
		File song = audio("Music/song.mp3", 6, 60);
		audio("Video Audio Cutter/Audio Cutter/own.mp3", 2, 0);
		File empty = new File(ext, "Music/empty.mp3");
		empty.createNewFile();
		MediaStoreProvider.index(app, empty);

		Activity main = host.start(new Intent(app, MainActivity.class));
		ListView list = openAudioCut(main);
		assertEquals(Arrays.asList(song.getPath(), old.getPath()), songs(list.getAdapter()));

		String out = cut(list, 0, song, "audio/mpeg");

		host.back();
		MainActivity again = (MainActivity) host.current();
		// Back from the player starts a new home screen, opened on the audio tab at index 1,
		// instead of returning to the old one.
		assertTrue(again != main);
		assertEquals(1, again.pager.getCurrentItem());
		assertTrue(songs(AudioTabFragment.listView.getAdapter()).contains(out));
	}

	@Test
	public void cutOfAnM4aKeepsItsExtension() throws Exception {
		File song = audio("Music/tune.m4a", 6, 0);
		// The m4a cut must keep .m4a and be registered as audio/mp4a-latm.
		cut(openAudioCut(host.start(new Intent(app, MainActivity.class))), 0, song, "audio/mp4a-latm");
	}

	@Test
	public void cutOfANameWithoutADotIsAnMp3AndAFailedCutIsToldAndStays() throws Exception {
		// Both files lose their extension after they are made; one holds MP3 data and the other
		// AAC data.
		File tune = new File(ext, "Music/tune"), voice = new File(ext, "Music/voice");
		assertTrue(audio("Music/tune.mp3", 6, 0).renameTo(tune) && audio("Music/voice.m4a", 6, 0).renameTo(voice));
		// Home, which makes this folder, is never opened in this test.
		new File(ext, "Video Audio Cutter/Audio Cutter").mkdirs();
		// the second, the m4a's AAC copied into an .mp3, fails
		for (File song : new File[] { tune, voice }) {
			Activity cutter = host.start(new Intent(app, Ring_CutAudio.class).putExtra("song", song.getPath()));
			((VideoSliceSeekBar) cutter.findViewById(R.id.seekBar1)).setRightProgress(4700);
			cutter.findViewById(R.id.create_done).performClick();
			host.settle();
		}
		// The failed cut leaves its cutter in front and shows the Cut failed toast. Only tune's
		// cut appears as a ringtone, named tune_<digits>.mp3.
		assertTrue(host.current() instanceof Ring_CutAudio);
		assertEquals("Cut failed", ShadowToast.getTextOfLatestToast());
		try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_data" }, "is_ringtone = 1", null, null)) {
			assertEquals(1, c.getCount());
			c.moveToFirst();
			assertTrue(c.getString(0), c.getString(0).matches(".*/Audio Cutter/tune_\\d+\\.mp3"));
		}
	}

	@Test
	public void registerRingtoneTakesTheMimeFromTheExtensionAndKeepsOneRowPerPath() throws Exception {
		Activity cutter = host.start(new Intent(app, Ring_CutAudio.class).putExtra("song", audio("a.mp3", 2, 0).getPath()));
		// registerRingtone is private, so reflection calls it directly on bare paths that are
		// never created on disk.
		Method register = Ring_CutAudio.class.getDeclaredMethod("registerRingtone", String.class);
		register.setAccessible(true);
		// The .wav case expects audio/mpeg.
		String[][] cases = { { "t.mp3", "audio/mpeg" }, { "t.aac", "audio/aac" },
				{ "t.ogg", "audio/ogg" }, { "t.wav", "audio/mpeg" } };
		for (String[] c : cases) {
			String path = new File(ext, c[0]).getPath();
			// Registering the same path twice must still leave only one row.
			register.invoke(cutter, path);
			register.invoke(cutter, path);
			try (Cursor rows = rows(path)) {
				assertEquals(1, rows.getCount());
				rows.moveToFirst();
				assertEquals(c[1], rows.getString(0));
			}
		}
	}
}
