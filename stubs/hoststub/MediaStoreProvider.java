// Stand-in for the device's media provider (authority "media", MediaStore.Audio.Media and MediaStore.Video.Media,
// external or internal volume alike) and its media scanner, which Robolectric lacks. Register it with
// Robolectric.setupContentProvider(MediaStoreProvider.class, "media"). Rows live in an in-memory SQLite database;
// the selection is wrapped in parentheses as the platform's provider does. index(...) files a media file as the
// scanner would, and an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast indexes the file its data uri names; videoIndexed
// is told of each video.
package hoststub;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.function.Consumer;

public class MediaStoreProvider extends ContentProvider {
    /** Told of each video file that index(...) files (the host hands it to the media framework), or null. */
    public static Consumer<File> videoIndexed;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"audio", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                    + " _display_name TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " album TEXT, album_id INTEGER, artist TEXT, is_ringtone INTEGER, is_notification INTEGER,"
                    + " is_alarm INTEGER, is_music INTEGER)");
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        filter.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                index(context, new File(intent.getData().getPath()));
            }
        }, filter, Context.RECEIVER_EXPORTED);
        return true;
    }

    /** Files (or refreshes, by path) one audio or video file: type, size, ffprobe duration in ms, names, folder bucket, dates. */
    public static void index(Context context, File file) {
        String name = file.getName();
        String mime = switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)) {
            case "mp3" -> "audio/mpeg";
            case "m4a" -> "audio/mp4";
            case "aac" -> "audio/aac";
            case "ogg" -> "audio/ogg";
            case "wav" -> "audio/x-wav";
            case "amr" -> "audio/amr";
            case "flac" -> "audio/flac";
            case "mp4" -> "video/mp4";
            case "3gp" -> "video/3gpp";
            case "mkv" -> "video/x-matroska";
            case "webm" -> "video/webm";
            case "avi" -> "video/avi";
            default -> null;
        };
        if (mime == null) return;
        File folder = file.getAbsoluteFile().getParentFile();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", name.substring(0, name.lastIndexOf('.')));
        values.put("_display_name", name);
        values.put("_size", file.length());
        values.put("duration", durationMs(file));
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        values.put("bucket_id", folder.getPath().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", folder.getName());
        values.put("album", folder.getName());
        values.put("album_id", folder.getName().hashCode());
        Uri uri = mime.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // A refresh keeps the MIME type that an app registered the file with.
        if (context.getContentResolver().update(uri, values, "_data = ?", new String[]{file.getAbsolutePath()}) == 0) {
            values.put("mime_type", mime);
            context.getContentResolver().insert(uri, values);
        }
        if (mime.startsWith("video/") && videoIndexed != null) videoIndexed.accept(file);
    }

    public static Long durationMs(File file) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                    file.getAbsolutePath()).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            return p.waitFor() == 0 ? Math.round(Double.parseDouble(out) * 1000) : null;
        } catch (IOException | InterruptedException | NumberFormatException e) {
            return null;
        }
    }

    /** "audio" or "video", from content://media/<volume>/<audio|video>/media. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static String where(String selection) {
        return selection == null ? null : "(" + selection + ")";
    }

    /**
     * The id segment of an item uri is ignored, so .../media/<id> matches every row, unlike the
     * platform provider, which narrows to that id.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    /**
     * Only the row is removed, while the platform provider also deletes the media file.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(selection), selectionArgs);
    }

    /**
     * This gives null for every uri, while the platform provider returns a MIME type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
