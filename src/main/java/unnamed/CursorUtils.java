/*
 * Reads the current row's _ID column as text; getColumnIndexOrThrow throws if the column is
 * absent.
 */
package unnamed;

import android.database.Cursor;
import android.provider.BaseColumns;

public class CursorUtils {
    public static String getId(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(BaseColumns._ID));
    }
}
