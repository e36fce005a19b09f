/*
 * Plays the path from the intent the moment the screen is created. The name it shows is read from
 * the static Global.video_name, not from the intent, so it is whatever the caller stored there
 * last.
 */
package com.renratix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.application.Global;
import com.mitanor.videomirroreffecteditor.R;

/**
 * Plays the device video that was tapped in Select Video (the videofilename extra) and shows its
 * name.
 */
public class ViewVideo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_video);
		((TextView) findViewById(R.id.tvVideoName)).setText(Global.video_name);
		VideoView videoView = findViewById(R.id.videoView);
		videoView.setVideoPath(getIntent().getStringExtra("videofilename"));
		videoView.start();
	}
}
