/*
 * Inflates the start layout through the drawer base class's two-argument onCreate and hands both
 * buttons to this activity as their click listener, so onClick switches on the view id to start
 * Select Video or My Video. Neither start finishes this screen.
 */
package com.renratix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mitanor.videomirroreffecteditor.R;
import com.pribevik.DrawerMainActivity;

/**
 * The launcher and home screen: opens Select Video or My Video. Back opens the exit screen, which
 * stays above this one.
 */
public class Start_Activity extends DrawerMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_start);
		findViewById(R.id.btnSelectVideo).setOnClickListener(this);
		findViewById(R.id.btnMyVideo).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnSelectVideo:
			startActivity(new Intent(this, SelectVideoActivity.class));
			break;

		case R.id.btnMyVideo:
			startActivity(new Intent(this, MyVideoActivity.class));
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so Back never finishes this activity;
		// StartDrawerTest checks that isFinishing stays false.
		startActivity(new Intent(this, GetMoreActivity.class));
	}
}
