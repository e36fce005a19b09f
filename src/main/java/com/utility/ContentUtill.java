/*
 * Reads columns from the current row of a MediaStore cursor: the _ID as text for building content
 * URIs, an int column, and an int column formatted as a time through TimeUtils.
 */
package com.utility;

import android.database.Cursor;
import android.provider.MediaStore;

public class ContentUtill {

    public static String getLong(Cursor cursor)
    {
        return String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
    }

    public static String getTime(Cursor cursor,String key)
    {
        return TimeUtils.toFormattedTime(getInt(cursor,key));
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when key is not in the cursor's
     * projection.
     */
    public static int getInt(Cursor cursor,String key)
    {
        return cursor.getInt(cursor.getColumnIndexOrThrow(key));
    }

    public static final String APPLICATION_ID = "com.netcompss.ffmpeg4android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 252409;
    public static final String VERSION_NAME = "25.24.9";
}
