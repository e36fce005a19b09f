/*
 * Robolectric tests that seed the media table with three videos through MediaProvider, open Select
 * Video from the start screen's button, and then check the grid adapter. They cover its order, the
 * dropped 400 ms video, the durations, a row tap into ViewVideo and VideoCursorAdapter.removeItem.
 * Setup runs AsyncTask work inline and idles the main looper, so the grid is filled before any
 * test reads it.
 */
package com.renratix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.adapter.VideoCursorAdapter;
import com.application.Global;
import com.mitanor.videomirroreffecteditor.R;
import com.widget.VideoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;

/** Select Video lists the device's videos, a tap plays one in ViewVideo. */
@RunWith(RobolectricTestRunner.class)
public class DeviceVideosTest {
	private SelectVideoActivity select;
	private GridView grid;

	@Before
	public void openSelectVideo() {
		// Runs AsyncTask jobs on the calling thread rather than on a pool thread, so background
		// work queued by Select Video finishes synchronously.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// MediaStore's content URIs use the media authority, so registering here sends the app's
		// queries to this SQLite table.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
		MediaProvider.addVideo(start, 1, "/videos/old.mp4", 65_000);
		// Only the 400 ms video is expected to be left out of the list, while 65,000 ms should
		// show as 01:05.
		MediaProvider.addVideo(start, 2, "/videos/empty.mp4", 400);
		MediaProvider.addVideo(start, 3, "/videos/new.mp4", 3_000);
		start.findViewById(R.id.btnSelectVideo).performClick();
		// Robolectric only records started activities, so the intent the button fired is replayed
		// to build a real Select Video.
		select = Robolectric.buildActivity(SelectVideoActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		grid = select.findViewById(R.id.VideogridViewlist);
	}

	/**
	 * Passing a null convertView makes the adapter inflate and bind a fresh row on every call.
	 */
	private View row(int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void listsDeviceVideosNewestFirstWithoutEmptyOnes() {
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("/videos/new.mp4", ((VideoData) grid.getAdapter().getItem(0)).videoPath);
		// 3,000 ms is 0 min 3 s, giving "00:03". 65,000 ms is 1 min 5 s, giving "01:05".
		assertEquals("00:03", ((TextView) row(0).findViewById(R.id.tv_vedio_duration)).getText().toString());
		assertEquals("01:05", ((TextView) row(1).findViewById(R.id.tv_vedio_duration)).getText().toString());
	}

	@Test
	public void tappingARowPlaysThatVideo() {
		// Row 1 is old.mp4 because new.mp4 comes first.
		row(1).performClick();
		Intent intent = shadowOf(select).getNextStartedActivity();
		assertEquals("/videos/old.mp4", intent.getStringExtra("videofilename"));
		assertEquals("/videos/old.mp4", Global.video_filepath);
		// ViewVideo takes its label from Global.video_name, so the name check below also depends
		// on the row click having stored it.
		ViewVideo view = Robolectric.buildActivity(ViewVideo.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) view.findViewById(R.id.videoView));
		assertEquals("/videos/old.mp4", video.getVideoPath());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals("old.mp4", ((TextView) view.findViewById(R.id.tvVideoName)).getText().toString());
	}

	@Test
	public void removeItemShiftsThumbnailsAndLeavesTheCallersVideos() {
		ArrayList<VideoData> videos = new ArrayList<VideoData>(Arrays.asList(
				new VideoData("a", null, "/a"), new VideoData("b", null, "/b")));
		ArrayList<String> thumbnails = new ArrayList<String>(Arrays.asList("/a", "/b"));
		VideoCursorAdapter adapter = new VideoCursorAdapter(select, videos, 1, thumbnails);
		adapter.removeItem(0);
		assertEquals(1, adapter.getCount());
		assertEquals("/b", ((VideoData) adapter.getItem(0)).videoPath);
		assertEquals(Arrays.asList("/b"), thumbnails);
		// The caller's list still has two entries while the adapter count dropped to 1, so the
		// adapter holds its own list of videos but edits the passed thumbnail list in place.
		assertEquals(2, videos.size());
	}
}
