package net.telrarix.operations.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

/**
 * File helpers for picked documents.
 */
public class FileUtils {

    /**
     * Local file path for uri: the path itself for a file:// uri; for a content uri, a copy in the
     * app's files folder under the provider's display name. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (name == null || name.trim().isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File copy = Utils.writeintoDumyFile(uri, new File(name).getName(), context);
        return copy != null ? copy.getAbsolutePath() : null;
    }
}
