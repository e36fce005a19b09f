/*
 * Keeps one in-memory SQLite table with the video columns and maps query, insert and delete
 * straight onto it, ignoring the URI, while update throws. Tests register it under the media
 * authority and seed it with addVideo, so the app's MediaStore reads and deletes land in this
 * table.
 */
package com.renratix;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The device's media store, a host part the tests set up: one video table in SQLite that answers
 * the app's queries and deletes as the platform's provider does.
 */
public class MediaProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// create(null) opens a memory-backed database, so every provider instance starts empty.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
				+ " _size INTEGER, duration INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query("video", projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// db.insert returns the new row id, or -1 on failure, and that id is appended to the given
		// URI to form the result.
		return ContentUris.withAppendedId(uri, db.insert("video", null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete("video", selection, args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		return "video/*";
	}

	/** Adds a row as the platform does when it scans a video. */
	static void addVideo(android.content.Context context, long id, String path, int durationMs) {
		ContentValues values = new ContentValues();
		values.put("_id", id);
		values.put("_data", path);
		values.put("_display_name", new java.io.File(path).getName());
		// Every row gets the same 1024-byte size, so only id, path and duration vary between rows.
		values.put("_size", 1024);
		values.put("duration", durationMs);
		context.getContentResolver().insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}
}
