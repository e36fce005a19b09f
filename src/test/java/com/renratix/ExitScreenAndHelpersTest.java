/*
 * Robolectric tests that reach GetMoreActivity as a user does, by pressing Back on the start
 * screen, and then check its tiles, banner, rate and exit buttons, plus the static IntentManager,
 * file-size and track-time helpers. checkActivities(true) makes Robolectric refuse intents that no
 * activity resolves, which is how a device without the store app is simulated. It is switched back
 * off before a start has to succeed.
 */
package com.renratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.adapter.VideoCursorAdapter;
import com.mitanor.videomirroreffecteditor.R;
import com.pribevik.IntentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The exit screen, and the public helpers as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenAndHelpersTest {
	private GetMoreActivity more;

	@Before
	public void openExitScreen() {
		Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
		// Back only records a start of GetMoreActivity, and that intent is replayed below to build
		// the screen.
		start.onBackPressed();
		more = Robolectric.buildActivity(GetMoreActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
	}

	/**
	 * Pops the oldest recorded start, so each call returns the next page opened since the previous
	 * call.
	 */
	private String nextPage() {
		return shadowOf(more).getNextStartedActivity().getDataString();
	}

	@Test
	public void tilesAndBannerOpenTheirStorePages() {
		GridView grid = more.findViewById(R.id.gvAppList);
		assertEquals(12, grid.getAdapter().getCount());
		// assertNotSame shows that each tile gets its own animation object rather than one shared
		// instance.
		assertNotSame(grid.getAdapter().getView(0, null, grid).getAnimation(),
				grid.getAdapter().getView(1, null, grid).getAnimation());
		// The item is clicked with a null view, so the listener must choose the page from the
		// position alone.
		grid.performItemClick(null, 5, 5);
		assertEquals("market://details?id=com.examplestudio.dcubelivewallpaper", nextPage());
		more.findViewById(R.id.ivAdView).performClick();
		assertEquals("market://details?id=com.examplestudio.Claptoflashlightonoff", nextPage());
	}

	@Test
	public void rateUsOpensThisAppsPageAndEachStoreLinkToastsWithoutMarket() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		more.findViewById(R.id.btn_RateUs).performClick();
		assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast().trim());
		GridView grid = more.findViewById(R.id.gvAppList);
		grid.performItemClick(null, 5, 5);
		more.findViewById(R.id.ivAdView).performClick();
		// The rate button, the tile and the banner each toasted once, so all three store links
		// catch the failed start.
		assertEquals(3, ShadowToast.shownToastCount());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		more.findViewById(R.id.btn_RateUs).performClick();
		// With unresolved starts allowed again, the same button opens the page for this app's own
		// package.
		assertEquals("market://details?id=" + more.getPackageName(), nextPage());
	}

	@Test
	public void exitGoesHomeAndBackFinishes() {
		more.findViewById(R.id.btn_Exit).performClick();
		Intent home = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Exit both starts the home screen and finishes, so it does not fall back to the app's own
		// screens.
		assertTrue(more.isFinishing());

		// An instance built without an intent shows that Back finishes the screen however it was
		// opened.
		GetMoreActivity again = Robolectric.buildActivity(GetMoreActivity.class).setup().get();
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}

	@Test
	public void intentManagerAnswersMinusOneWhenNoAppTakesTheIntent() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// While unresolved intents are rejected, all four helpers return -1 and nothing throws out
		// of them, so callers test the value.
		assertEquals(-1, IntentManager.moreApplication(more));
		assertEquals(-1, IntentManager.execIntentBrowser(more, "market://details?id=x"));
		assertEquals(-1, IntentManager.execIntentFeedback(more));
		assertEquals(-1, IntentManager.execIntentShare(more));
	}

	@Test
	public void fileSizeAndTrackTimeFormats() {
		// Zero gives a bare "0" with no unit, and 1536 bytes is 1536 / 1024 = 1.5 KB.
		assertEquals("0", VideoCursorAdapter.getFileSize(0));
		assertEquals("500 B", VideoCursorAdapter.getFileSize(500));
		assertEquals("1.5 KB", VideoCursorAdapter.getFileSize(1536));
		// 3L makes the product a long, because 3·1024³ = 3,221,225,472 is past the int range.
		assertEquals("3 GB", VideoCursorAdapter.getFileSize(3L * 1024 * 1024 * 1024));
		// The boolean chooses zero-padded minutes: 125,000 ms is 2 min 5 s, giving "02:05" or
		// "2:05". 3,725,000 ms is 1 h 2 min 5 s and gives "62:05", so hours fold into the minutes.
		assertEquals("02:05", VideoPlay.getTimeForTrackFormat(125_000, true));
		assertEquals("2:05", VideoPlay.getTimeForTrackFormat(125_000, false));
		assertEquals("62:05", VideoPlay.getTimeForTrackFormat(3_725_000, true));
	}
}
