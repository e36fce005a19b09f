/*
 * Plays one video file at a time from a list of saved paths, keeping a seek bar and two time
 * labels in step with playback, and lets the user skip 5 seconds, step to neighbouring clips,
 * share the clip or delete it. onCreate binds the views and sets the first path from Global. The
 * prepared listener then starts a once-per-second Runnable, which updates the seek bar and, when
 * playback is not running, either starts it or parks it at a saved or start position.
 * Global.stopsongstopfinal is shared state read by that Runnable and set by the click handlers.
 * Next and previous swap in a new prepared listener before loading the new path.
 */
package com.renratix;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.application.Global;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mitanor.videomirroreffecteditor.R;
import com.widget.VideoPlayerState;

import java.io.File;

/**
 * Plays a saved video with a seek bar, 5-second skip buttons and previous/next stepping through
 * Global.savedVideoPaths, and lets the current clip be shared or deleted.
 * Global.stopsongstopfinal == 1 means playback was paused, stopped or finished and must not
 * restart by itself.
 */
public class VideoPlay extends Activity implements View.OnClickListener
{
	/**
	 * Path of the clip currently loaded; share and delete read it, so next and previous replace
	 * it.
	 */
	private String mFilename;
	private VideoView videoView;
	private SeekBar seekbarvideo;
	private TextView textViewLeft, textViewRight;
	private ImageButton btnpuaseplay;
	private ImageButton btnprevise,btnnext,btnforword,btnbackword;
	private Context ctx;
	/**
	 * currentpostion is the index of the loaded clip in Global.savedVideoPaths; next_prev holds
	 * the index being moved to before currentpostion is updated.
	 */
	private int currentpostion, next_prev;
	/**
	 * Skip amounts in milliseconds, both set to 5000 in videoInitializeAllView.
	 */
	private int seekForwardTime, seekBackwardTime;
	private Runnable onEverySecond;
	private VideoPlayerState videoPlayerState;
	public static final int DEFAULT_HTTP_CONNECT_TIMEOUT = 5 * 1000; // milliseconds
	/**
	 * Last playback position in milliseconds, recorded by the timer or the skip buttons; the timer
	 * falls back to it once playback has stopped.
	 */
	private int currentSeekValue=0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_share_video_view);

		adloadView();
		// Views must be bound before videoInitializeAllView sets the icon and the path, and before
		// any listener is attached.
		videoBindviewbyAllId();
		videoInitializeAllView();
		videoOnClickListener();

	}

	/**
	 * Requests a banner ad into the layout's ad view; nothing here handles the outcome of the
	 * load.
	 */
	private void adloadView(){
		AdView ad = findViewById(R.id.adView);
		AdRequest adReq = new AdRequest.Builder().build();
		ad.loadAd(adReq);
	}

	private void videoBindviewbyAllId()
	{
		seekbarvideo = findViewById(R.id.sbVideo);
		textViewLeft = findViewById(R.id.left_pointer);
		textViewRight = findViewById(R.id.right_pointer);
		videoView = findViewById(R.id.videoView1);
		btnpuaseplay = findViewById(R.id.puaseplay);
		btnbackword = findViewById(R.id.btnbackword);
		btnforword = findViewById(R.id.btnforword);
		btnnext = findViewById(R.id.btnnext);
		btnprevise = findViewById(R.id.btnpreviose);

	}

	private void videoInitializeAllView()
	{
		this.ctx = this;


		// The starting index and path are read from Global; currentpostion is then used to index
		// Global.savedVideoPaths for next and previous.
		currentpostion = Global.videofileint;
		mFilename = Global.output_filepreview_name;


		// VideoPlayerState holds the path handed to the VideoView; next and previous update it
		// before calling setVideoPath again.
		this.videoPlayerState = new VideoPlayerState();
		videoPlayerState.setFilename(mFilename);

		btnpuaseplay.setBackgroundResource(R.drawable.pause);

		seekBackwardTime = 5 * 1000;
		seekForwardTime = 5 * 1000;

		// Loading the path starts preparation; the prepared listener attached in
		// videoOnClickListener then posts the timer.
		videoView.setVideoPath(videoPlayerState.getFilename());

		// Updates the seek bar and time label once per second and handles the end of playback
		this.onEverySecond = new Runnable()
		{
			// Reposts itself every 1000 ms only while playing, so once playback stops the chain
			// ends after one of the branches below runs.
			public void run()
			{
			
				if (VideoPlay.this.seekbarvideo != null)
				{
					
					VideoPlay.this.seekbarvideo.setProgress(videoView.getCurrentPosition());
					textViewLeft.setText(VideoPlay.getTimeForTrackFormat(videoView.getCurrentPosition(), true));
					currentSeekValue =videoView.getCurrentPosition();

				}
				if (videoView.isPlaying())
				{
					VideoPlay.this.seekbarvideo.postDelayed(onEverySecond, 1000);
				}else if (Global.stopsongstopfinal != 1)
				{
					// Not playing and the flag is not 1: this is how playback first starts, since
					// onPrepared does not start the video. Setting the flag to 1 keeps a later
					// stop from being restarted here.
					videoView.seekTo(0);
					videoView.start();
					VideoPlay.this.seekbarvideo.postDelayed(onEverySecond, 1000);
					Global.stopsongstopfinal = 1;
				}else if (Global.stopsongstopfinal == 1)
				{
					  // Positions are compared as mm:ss strings, so anything within the final
					  // displayed second counts as the end. For example, 14600 ms and a 14900 ms
					  // duration both format as "00:14", so the clip rewinds to 0 and the play
					  // icon is shown.
					  if(getTimeForTrackFormat(currentSeekValue, true).equals(getTimeForTrackFormat(videoView.getDuration(), true))){
						   Global.stopsongstopfinal=1;
						   videoView.seekTo(0);
						   seekbarvideo.setProgress(0);
						   textViewLeft.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
						   btnpuaseplay.setBackgroundResource(R.drawable.play);
						   Global.stopsongstopfinal=1; 
					  }else  if(!getTimeForTrackFormat(currentSeekValue, true).equals(getTimeForTrackFormat(videoView.getDuration(), true))){
							   // Otherwise the video stopped mid-clip, so the view is held at the
							   // last recorded position with the play icon.
							   videoView.seekTo(currentSeekValue);
							   seekbarvideo.setProgress(currentSeekValue);
							   textViewLeft.setText(getTimeForTrackFormat(currentSeekValue, true));
							   btnpuaseplay.setBackgroundResource(R.drawable.play);
							   Global.stopsongstopfinal=1; 
					   }
				}
			}

		};
	}

	private void videoOnClickListener()
	{
		
		// All share, delete and transport buttons route to this activity's onClick, which switches
		// on the view id.
		findViewById(R.id.ivShare).setOnClickListener(this);
		findViewById(R.id.ivDelete).setOnClickListener(this);
		findViewById(R.id.ivFacebook).setOnClickListener(this);
		findViewById(R.id.ivWhatapp).setOnClickListener(this);
		findViewById(R.id.ivInsta).setOnClickListener(this);
		findViewById(R.id.ivMoreShare).setOnClickListener(this);

		seekbarvideo.setOnSeekBarChangeListener(null);

		btnpuaseplay.setOnClickListener(this);

		btnbackword.setOnClickListener(this);
		btnforword.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btnprevise.setOnClickListener(this);

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			public void onPrepared(MediaPlayer mp)
			{
				// Keeps the video paused on first prepare; the timer posted below starts it a
				// second later unless Global.stopsongstopfinal is already 1.
				if (videoView.isPlaying())
				{
					videoView.pause();
				}
				seekbarvideo.setProgress(videoView.getCurrentPosition());
				// The seek bar range is in milliseconds, matching seekTo and getCurrentPosition,
				// so progress values pass through unchanged.
				seekbarvideo.setMax(videoView.getDuration());
				textViewRight.setText(getTimeForTrackFormat(videoView.getDuration(), true));
				seekbarvideo.postDelayed(onEverySecond, 1000);
			}
		});
		
		 seekbarvideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			   @Override
			   public void onStopTrackingTouch(SeekBar seekBar) {
			   }

			   @Override
			   public void onStartTrackingTouch(SeekBar seekBar) {
			   }

			   @Override
			   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			   // Only user drags seek; setProgress calls from the timer and the skip buttons also
			   // fire this callback, with fromUser false, and are ignored.
			   if(fromUser)
			    videoView.seekTo(progress);
			   }
			  });
		 

		
	}

	public void deleteVideoFile(String filePath)
	{
		// Deletes only when the file exists; otherwise nothing happens and the screen stays open.
		File dirfile = new File(filePath);
		if (dirfile.exists())
		{
			dirfile.delete();
			// Also removes the media store row whose DATA column equals the path, so media
			// listings drop the clip; this screen then finishes and the list screen opens.
			getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[] { filePath });
			Toast.makeText(ctx, "Video Deleted Successfully.", Toast.LENGTH_SHORT).show();
			Intent it=new Intent(ctx,MyVideoActivity.class);
			finish();
			startActivity(it);
		}
	}

	/**
	 * Splits milliseconds into whole minutes and remaining whole seconds, truncating. For example,
	 * 75000 gives "01:15" with padding on, and 605000 gives "10:05". For non-negative input,
	 * seconds always have two digits; minutes are padded only when the flag is set and the value
	 * is below 10.
	 */
	public static String getTimeForTrackFormat(int timeInMills, boolean display2DigitsInMinsSection)
	{
		int minutes = timeInMills / (1000 * 60);
		int seconds = (timeInMills - minutes * 60 * 1000) / 1000;

		String result = "";
		if (display2DigitsInMinsSection && minutes < 10)
		{
			result += "0";
		}
		result += minutes + ":";
		if (seconds < 10)
		{
			result += "0" + seconds;
		} else
		{
			result += seconds;
		}
		return result;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Both values of the is_create_video extra, which defaults to true, open MyVideoActivity
		// and finish this screen.
		if (getIntent().getBooleanExtra("is_create_video", true))
		{
			Intent it=new Intent(ctx,MyVideoActivity.class);
			startActivity(it);
			finish();
		} else
		{
			
			Intent it=new Intent(ctx,MyVideoActivity.class);
			startActivity(it);
			finish();
		}
		
		

	}

	/**
	 * Sends the current clip to one app by package name, through a chooser limited to that
	 * package; if the package is not installed, only a toast is shown.
	 */
	public void shareVideoWithApp(final String packagename, final String appname)
	{
		// Share the video through the given app if it is installed
		Intent it = new Intent(Intent.ACTION_SEND);
		String shareSub = "Video Mirror Effect Editor";
		it.putExtra(Intent.EXTRA_SUBJECT, shareSub);
		it.setType("video/*");

		// Add data to the intent, the receiving app will decide
		// what to do with it.

		Uri videoUri = null;
		// On API 19 and lower a file Uri is used. Newer versions get a content Uri from a
		// FileProvider whose authority is the app package name plus ".provider", which must be
		// declared in the manifest or getUriForFile throws.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
		{
			videoUri = Uri.fromFile(new File(mFilename));
		} else
		{
			videoUri = FileProvider.getUriForFile(VideoPlay.this,getApplicationContext().getPackageName() + ".provider", new File(mFilename));
		}
		it.putExtra(Intent.EXTRA_STREAM, videoUri);
		if (isAppInstalled(packagename, VideoPlay.this))
		{
			it.setPackage(packagename);
			startActivity(Intent.createChooser(it, "Share Video"));
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Please Install " + appname, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Treats a package as installed when getPackageInfo succeeds; NameNotFoundException means it
	 * is absent.
	 */
	private boolean isAppInstalled(String packagename, Context ctx)
	{
		PackageManager pm = ctx.getPackageManager();
		boolean app_installed;
		try
		{
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e)
		{
			app_installed = false;
		}
		return app_installed;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ivDelete:
			// Global.totalClick is incremented by most buttons here; the three single-app share
			// buttons do not increment it.
			Global.totalClick++;

			// Pausing first and setting the flag to 1 keeps the timer from restarting the video
			// while the dialog is open.
			if (videoView.isPlaying())
			{
				videoView.pause();
				btnpuaseplay.setBackgroundResource(R.drawable.play);
				Global.stopsongstopfinal = 1;

			}
			// The dialog cannot be dismissed by back or an outside touch; only Yes or No closes
			// it.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VideoPlay.this, R.style.AppDialogMain);
			alertDialogBuilder.setTitle("Delete Video");
			alertDialogBuilder.setMessage("Are you sure , you want to delete?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					deleteVideoFile(mFilename);
					dialog.cancel();

				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					dialog.cancel();
				}
			});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
			break;

		case R.id.btnpreviose:// Previous click
			Global.totalClick++;

			// Index 0 is the first clip, so previous is refused there with a toast.
			if (currentpostion > 0)
			{
				btnpuaseplay.setBackgroundResource(R.drawable.pause);
				next_prev = currentpostion - 1;
				mFilename = Global.savedVideoPaths.get(next_prev);
				videoPlayerState.setFilename(mFilename);
				// A fresh prepared listener is set before loading so the new clip starts once
				// prepared: right after setVideoPath it is not playing, so the else branch calls
				// start. The listener also resets the seek bar range to the new duration.
				videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
				{
					public void onPrepared(MediaPlayer mp)
					{
						if (videoView.isPlaying())
						{
							videoView.pause();
						} else
						{
							videoView.start();
						}
						seekbarvideo.setMax(videoView.getDuration());
						textViewRight.setText(getTimeForTrackFormat(videoView.getDuration(), true));
						seekbarvideo.postDelayed(onEverySecond, 1000);

					}
				});
				videoView.setVideoPath(videoPlayerState.getFilename());
				// currentpostion changes only after the new path is loaded, ending equal to
				// next_prev.
				currentpostion -= 1;
			} else
			{
				Toast.makeText(this, "No More Found", Toast.LENGTH_SHORT).show();

			}
			break;
		case R.id.btnbackword: // Backward click
			Global.totalClick++;

			// For example, at 3000 ms, 3000 - 5000 is below 0, so the else branch seeks to 0
			// instead.
			int currentPositionBackward = videoView.getCurrentPosition();
			// check if seeking backward stays at or after the start
			if ((currentPositionBackward - this.seekBackwardTime) >= 0)
			{
				// seek backward
				currentSeekValue = (currentPositionBackward - this.seekBackwardTime);
				videoView.seekTo(currentPositionBackward - this.seekBackwardTime);
				seekbarvideo.setProgress(currentSeekValue);
			} else
			{
				// backward to starting position
				currentSeekValue = 0;
				videoView.seekTo(0);
				seekbarvideo.setProgress(currentSeekValue);

			}
			break;

		case R.id.puaseplay: // puase play click

			Global.totalClick++;

			// Pausing sets the flag to 1 and posts the timer, whose stopped branch then holds the
			// position and keeps the play icon. Resuming leaves the flag as it is and restarts the
			// timer chain.
			if (videoView.isPlaying())
			{
				if (videoView != null)
				{
					Global.stopsongstopfinal = 1;
					this.videoView.pause();
					seekbarvideo.postDelayed(this.onEverySecond, 1000);
					btnpuaseplay.setBackgroundResource(R.drawable.play);
				}
			} else
			{
				if (this.videoView != null)
				{
					this.videoView.start();
					this.seekbarvideo.postDelayed(this.onEverySecond, 1000);
					btnpuaseplay.setBackgroundResource(R.drawable.pause);
				}
			}
			break;

		case R.id.btnforword: // forward click
			Global.totalClick++;

			int currentPositionForward = videoView.getCurrentPosition();
			// Example with a 15000 ms clip: at 12000 ms the target 17000 is past the end, so the
			// video seeks to 15000. The seek bar clamps the larger progress value to its maximum.
			if (currentPositionForward + seekForwardTime <= videoView.getDuration())
			{
				// Forward song

				currentSeekValue =currentPositionForward + seekForwardTime;
				videoView.seekTo(currentPositionForward + seekForwardTime);
				seekbarvideo.setProgress(currentSeekValue);
			} else
			{
				// forward to end position

				currentSeekValue=currentPositionForward + seekForwardTime;
				videoView.seekTo(videoView.getDuration());
				seekbarvideo.setProgress(currentSeekValue);
			}
			break;

		case R.id.btnnext: // NExt click
			Global.totalClick++;
			// The last valid index is size - 1; for example, with 3 saved paths, next is refused
			// at index 2.
			if (currentpostion < Global.savedVideoPaths.size() - 1)
			{
				btnpuaseplay.setBackgroundResource(R.drawable.pause);
				next_prev = currentpostion + 1;
				mFilename = Global.savedVideoPaths.get(next_prev);
				videoPlayerState.setFilename(mFilename);
				// Uses the same prepared-listener swap as previous, so the next clip starts
				// playing once loaded.
				videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
				{
					public void onPrepared(MediaPlayer mp)
					{
						if (videoView.isPlaying())
						{
							videoView.pause();
						} else
						{
							videoView.start();
						}
						seekbarvideo.setMax(videoView.getDuration());
						textViewRight.setText(getTimeForTrackFormat(videoView.getDuration(), true));
						seekbarvideo.postDelayed(onEverySecond, 1000);

					}
				});
				videoView.setVideoPath(videoPlayerState.getFilename());
				currentpostion += 1;
			} else
			{
				Toast.makeText(this, "No More Found", Toast.LENGTH_SHORT).show();

			}
			break;

		case R.id.ivFacebook:
			// Each single-app share passes a package name and the label used in the not-installed
			// toast.
			shareVideoWithApp("com.facebook.katana", "Facebook");
			break;

		case R.id.ivWhatapp:
			shareVideoWithApp("com.whatsapp", "Whatsapp");
			break;

		case R.id.ivInsta:
			shareVideoWithApp("com.instagram.android", "Instagram");
			break;

		case R.id.ivMoreShare:
			
			Global.totalClick++;

			// Pausing and setting the flag before leaving for the chooser keeps the timer from
			// restarting the video.
			if (videoView.isPlaying())
			{
				videoView.pause();
				btnpuaseplay.setBackgroundResource(R.drawable.play);
				Global.stopsongstopfinal = 1;

			}
			
			Intent it = new Intent(Intent.ACTION_SEND);
			String shareSub = "Video Mirror Effect Editor";
			it.putExtra(Intent.EXTRA_SUBJECT, shareSub);
			it.setType("video/*");

			// Add data to the intent, the receiving app will decide
			// what to do with it.

			Uri videoUri = null;
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
			{
				videoUri = Uri.fromFile(new File(mFilename));
			} else
			{
				videoUri = FileProvider.getUriForFile(VideoPlay.this,getApplicationContext().getPackageName() + ".provider", new File(mFilename));
			}
			it.putExtra(Intent.EXTRA_STREAM, videoUri);
			it.putExtra(Intent.EXTRA_TEXT, "video");
			startActivity(Intent.createChooser(it, "Where to Share?"));
			break;
		}
	}

}
