/*
 * Lists the videos this app has saved and opens one in VideoPlay when tapped. If the "Mirror Video
 * Editor" folder exists, LoadVideo shows a blocking progress dialog. It then scans the folder on a
 * background thread for names starting with "mvideo" and gives the name list to AlbumAdapter on
 * the grid. The selection is handed to VideoPlay through static Global fields; only the
 * is_create_video flag goes as an intent extra. A banner ad loads at start, and a button opens
 * more apps.
 */
package com.renratix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.application.Global;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mitanor.videomirroreffecteditor.R;
import com.pribevik.IntentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyVideoActivity extends Activity{

	private GridView grid_video;
	private Context ctx;
	private List<String> fileNameList;
	/**
	 * getFileListfromSDCard fills this list, and it is handed unchanged to AlbumAdapter.
	 * fileNameList refers to the same list.
	 */
	private List<String> flLst;
	private File file;
	private ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvideoxml);
		adloadView();
		videoBindviewbyAllId();
		// Must run before videoOnClickListener, which may start LoadVideo, because onPreExecute
		// builds the progress dialog from ctx.
		videoInitializeAllView();
		videoOnClickListener();

	}

	
	private void adloadView() {
		AdView ad = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();		
		ad.loadAd(request);


	}


	private void videoBindviewbyAllId() {
		grid_video=findViewById(R.id.VideogridView);
	}

	private void videoInitializeAllView() {
		ctx=MyVideoActivity.this;

	}


	private void videoOnClickListener() {
		
		

		findViewById(R.id.imgGetMore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadGetMore();
			}
		});
		// If the folder is missing, no task runs and the grid never gets an adapter, so the toast
		// is the only feedback.
		File dir = new File(Environment.getExternalStorageDirectory() +"/" + "Mirror Video Editor");

		if (dir.exists() && dir.isDirectory()) {
			new LoadVideo().execute();

		} else {
			Toast.makeText(getApplicationContext(), "No Video Found", Toast.LENGTH_SHORT).show();

		}
	}
	
	private void loadGetMore()
	{
		if (IntentManager.moreApplication(ctx) == -1)
			Toast.makeText(ctx, " unable to find market app", Toast.LENGTH_LONG).show();
	}


	/**
	 * Runs on the background thread and needs file set beforehand. Keeps only names starting with
	 * "mvideo" and mirrors their full paths into Global.savedVideoPaths. That list is cleared first, so
	 * repeated loads don't duplicate entries. Returns an empty list when storage isn't mounted or the
	 * folder can't be listed.
	 */
	private List<String> getFileListfromSDCard() {
		String state = Environment.getExternalStorageState();
		flLst=new ArrayList<String>();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			if (file.isDirectory()) {

				Global.savedVideoPaths.clear();
				File[] files = file.listFiles();
				if (files != null)
				for (File f : files) {
					if (f.getName().startsWith("mvideo")) {
						flLst.add(f.getName());
						Global.savedVideoPaths.add(Environment.getExternalStorageDirectory()+"/Mirror Video Editor/"+f.getName());
					}
				}
			}
		}
		return flLst;
	}





	class AlbumAdapter extends BaseAdapter {
		
		
		List<String> name = new ArrayList<String>();
		Context mContext;
		private LayoutInflater inflater;

		public AlbumAdapter(Activity act, List<String> list) {
			mContext = act;
			// Keeps the caller's list itself rather than a copy, replacing the empty list made at
			// declaration.
			name=list;
			inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		

		@Override
		public int getCount() {
			return name.size();
		}

		@Override
		public Object getItem(int position) {
			return name.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@SuppressLint({ "ViewHolder", "InflateParams", "SdCardPath" }) 
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflates a fresh row on every call instead of reusing convertView.
			View view = inflater.inflate(R.layout.myvideolistfile, null);
			final ViewHolder viewHolder = new ViewHolder();

			viewHolder.ivVideoThumb = view.findViewById(R.id.image_preview);
			viewHolder.tvVideoName = view.findViewById(R.id.file_name);

			view.setTag(viewHolder);
			// Glide loads the saved video file into the thumbnail view by its full path.
			Glide.with(mContext).load("/sdcard/Mirror Video Editor/"+name.get(position)).into(viewHolder.ivVideoThumb);
											

			viewHolder.tvVideoName.setText(name.get(position));

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The selection reaches VideoPlay through Global fields. Global.videofileint
					// holds the position, which matches Global.savedVideoPaths because both lists are filled
					// in the same order.
					Global.totalClick++;

					Intent share_video_activity = new Intent(mContext,VideoPlay.class);	

					String selectedvideo_string =
							Environment.getExternalStorageDirectory()+"/Mirror Video Editor/"
							+ name.get(position);

					Global.stopsongstopfinal = 0;
					Global.output_filepreview_name = selectedvideo_string;
					Global.videofileint=position;
					share_video_activity.putExtra("is_create_video", false);

					// Finishing before starting VideoPlay takes this list off the back stack, so
					// leaving VideoPlay does not return here.
					finish();
					mContext.startActivity(share_video_activity);
					
				}

			});

			return view;
		}

		private class ViewHolder {
			ImageView ivVideoThumb;
			TextView tvVideoName;
		}

	}

	class LoadVideo extends AsyncTask<String, String, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ctx);
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... args) {
			// file must be set before the scan because getFileListfromSDCard reads it.
			// java.io.File drops the trailing slash, so the path is the same as the folder checked
			// earlier.
			file = new File(Environment.getExternalStorageDirectory() +"/" + "Mirror Video Editor" +"/");
			fileNameList = getFileListfromSDCard();		
			// Always returns null, and onPostExecute ignores the value. The scanned names travel
			// through flLst instead.
			return null;
		}

		protected void onPostExecute(Boolean returnedByDoInbg) {
			if (pDialog.isShowing())
				pDialog.dismiss();
			
			// Runs on the main thread after the scan has finished, so the adapter sees the
			// complete list.
			grid_video.setAdapter(new AlbumAdapter(MyVideoActivity.this,flLst));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}


}
