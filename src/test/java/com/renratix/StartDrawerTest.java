/*
 * Robolectric tests that build Start_Activity from the manifest's launch intent. They check the
 * toolbar, the drawer, the coloured status-bar view, the theme colour helpers and each
 * NavigationView item. Items are chosen through the menu's performIdentifierAction, and
 * DrawerMainActivity's private lastPos field, which holds the last choice, decides what Home does.
 */
package com.renratix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.mitanor.videomirroreffecteditor.R;
import com.pribevik.DrawerMainActivity;
import com.pribevik.ThemeColorUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.time.Duration;

/** The launcher, its buttons, Back, and the drawer's items. */
@RunWith(RobolectricTestRunner.class)
public class StartDrawerTest {
	private Start_Activity start;

	@Before
	public void launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This fails if the manifest's launcher moves to another activity, since every test here
		// assumes Start_Activity.
		assertEquals(Start_Activity.class.getName(), launch.getComponent().getClassName());
		start = Robolectric.buildActivity(Start_Activity.class, launch).setup().get();
	}

	private Intent next() {
		return shadowOf(start).getNextStartedActivity();
	}

	private void choose(int itemId) {
		NavigationView navigation = start.findViewById(R.id.navigationView);
		navigation.getMenu().performIdentifierAction(itemId, 0);
		// Gives delayed reactions to a choice 100 ms of looper time, so their started activities
		// are recorded before next() reads them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void startShowsToolbarDrawerStatusBarAndOpensEachScreen() {
		Toolbar toolbar = start.findViewById(R.id.toolbar);
		assertEquals("Mirror Video", toolbar.getTitle().toString());
		ImageButton menu = null;
		// The drawer toggle is found as an ImageButton child of the toolbar, and the loop keeps
		// the last one it sees.
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof ImageButton)
				menu = (ImageButton) toolbar.getChildAt(i);
		menu.performClick();
		// Robolectric draws no frames, so the drawer's slide is stepped as a device's frames would.
		DrawerLayout drawer = start.findViewById(R.id.drawerLayout);
		// 60 frames of 16 ms, about one second, let the slide finish.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));

		ViewGroup decor = (ViewGroup) start.getWindow().getDecorView();
		// The status-bar view is expected to be the last child of the decor view, sized to
		// getStatusBarHeight and filled with colorPrimaryDark.
		View statusBar = decor.getChildAt(decor.getChildCount() - 1);
		assertTrue(start.getStatusBarHeight() > 0);
		assertEquals(start.getStatusBarHeight(), statusBar.getLayoutParams().height);
		assertEquals(start.getResources().getColor(R.color.colorPrimaryDark),
				((ColorDrawable) statusBar.getBackground()).getColor());

		start.findViewById(R.id.btnSelectVideo).performClick();
		assertEquals(SelectVideoActivity.class.getName(), next().getComponent().getClassName());
		start.findViewById(R.id.btnMyVideo).performClick();
		assertEquals(MyVideoActivity.class.getName(), next().getComponent().getClassName());
		start.onBackPressed();
		assertEquals(GetMoreActivity.class.getName(), next().getComponent().getClassName());
		assertFalse(start.isFinishing());
	}

	@Test
	public void themeColoursComeFromAppTheme() {
		assertEquals(start.getResources().getColor(R.color.colorPrimary), ThemeColorUtils.getColorPrimary(start));
		assertEquals(start.getResources().getColor(R.color.colorPrimaryDark), ThemeColorUtils.getColorPrimaryDark(start));
		assertEquals(start.getResources().getColor(R.color.colorAccent), ThemeColorUtils.getColorAccent(start));
	}

	@Test
	public void drawerItemsOpenTheirPagesOnFirstChoiceAndAgain() {
		String store = "market://details?id=" + start.getPackageName();
		choose(R.id.moreapp);
		assertEquals("market://search?q=pub:Example Studio", next().getDataString());
		choose(R.id.rate);
		assertEquals(store, next().getDataString());
		// Setting the model lets the test show that the mail text includes Build.MODEL.
		ShadowBuild.setModel("Test Phone");
		choose(R.id.feedback);
		Intent mail = next();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals("Feedback on Android  MyApp", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Test Phone"));
		choose(R.id.share);
		String text = next().getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(start.getString(R.string.Click_the_link)));
		assertTrue(text.endsWith("details?id=" + start.getPackageName()));
		// Choosing these items a second time checks that they still start their pages once an
		// earlier choice has been recorded.
		choose(R.id.moreapp);
		assertEquals("market://search?q=pub:Example Studio", next().getDataString());
		choose(R.id.rate);
		assertEquals(store, next().getDataString());
		assertFalse(start.isFinishing());
	}

	@Test
	public void homeDoesNothingOnHomeScreenAndGoesBackHomeAfterAnotherChoice() throws Exception {
		// With Home as the current choice, choosing it again starts nothing and keeps the screen
		// open.
		choose(R.id.drawer_home);
		assertNull(next());
		assertFalse(start.isFinishing());

		// Every other item checks Home again when it is done, so the screen is put in the state
		// of another item being the last choice.
		Field lastPos = DrawerMainActivity.class.getDeclaredField("lastPos");
		lastPos.setAccessible(true);
		// Reflection sets lastPos to the share item's id, as if share had been the last choice.
		lastPos.setInt(start, R.id.share);
		choose(R.id.drawer_home);
		Intent home = next();
		assertEquals(Start_Activity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP removes the activities above an existing Start_Activity, and the current one
		// finishes, so a single start screen is left.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(start.isFinishing());
	}
}
