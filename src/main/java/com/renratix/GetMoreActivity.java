package com.renratix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.mitanor.videomirroreffecteditor.R;
import com.pribevik.IntentManager;

public class GetMoreActivity extends Activity implements View.OnClickListener {
	GridView gvApplist;
	Button btnExit,btnRateus;
	AppListAdapter appListAdapter;
	/**
	 * Entry i must belong to the icon at icons[i]. Both arrays hold 12 entries, so a tap on cell
	 * 11 opens the last package listed here.
	 */
	String links[] = { "com.examplestudio.videoclipmakerwithmusic",
			"com.examplestudio.sketchphotoeditor",
			"com.examplestudio.dmulticubelivewallpaper",
			"com.examplestudio.photoslideshowwithmusic",
			"com.examplestudio.christmascountdownlwp",
			"com.examplestudio.dcubelivewallpaper",
			"com.examplestudio.birthdaycountdown",
			"com.examplestudio.backgroundchanger",
			"com.examplestudio.lipcolorchanger",
			"com.examplestudio.Claptoflashlightonoff",
			"com.examplestudio.phototovideomoviemaker", "com.examplestudio.eyecolourchanger" };
	/**
	 * Its length sets getCount, so the links array must grow together with this one.
	 */
	int icons[] = { R.drawable.video_clip_maker_mitanor,
			R.drawable.sketch_photo_editor_srp,
			R.drawable.d_multi_cube_lwp_srp,
			R.drawable.photo_slideshow_with_music_srp,
			R.drawable.christmas_countdown_srp,
			R.drawable.d_cube_live_wallpaper_srp,
			R.drawable.birthday_countdown_srp,
			R.drawable.background_changer_srp,
			R.drawable.lip_color_changer_srp,
			R.drawable.clap_to_flash_light_onoff_srp,
			R.drawable.photo_to_video_movie_maker_srp,
			R.drawable.eye_color_changer_srp };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getmore);
		
		bindView();
		init();
		addListener();
	}

	private void bindView() {
		gvApplist = findViewById(R.id.gvAppList);
		btnExit   = findViewById(R.id.btn_Exit);
		btnRateus = findViewById(R.id.btn_RateUs);
	}

	private void init() {
		appListAdapter = new AppListAdapter();
		gvApplist.setAdapter(appListAdapter);
	}

	private void addListener() {
		btnExit.setOnClickListener(this);
		btnRateus.setOnClickListener(this);
		findViewById(R.id.ivAdView).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A return of -1 from IntentManager.execIntentBrowser is the only failure case
				// handled, and it shows a toast.
				if (IntentManager.execIntentBrowser(GetMoreActivity.this,
						"market://details?id=com.examplestudio.Claptoflashlightonoff") == -1)
					Toast.makeText(GetMoreActivity.this, " unable to find market app",
							Toast.LENGTH_LONG).show();
			}
		});
		gvApplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// The cell position is also the icon index in getView, so it selects the package
				// matching the tapped icon.
				if (IntentManager.execIntentBrowser(GetMoreActivity.this,
						"market://details?id=" + links[position]) == -1)
					Toast.makeText(GetMoreActivity.this, " unable to find market app",
							Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Exit:
			exitActivity();
			break;

		case R.id.btn_RateUs:
			loadRateUs();
			break;
		}
	}

	private void loadRateUs() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app",
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Starts the launcher and then finishes, so this activity closes while the user lands on the
	 * home screen.
	 */
	public void exitActivity() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startMain);
		finish();
	}

	class AppListAdapter extends BaseAdapter {
		/**
		 * Both animations are loaded once per adapter, and every row that starts them shares the
		 * same two objects.
		 */
		Animation am1  = AnimationUtils.loadAnimation(
				GetMoreActivity.this, R.anim.exit_scale_anim1);
		Animation am2  = AnimationUtils.loadAnimation(
				GetMoreActivity.this, R.anim.exit_scale_anim2);
		
		public AppListAdapter() {
			
		}
		@Override
		public int getCount() {
			return icons.length;
		}

		@Override
		public Object getItem(int position) {
			return icons[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Inflates row_applist only when the grid passes no recycled row. The icon is set on
			// every call because a reused row still shows its old image.
			if (view == null) {
				view = LayoutInflater.from(
						GetMoreActivity.this).inflate(
						R.layout.row_applist, parent, false);
			}
			ImageView imgLogo = view.findViewById(R.id.imgAppIcon);
			imgLogo.setImageResource(icons[position]);
			
			// Even positions use exit_scale_anim2 and odd ones use exit_scale_anim1. For example,
			// cells 0 and 2 get the second animation and cell 1 gets the first, so neighbouring
			// icons animate differently.
			if(position%2 == 0)
			imgLogo.startAnimation(am2);
			else
				imgLogo.startAnimation(am1);
			return view;
		}

	}
}
