/*
 * Robolectric tests for the saved-video flow. setUp mounts external storage, and
 * openFirstSavedVideo creates three empty files in the "Mirror Video Editor" folder, opens My
 * Video from the start screen, taps the first grid row and builds VideoPlay from the recorded
 * intent. The tests then drive VideoPlay's controls and read Global.savedVideoPaths, the shared
 * list My Video fills, to know which file each step should show. AsyncTask work runs inline, so
 * lists are ready once the main looper is idled.
 */
package com.renratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.application.Global;
import com.mitanor.videomirroreffecteditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

/** My Video lists the saved videos, VideoPlay plays, steps, deletes and shares them. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {
	private File folder;
	private Start_Activity start;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Marks external storage as mounted, so code that checks its state sees it available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// setUp never creates this folder, so tests that skip openFirstSavedVideo see it missing.
		folder = new File(Environment.getExternalStorageDirectory(), "Mirror Video Editor");
		start = Robolectric.buildActivity(Start_Activity.class).setup().get();
	}

	/**
	 * Each call presses My Video again and builds a new activity from the newest recorded start.
	 */
	private MyVideoActivity openMyVideo() {
		start.findViewById(R.id.btnMyVideo).performClick();
		MyVideoActivity my = Robolectric.buildActivity(MyVideoActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return my;
	}

	private VideoPlay openFirstSavedVideo() throws IOException {
		folder.mkdirs();
		// Only the two mvideo files are expected in the list, so other.mp4 tests the name filter.
		for (String name : new String[] { "mvideo1.mp4", "mvideo2.mp4", "other.mp4" })
			new File(folder, name).createNewFile();
		MyVideoActivity my = openMyVideo();
		GridView grid = my.findViewById(R.id.VideogridView);
		grid.getAdapter().getView(0, null, grid).performClick();
		// A row tap finishes My Video, which is why VideoPlay's Back has to start it anew.
		assertTrue(my.isFinishing());
		return Robolectric.buildActivity(VideoPlay.class, shadowOf(my).getNextStartedActivity()).setup().get();
	}

	@Test
	public void myVideoListsOnlySavedMirrorVideosAndTapPlaysOne() throws IOException {
		VideoPlay play = openFirstSavedVideo();
		// The paths are compared as sets, so the test does not depend on the order in which the
		// list was built.
		assertEquals(new HashSet<String>(Arrays.asList(folder + "/mvideo1.mp4", folder + "/mvideo2.mp4")),
				new HashSet<String>(Global.savedVideoPaths));
		// The tap stores the first saved path in Global.output_filepreview_name, and that is the
		// path VideoPlay plays.
		assertEquals(Global.savedVideoPaths.get(0), Global.output_filepreview_name);
		assertEquals(Global.savedVideoPaths.get(0), shadowOf((VideoView) play.findViewById(R.id.videoView1)).getVideoPath());
	}

	@Test
	public void myVideoWithoutFolderToastsAndGetMoreOpensPublisherSearchOrToasts() {
		MyVideoActivity my = openMyVideo();
		// The folder was never created in this test, so My Video finds nothing and toasts.
		assertEquals("No Video Found", ShadowToast.getTextOfLatestToast());
		my.findViewById(R.id.imgGetMore).performClick();
		assertEquals("market://search?q=pub:Example Studio", shadowOf(my).getNextStartedActivity().getDataString());
		// Once unresolved intents are rejected, the same button fails to start and toasts instead.
		shadowOf(my.getApplication()).checkActivities(true);
		my.findViewById(R.id.imgGetMore).performClick();
		assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast().trim());
	}

	@Test
	public void playPauseSkipAndDrag() throws IOException {
		VideoPlay play = openFirstSavedVideo();
		VideoView video = play.findViewById(R.id.videoView1);
		ShadowVideoView shadowVideo = shadowOf(video);
		// Robolectric never prepares media, so the duration is set and the prepared callback is
		// fired by hand. VideoPlay then shows 60,000 ms as 01:00.
		shadowVideo.setDuration(60_000);
		shadowVideo.getOnPreparedListener().onPrepared(null);
		assertEquals("01:00", ((TextView) play.findViewById(R.id.right_pointer)).getText().toString());

		// The button toggles: the first click plays and shows the pause image, and the second
		// pauses and shows the play image.
		play.findViewById(R.id.puaseplay).performClick();
		assertTrue(video.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(play.findViewById(R.id.puaseplay).getBackground()).getCreatedFromResId());
		play.findViewById(R.id.puaseplay).performClick();
		assertFalse(video.isPlaying());
		assertEquals(R.drawable.play, shadowOf(play.findViewById(R.id.puaseplay).getBackground()).getCreatedFromResId());

		SeekBar seekBar = play.findViewById(R.id.sbVideo);
		// With fromUser true, the change counts as a drag and VideoPlay seeks the video to the
		// bar's value.
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 57_000, true);
		assertEquals(57_000, video.getCurrentPosition());
		// Forward from 57,000 ms stops at 60,000, the duration, without passing it. Back from
		// there lands at 55,000, which is a 5,000 ms step.
		play.findViewById(R.id.btnforword).performClick();
		assertEquals(60_000, video.getCurrentPosition());
		play.findViewById(R.id.btnbackword).performClick();
		assertEquals(55_000, video.getCurrentPosition());
		// From 2,000 ms, a 5,000 ms step back would reach -3,000, but the position is held at 0.
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2_000, true);
		play.findViewById(R.id.btnbackword).performClick();
		assertEquals(0, video.getCurrentPosition());
	}

	@Test
	public void previousAndNextStepThroughSavedVideos() throws IOException {
		VideoPlay play = openFirstSavedVideo();
		ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.videoView1));
		// On item 0, Previous has nothing before it and toasts. Next moves to item 1, and a second
		// Next finds nothing after the last saved video and toasts again, making two toasts.
		// Previous then returns to item 0.
		play.findViewById(R.id.btnpreviose).performClick();
		assertEquals("No More Found", ShadowToast.getTextOfLatestToast());
		play.findViewById(R.id.btnnext).performClick();
		assertEquals(Global.savedVideoPaths.get(1), video.getVideoPath());
		play.findViewById(R.id.btnnext).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		play.findViewById(R.id.btnpreviose).performClick();
		assertEquals(Global.savedVideoPaths.get(0), video.getVideoPath());
	}

	@Test
	public void deleteAsksThenYesRemovesFileAndMediaRow() throws IOException {
		// The provider is registered before VideoPlay opens, so the delete reaches this table.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		VideoPlay play = openFirstSavedVideo();
		String path = Global.savedVideoPaths.get(0);
		// This row carries the same path as the file, so a delete matched on the path removes it.
		MediaProvider.addVideo(play, 7, path, 5_000);

		play.findViewById(R.id.ivDelete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets work posted by the dialog button run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new File(path).exists());
		assertNull(shadowOf(play).getNextStartedActivity());

		play.findViewById(R.id.ivDelete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(path).exists());
		Cursor rows = play.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				null, null, null, null);
		assertEquals(0, rows.getCount());
		rows.close();
		assertEquals("Video Deleted Successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(MyVideoActivity.class.getName(),
				shadowOf(play).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareGoesThroughInstalledAppOrChooser() throws IOException {
		VideoPlay play = openFirstSavedVideo();
		// When that app's package is not installed, the button toasts and starts nothing.
		play.findViewById(R.id.ivFacebook).performClick();
		assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(play).getNextStartedActivity());

		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		// Registering a package by name is enough for the next button's installed check to pass.
		shadowOf(play.getPackageManager()).installPackage(whatsapp);
		play.findViewById(R.id.ivWhatapp).performClick();
		Intent chooser = shadowOf(play).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an intent pinned to that package.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", share.getPackage());
		// The video is passed as a content URI from this app's ".provider" authority, not as a
		// file path.
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		assertEquals(play.getPackageName() + ".provider", stream.getAuthority());

		play.findViewById(R.id.ivMoreShare).performClick();
		chooser = shadowOf(play).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The general share button leaves the package unset, so any app can be chosen.
		assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
	}

	@Test
	public void backReturnsToMyVideo() throws IOException {
		VideoPlay play = openFirstSavedVideo();
		play.onBackPressed();
		assertEquals(MyVideoActivity.class.getName(),
				shadowOf(play).getNextStartedActivity().getComponent().getClassName());
	}
}
