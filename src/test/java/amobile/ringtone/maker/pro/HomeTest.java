/*
 * Robolectric tests of the home screen and the two players. They cover folder creation, tabs and
 * drawer, and the video and audio tabs' listings built from MediaStore. They also cover selection
 * marking, and the play toggle and back behaviour chosen by the way extra. Media files are made
 * with ffmpeg and indexed through MediaStoreProvider, and Host starts activities and settles
 * pending work. setUp resets the static ad config, the audio tab's static adapter and the
 * failing-load count, because these outlive each test.
 */
package amobile.ringtone.maker.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import adstub.AdStubs;
import hoststub.Host;
import hoststub.MediaStoreProvider;
import unnamed.AdConfig;
import unnamed.AudioItem;
import unnamed.AudioListAdapter;
import unnamed.AudioTabFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * This is the app folder under external storage; home creates its Video Cutter and Audio
	 * Cutter subfolders.
	 */
	private final File root = new File(Environment.getExternalStorageDirectory(), "Video Audio Cutter");
	private final File videos = new File(root, "Video Cutter"), audios = new File(root, "Audio Cutter");
	private Host host;

	@Before
	public void setUp() {
		AdConfig.adsEnabled = true;
		AdConfig.isAdScreenActive = "NO";
		AdStubs.failNextLoads = 0;
		AudioTabFragment.adapter = null;
		host = new Host();
	}

	/**
	 * Writes a file from an ffmpeg lavfi source, fixes its modification time, and then indexes it
	 * so the tabs' queries find it.
	 */
	private File media(File dir, String name, String source, long modified) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source, f.getPath())
				.inheritIO().start().waitFor());
		f.setLastModified(modified);
		MediaStoreProvider.index(app, f);
		return f;
	}

	private File audio(File dir, String name) throws Exception {
		// Every audio file gets the same fixed time; only the video listing test gives its files
		// different times.
		return media(dir, name, "sine=duration=2", 1_600_000_000_000L);
	}

	private MainActivity home() {
		return (MainActivity) host.start(new Intent(app, MainActivity.class));
	}

	/**
	 * Searches every TextView in the window for the exact text and fails the test when none
	 * matches.
	 */
	private static View find(Activity a, String text) {
		List<TextView> views = new ArrayList<>();
		Host.collect(a.getWindow().getDecorView(), TextView.class, views);
		for (TextView v : views) {
			if (text.contentEquals(v.getText())) return v;
		}
		throw new AssertionError("no " + text);
	}

	/**
	 * The first ImageButton in the toolbar opens the drawer; the item is then found by its label,
	 * clicked, and its work settled.
	 */
	private void drawer(String item) {
		List<ImageButton> nav = new ArrayList<>();
		Host.collect(host.current().findViewById(R.id.toolbar), ImageButton.class, nav);
		nav.get(0).performClick();
		find(host.current(), item).performClick();
		host.settle();
	}

	@Test
	public void homeMakesFoldersShowsTabsAndDrawerOpensCutters() {
		// The folders must not exist until home is opened.
		assertFalse(videos.exists());
		MainActivity home = home();
		assertTrue(videos.isDirectory() && audios.isDirectory());
		find(home, "Video");
		find(home, "Audio");
		assertEquals(0, home.pager.getCurrentItem());

		drawer("Video Cut");
		assertTrue(host.current() instanceof GallaryLis_tActivity);
		host.back();
		assertEquals(home, host.current());
		assertFalse(home.findViewById(R.id.nav_view).isShown());
		drawer("Audio Cut");
		assertTrue(host.current() instanceof SelectAudio);
	}

	@Test
	public void storedKeyOpensAudioTabOnceAndIsReset() {
		// A stored key of 1 makes home open on the audio tab. Home then writes 0 back, so the next
		// start opens the video tab.
		app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("key", 1).commit();
		assertEquals(1, home().pager.getCurrentItem());
		assertEquals(0, app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("key", -1));
		assertEquals(0, home().pager.getCurrentItem());
	}

	@Test
	public void videoTabListsCutVideosNewestFirstAndTapPlays() throws Exception {
		String source = "testsrc=duration=1:size=64x64:rate=5";
		// fresh is newer, so it is item 0 and old is item 1; a tap opens the player with the
		// file's path in the output extra.
		File old = media(videos, "old.mp4", source, 1_600_000_000_000L);
		File fresh = media(videos, "new.mp4", source, 1_700_000_000_000L);
		List<GridView> grids = new ArrayList<>();
		Host.collect(home().getWindow().getDecorView(), GridView.class, grids);
		GridView grid = grids.get(0);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		host.settle();
		assertEquals(old.getPath(), host.current().getIntent().getStringExtra("output"));
		host.back();
		grid.performItemClick(null, 0, 0);
		host.settle();
		assertEquals(fresh.getPath(), host.current().getIntent().getStringExtra("output"));
	}

	@Test
	public void audioTabListsCutAudioAndTapPlays() throws Exception {
		File track = audio(audios, "ring.mp3");
		home();
		AudioItem item = (AudioItem) AudioTabFragment.adapter.getItem(0);
		assertEquals("ring.mp3", item.getName());
		// A 2-second track is formatted as 00:02, and the size must match formatFileSize applied
		// to the file's byte length.
		assertEquals("00:02", item.getDuration());
		assertEquals(AudioTabFragment.formatFileSize(track.length(), true), item.getSize());
		AudioTabFragment.adapter.getView(0, null, AudioTabFragment.listView).performClick();
		host.settle();
		assertTrue(host.current() instanceof Mp3Player);
		assertEquals(track.getPath(), host.current().getIntent().getStringExtra("audio_path"));
		assertEquals("ring.mp3", ((TextView) host.current().findViewById(R.id.audioName)).getText().toString());
	}

	@Test
	public void audioTabReloadLeavesTheShownListAloneUntilTheNewOneIsBound() throws Exception {
		File track = audio(audios, "ring.mp3");
		home();
		AudioListAdapter shown = AudioTabFragment.adapter;
		player(Mp3Player.class, "audio_path", track, 0);
		// The AsyncTask executor is replaced by a list, so the reload queued when back resumes
		// home waits until the test runs it.
		List<Runnable> background = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		host.back();
		// While the reload is pending, the adapter shown earlier keeps its one item. After the
		// task runs and settles, a new adapter is bound with the same item.
		assertEquals(1, shown.getCount());
		assertFalse(background.isEmpty());
		background.forEach(Runnable::run);
		host.settle();
		assertTrue(AudioTabFragment.adapter != shown);
		assertEquals(1, AudioTabFragment.adapter.getCount());
	}

	@Test
	public void audioTabLeavesOutEmptyTracksAndTracksOutsideItsFolder() throws Exception {
		// Only ring.mp3 qualifies: other.mp3 lies in Music, and empty.mp3 has no audio.
		audio(audios, "ring.mp3");
		audio(new File(Environment.getExternalStorageDirectory(), "Music"), "other.mp3");
		File empty = new File(audios, "empty.mp3");
		empty.createNewFile();
		MediaStoreProvider.index(app, empty);
		home();
		assertEquals(1, AudioTabFragment.adapter.getCount());
		assertEquals("ring.mp3", ((AudioItem) AudioTabFragment.adapter.getItem(0)).getName());
	}

	@Test
	public void storeSelectionMarksTheShownItem() throws Exception {
		audio(audios, "a.mp3");
		File b = audio(audios, "b.mp3");
		home();
		// Only the path, b's, is checked against the listed items.
		MainActivity.storeSelection(null, null, b.getPath(), 0, "b.mp3", "b", "", 2000L);
		for (int i = 0; i < 2; i++) {
			AudioItem item = (AudioItem) AudioTabFragment.adapter.getItem(i);
			assertEquals(item.getSong().equals(b.getPath()), item.isSelected());
			View row = AudioTabFragment.adapter.getView(i, null, AudioTabFragment.listView);
			// A selected row's background is the orange colour, and any other row's background is
			// colour 0.
			assertEquals(item.isSelected() ? app.getResources().getColor(R.color.orange) : 0,
					((ColorDrawable) row.getBackground()).getColor());
		}
	}

	/**
	 * Starts a player on the file passed under key, with way choosing where back leads.
	 */
	private Activity player(Class<?> type, String key, File file, int way) {
		return host.start(new Intent(app, type).putExtra(key, file.getPath()).putExtra("way", way));
	}

	/**
	 * The player must be playing at start, paused after the first tap on btnPlay, and playing
	 * again after the second.
	 */
	private void togglesPlay(Activity player, java.util.function.BooleanSupplier playing) {
		assertTrue(playing.getAsBoolean());
		player.findViewById(R.id.btnPlay).performClick();
		assertFalse(playing.getAsBoolean());
		player.findViewById(R.id.btnPlay).performClick();
		assertTrue(playing.getAsBoolean());
	}

	@Test
	public void mp3PlayerTogglesAndAfterACutBackOpensHomeOnAudioTab() throws Exception {
		Mp3Player player = (Mp3Player) player(Mp3Player.class, "audio_path", audio(audios, "cut.mp3"), 1);
		assertEquals("cut.mp3", ((TextView) player.findViewById(R.id.audioName)).getText().toString());
		// With way 1, back opens home on the audio tab.
		togglesPlay(player, player.player::isPlaying);
		host.back();
		assertEquals(1, ((MainActivity) host.current()).pager.getCurrentItem());
	}

	@Test
	public void videoPlayerTogglesAndBackFinishesOrOpensHomeByWay() throws Exception {
		File video = media(videos, "cut.mp4", "testsrc=duration=1:size=64x64:rate=5", 1_600_000_000_000L);
		VideoPlayer player = (VideoPlayer) player(VideoPlayer.class, "output", video, 0);
		togglesPlay(player, player.videoView::isPlaying);
		// With way 0, back just finishes and leaves no activity; way 1 opens home, here on the
		// video tab at index 0.
		host.back();
		assertNull(host.current());
		player(VideoPlayer.class, "output", video, 1);
		host.back();
		assertEquals(0, ((MainActivity) host.current()).pager.getCurrentItem());
	}
}
