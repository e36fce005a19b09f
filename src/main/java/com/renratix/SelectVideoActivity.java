/*
 * Lets the user pick a video from the device's media store. LoadVideo first shows a blocking
 * progress dialog. On a background thread it queries every external video newest first, keeps
 * those with a nonzero formatted duration, and builds a VideoData list along with a list of file
 * paths. Back on the main thread, both lists go to VideoCursorAdapter on the grid.
 */
package com.renratix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import com.adapter.VideoCursorAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mitanor.videomirroreffecteditor.R;
import com.utility.ContentUtill;
import com.widget.VideoData;

import java.util.ArrayList;

public class SelectVideoActivity extends Activity{
	private GridView grid_video;
	private Cursor videoCursor;
	private InterstitialAd interstitial;
	private ProgressDialog pDialog;
	private ArrayList<VideoData> videoList;
	private ArrayList<String> thumbnailPaths;
	private int idd;
	private Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		adloadView();
		videoBindviewbyAllId();
		videoInitializeAllView();
		videoOnClickListener();
	}

	private void adloadView() {
		AdView ad = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);
	}

	private void videoBindviewbyAllId() {
		grid_video=findViewById(R.id.VideogridViewlist);
	}

	private void videoInitializeAllView() {
		ctx=SelectVideoActivity.this;
		// videoList must exist before LoadVideo starts, because doInBackground only appends to it.
		videoList = new ArrayList<VideoData>();
	}

	private void videoOnClickListener() {
		new LoadVideo().execute();
	}

	class LoadVideo extends AsyncTask<String, String, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SelectVideoActivity.this);
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}


		@Override
		protected Boolean doInBackground(String... args) {
			thumbnailPaths = new ArrayList<String>();
			// Sorting by _id descending puts the most recently added rows first; for example, ids
			// 42, 17 and 5 come back in that order. managedQuery ties the cursor to this
			// activity's lifecycle.
			videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					new String[] {
							MediaStore.Video.VideoColumns.DATA,
							MediaStore.Video.VideoColumns._ID,
							MediaStore.Video.VideoColumns.DISPLAY_NAME,
							MediaStore.Video.VideoColumns.SIZE,
							MediaStore.Video.VideoColumns.DURATION,
					}, null, null, "" + " _id DESC");
			if (videoCursor!=null) {
				// A new cursor sits before its first row, so it is moved there before any read.
				// The loop then calls moveToNext exactly getCount times, including on skipped
				// rows.
				videoCursor.moveToFirst();
				 
				for (int i = 0; i < videoCursor.getCount(); i++) {
					// Skip videos whose duration formats to zero
					if (!ContentUtill.getTime(videoCursor,
							MediaStore.MediaColumns.DURATION).equals("00:00")) {
						// Appends the row's _id to the base video URI; for example, id 42 gives a
						// URI ending in /42.
						Uri uri = Uri
								.withAppendedPath(
										MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
										ContentUtill.getLong(videoCursor));
						
						
						// thumbnailPaths receives the file path of each kept row, in the same order as
						// videoList; a failed read is only logged.
						try {
							
							
							thumbnailPaths.add(videoCursor.getString(videoCursor
									.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)));
							
							
						 }catch (Exception e) {
							e.printStackTrace();
						}
						 

						// The VideoData arguments are, in order: display name, content URI, file
						// path, formatted duration, and size as text.
						videoList	.add(new VideoData( videoCursor
								.getString(videoCursor
										.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)),
										uri, videoCursor
										.getString(videoCursor
												.getColumnIndex(MediaStore.MediaColumns.DATA)),
												ContentUtill.getTime(videoCursor,
														MediaStore.MediaColumns.DURATION), videoCursor
														.getString(videoCursor
																.getColumnIndex(MediaStore.MediaColumns.SIZE))));
					}

					videoCursor.moveToNext();

				}
				
				
			}


			return null;
		}
		protected void onPostExecute(Boolean returnedByDoInbg) {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			grid_video.setAdapter(new VideoCursorAdapter(ctx, videoList,	1,thumbnailPaths));
					

		}
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	

	@Override
	public void onBackPressed() {
		finish();
	}



}
