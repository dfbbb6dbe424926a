/*
 * file URIs return their path at once; any other URI goes through the content resolver, reading
 * the DATA column of the first row only.
 */
package com.weldato.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

// The file path behind a picked content:// (MediaStore DATA column) or file:// URI.
public class RealPathUtil {

    public static String getRealPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        String path = null;
        // A query with no row leaves null; getColumnIndexOrThrow throws IllegalArgumentException
        // when the result has no DATA column.
        if (cursor.moveToFirst()) path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        cursor.close();
        return path;
    }
}
