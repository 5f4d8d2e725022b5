/*
 * Drives the video-cut flow under Robolectric, from the album list through an album's video grid
 * and the trim screen to the player that a cut opens, and also checks the album list's ad row, the
 * slice seek bar's clamping and time formatting. Test videos are made by ffmpeg in external
 * storage and indexed into the media store that each Host sets up, so every test builds a Host
 * before it starts an activity. AdConfig fields are static and shared by all tests in the process,
 * so a test that switches ads off depends on the @After hook to switch them back on.
 */
package amobile.ringtone.maker.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import hoststub.Host;
import hoststub.MediaStoreProvider;
import unnamed.AdConfig;
import unnamed.VideoAlbum;

@RunWith(RobolectricTestRunner.class)
public class VideoCutTest {

    /**
     * Runs after every test so that the next test starts with ads on, whatever the previous one
     * set.
     */
    @After
    public void resetAds() {
        AdConfig.adsEnabled = true;
    }

    /**
     * Writes a 6-second, 64x48 ffmpeg test pattern with every frame a key frame (-g 1) to
     * album/name under external storage, then indexes it so that the media store lists it under
     * that folder as its album. The exit code of ffmpeg is not read, so if the ffmpeg tool is
     * missing the failure only shows up in later assertions.
     */
    private static File video(String album, String name, long modified) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), album + "/" + name);
        f.getParentFile().mkdirs();
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-t", "6",
                "-c:v", "mpeg4", "-g", "1", f.getPath()).inheritIO().start().waitFor();
        f.setLastModified(modified);
        MediaStoreProvider.index(RuntimeEnvironment.getApplication(), f);
        return f;
    }

    /**
     * Builds the row at position afresh (no convertView) and reads one TextView from it, so it
     * works whether or not the list has laid out any children.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void cutsAVideoPickedFromAnAlbumAndOpensThePlayer() throws Exception {
        AdConfig.adsEnabled = false;
        Host host = new Host();
        video("Alpha", "a.mp4", 1_000_000_000_000L);
        File b = video("Beta", "b.mp4", 1_100_000_000_000L);
        // The cut is expected to land in this folder; it is created first so that listFiles
        // returns an array rather than null.
        File out = new File(Environment.getExternalStorageDirectory(), "Video Audio Cutter/Video Cutter");
        out.mkdirs();

        Activity albums = host.start(new Intent(RuntimeEnvironment.getApplication(), GallaryLis_tActivity.class));
        ListView list = albums.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Beta 1", text(list, 0, R.id.album_name) + " " + text(list, 0, R.id.album_count));
        assertEquals("Alpha 1", text(list, 1, R.id.album_name) + " " + text(list, 1, R.id.album_count));

        // Item 0 is Beta, the newer album, so its grid holds b.mp4 only.
        list.performItemClick(null, 0, 0);
        // settle runs the looper until the grid activity that the click started is on top.
        host.settle();
        GridView grid = host.current().findViewById(R.id.GridViewPhoto);
        assertEquals(1, grid.getAdapter().getCount());
        // every cursor that the album list and the album's videos opened is closed
        assertEquals(0, ShadowCloseGuard.getErrors().stream().filter(e -> Arrays.stream(e.getStackTrace())
                .anyMatch(s -> s.getClassName().startsWith(GallaryLis_tActivity.class.getName()))).count());

        grid.performItemClick(null, 0, 0);
        host.settle();
        Trim_Video trim = (Trim_Video) host.current();
        assertEquals(b.getAbsolutePath(), trim.getIntent().getStringExtra("song"));
        // Both values are milliseconds: 1500 and 4900 show as 00:01 and 00:04, so the labels drop
        // the fraction of a second.
        trim.seekBar.setLeftProgress(1500);
        trim.seekBar.setRightProgress(4900);
        assertEquals("00:01 00:04", trim.leftPointer.getText() + " " + trim.rightPointer.getText());

        trim.doneButton.performClick();
        host.settle();
        File[] cut = out.listFiles();
        assertEquals(1, cut.length);
        assertTrue(cut[0].getName().matches("b_\\d+\\.mp4"));
        // The expected length of 3000 ± 300 ms is the span between the shown whole seconds (4 - 1
        // = 3 s); 4900 - 1500 = 3400 ms would fall outside that range.
        assertEquals(3000, MediaStoreProvider.durationMs(cut[0]), 300);
        Activity player = host.current();
        assertTrue(player instanceof VideoPlayer);
        assertEquals(cut[0].getPath(), player.getIntent().getStringExtra("output"));
        // The player gets the cut's path in "output" and 1 in "way"; the default of 0 makes a
        // missing extra fail.
        assertEquals(1, player.getIntent().getIntExtra("way", 0));
    }

    @Test
    public void cutOfANameWithoutADotIsSavedAndAFailedCutIsToldAndStays() throws Exception {
        AdConfig.adsEnabled = false;
        Host host = new Host();
        File clip = video("Alpha", "clip.mp4", 0), noDot = new File(clip.getParentFile(), "clip");
        assertTrue(clip.renameTo(noDot));
        File broken = new File(noDot.getParentFile(), "broken.mp4");
        // Three arbitrary bytes, so that decoding this source must fail.
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        File out = new File(Environment.getExternalStorageDirectory(), "Video Audio Cutter/Video Cutter");
        out.mkdirs();
        // Each source gets a new Trim_Video started directly with the "song" extra, bypassing the
        // album screens; the left thumb stays at its default and the right one goes to 3000 ms.
        for (File source : new File[]{noDot, broken}) {
            Trim_Video trim = (Trim_Video) host.start(new Intent(RuntimeEnvironment.getApplication(), Trim_Video.class)
                    .putExtra("song", source.getPath()));
            trim.seekBar.setRightProgress(3000);
            trim.doneButton.performClick();
            host.settle();
        }
        File[] cut = out.listFiles();
        // Only one file exists, so the failed cut left nothing in the folder.
        assertEquals(1, cut.length);
        assertTrue(cut[0].getName().matches("clip_\\d+\\.mp4"));
        assertTrue(host.current() instanceof Trim_Video);
        assertEquals("Cut failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumListLeavesOutUnnamedAlbumsAndPutsAnAdRowAfterAlbumZero() {
        Host host = new Host();
        String[] names = {"", "A", "B"};
        for (int i = 0; i < names.length; i++) {
            ContentValues v = new ContentValues();
            v.put("_data", "/x/" + i + ".mp4");
            v.put("bucket_display_name", names[i]);
            // datetaken runs 3, 2, 1, so the unnamed row is the newest; it is still missing from
            // the expected list, so unnamed buckets are dropped before the ad row is placed.
            v.put("datetaken", 3 - i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        }

        ListView list = host.start(new Intent(RuntimeEnvironment.getApplication(), GallaryLis_tActivity.class))
                .findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        // videoList is static and filled by the activity; the expected order is A, then an ad
        // entry carrying A's bucket name, then B.
        for (VideoAlbum a : GallaryLis_tActivity.videoList) {
            rows.add(a.getBucketName() + (a.isAdItem() ? " ad" : ""));
        }
        assertEquals(List.of("A", "A ad", "B"), rows);
        // Position 1 renders as a bare TextView reading "Ad" rather than an album row.
        assertEquals("Ad", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }

    @Test
    public void sliceThumbsStayInRangeAndNeverCross() {
        VideoSliceSeekBar bar = new VideoSliceSeekBar(RuntimeEnvironment.getApplication(), null);
        int[] heard = new int[2];
        bar.setSeekBarChangeListener((left, right) -> {
            heard[0] = left;
            heard[1] = right;
        });
        // With a maximum of 1000, a right value of 5000 clamps to 1000 and a left value of -50
        // clamps to 0, and the listener hears (0, 1000).
        bar.setMaxValue(1000);
        bar.setProgressMinDiff(100);
        bar.setRightProgress(5000);
        bar.setLeftProgress(-50);
        assertArrayEquals(new int[]{0, 1000}, heard);

        // Lays the bar out 1000 px wide and 40 tall; the y of 20 used in drag is its vertical
        // middle.
        bar.layout(0, 0, 1000, 40);
        // Dragging the left thumb far past the right end stops it at 1000 - 100 = 900, the minimum
        // distance from the right thumb.
        drag(bar, 0, 2000);
        assertArrayEquals(new int[]{900, 1000}, heard);
        // Dragging the right thumb far to the left cannot bring it below 900 + 100 = 1000, so the
        // values stay (900, 1000) while thumb 2 is the selected one.
        drag(bar, 1000, -2000);
        assertArrayEquals(new int[]{900, 1000}, heard);
        assertEquals(2, bar.getSelectedThumb());
    }

    /**
     * Sends a down and a move with no up, so the drag is checked while it is still in progress.
     */
    private static void drag(VideoSliceSeekBar bar, float from, float to) {
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 20, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 20, 0));
    }

    @Test
    public void formatTimePadsMinutesWithinTheHour() {
        // 3,725,000 ms is 3725 s, or 1 h 2 min 5 s, so the minutes read 02 and not 62.
        assertEquals("01:02:05", Trim_Video.formatTime(3725000, true));
    }
}
