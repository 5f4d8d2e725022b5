/*
 * Runs the app as a single JUnit test so that it can be driven by hand: main stores the media
 * folder in a system property, runs the test through JUnitCore and exits with 0 or 1. run starts
 * the ad server, builds a Host, indexes the folder, launches from the launcher entry and prints a
 * report before and after 2.5 s of app time. After that, each line of standard input is split into
 * a verb and the rest, handled by command, and followed by another report. A report names the
 * current activity, lists its shown texts and lists the intents that left the app. Native graphics
 * mode is what lets shot render the view tree into real pixels.
 */
package hoststub;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AdConfig;

/**
 * The start: runs the app under Robolectric as Android would, from its launcher entry, with the
 * ad-server and media-store stand-ins, and takes lines from standard input:
 * tap TEXT-OR-ID (or a content description), tap LIST-ID POSITION, drag ID FROM-X TO-X, back, wait MS
 * (the app's clock and real time), shot FILE.png.
 * Usage: java ... hoststub.Start MEDIA-FOLDER (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		// With no argument the folder is the empty path, which is not a directory, so nothing is
		// indexed.
		System.setProperty("start.folder", args.length > 0 ? args[0] : "");
		// Host's exit check throws only when an "amobile." class is on the stack, so this exit
		// goes through.
		System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
	}

	private Host host;

	@Test
	public void run() throws Exception {
		// The URL must be set before the launch below, whose splash fetches from it.
		AdConfig.adServerUrl = AdServerStub.start();
		host = new Host();
		File folder = new File(System.getProperty("start.folder", ""));
		if (folder.isDirectory()) {
			// as the media scanner, every file below the folder; each subfolder is its own album
			try (Stream<Path> files = Files.walk(folder.toPath())) {
				files.filter(Files::isRegularFile).forEach(f -> MediaStoreProvider.index(RuntimeEnvironment.getApplication(), f.toFile()));
			}
		}
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Throws if the app declares no launcher activity.
		ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		host.start(launch.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
		report();
		// 2.5 s is more than the 2 s that the tests wait for the splash to move on.
		host.advance(2500);
		report();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// A limit of 2 keeps spaces inside the argument, so "tap Some Text" looks up "Some
			// Text"; a blank line gives an empty verb and prints the usage line.
			String[] w = line.trim().split("\\s+", 2);
			try {
				command(w[0], w.length > 1 ? w[1] : "");
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			report();
		}
	}

	private void command(String verb, String arg) throws Exception {
		switch (verb) {
		case "tap":
			// The list form needs exactly one token followed by digits, and the first token must
			// name an AdapterView; otherwise the whole argument, digits included, is looked up as
			// a text or id.
			Matcher item = Pattern.compile("(\\S+) (\\d+)").matcher(arg);
			View list = item.matches() ? byId(item.group(1)) : null;
			if (list instanceof AdapterView) {
				tapItem((AdapterView<?>) list, Integer.parseInt(item.group(2)));
			} else {
				tap(find(arg));
			}
			host.settle();
			break;
		case "drag":
			String[] a = arg.split("\\s+");
			drag(find(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]));
			host.settle();
			break;
		case "back":
			host.back();
			break;
		case "wait":
			// real time passes too, so that what background threads load reaches the screen
			for (long t = 0; t < Long.parseLong(arg); t += 100) {
				Thread.sleep(100);
				host.advance(100);
			}
			break;
		case "shot":
			shot(arg);
			break;
		default:
			System.out.println("? tap TEXT-OR-ID | tap LIST-ID POSITION | drag ID FROM-X TO-X | back | wait MS | shot FILE.png");
		}
	}

	/** The view of the current screen with that id name, or null. */
	private View byId(String name) {
		View root = host.current().getWindow().getDecorView();
		// getIdentifier returns 0 for an unknown name, which turns into null here rather than an
		// exception.
		int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
		return id == 0 ? null : root.findViewById(id);
	}

	/**
	 * Looks in a fixed order: an id name, then the exact trimmed text of the first shown non-empty
	 * TextView in tree order, then the content description of any shown view. If nothing matches
	 * it throws, and run prints the error.
	 */
	private View find(String what) {
		if (byId(what) != null) {
			return byId(what);
		}
		View root = host.current().getWindow().getDecorView();
		for (TextView t : shownTexts()) {
			if (t.getText().toString().trim().equals(what)) {
				return t;
			}
		}
		List<View> all = new ArrayList<>();
		Host.collect(root, View.class, all);
		for (View v : all) {
			if (v.isShown() && what.equals(String.valueOf(v.getContentDescription()))) {
				return v;
			}
		}
		throw new IllegalArgumentException("nothing shown as " + what);
	}

	private static void tap(View v) {
		// Walks up from the view, checking each level in turn: a clickable view gets performClick,
		// and a direct child of an AdapterView fires that list's item click at the child's
		// position. If the walk reaches the root with neither found, the original view is clicked.
		for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
			ViewParent parent = child.getParent();
			if (child.isClickable()) {
				child.performClick();
				return;
			}
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(child);
				list.performItemClick(child, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		v.performClick();
	}

	/** Taps the item at that position of a list or grid, through its own item click. */
	private static void tapItem(AdapterView<?> list, int position) {
		// Negative positions are not checked here.
		if (position >= list.getCount()) {
			throw new IllegalArgumentException(list.getCount() + " items");
		}
		// The child index is relative to the first visible position, since an AdapterView holds
		// only the rows it has laid out.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
	}

	private static void drag(View v, float from, float to) {
		long t = SystemClock.uptimeMillis();
		// X values are relative to the view; y is its vertical middle, and the three events are
		// spaced 50 ms apart.
		float y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
	}

	private void shot(String file) throws Exception {
		View root = host.current().getWindow().getDecorView();
		// Bitmap.createBitmap rejects a size of zero, so a root that has not been laid out still
		// gets a 1x1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("shot " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	private List<TextView> shownTexts() {
		List<TextView> all = new ArrayList<>();
		Host.collect(host.current().getWindow().getDecorView(), TextView.class, all);
		List<TextView> shown = new ArrayList<>();
		for (TextView t : all) {
			if (t.isShown() && t.getText().length() > 0) {
				shown.add(t);
			}
		}
		return shown;
	}

	private void report() {
		Activity a = host.current();
		StringBuilder line = new StringBuilder(a == null ? "(none)" : a.getClass().getSimpleName());
		if (a != null) {
			for (TextView t : shownTexts()) {
				// Newlines are flattened so that one screen stays on one report line.
				line.append(" | ").append(t.getText().toString().replace('\n', ' '));
			}
		}
		for (Intent i : host.outside) {
			line.append("\n  started outside the app: ").append(i);
		}
		// Cleared so that each outside intent is reported once.
		host.outside.clear();
		System.out.println(line);
	}
}
