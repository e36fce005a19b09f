/*
 * Hosts a subclass's layout inside a navigation drawer with a toolbar: the subclass calls
 * onCreate(Bundle, int), its layout goes into the container, and the toolbar, toggle and
 * navigation listener are wired afterwards. Choosing a drawer item closes the drawer and, 100 ms
 * later, passes the item id to selectItem. selectItem either returns to Start_Activity and
 * finishes, or hands off to IntentManager for rating, feedback, more apps or sharing. lastPos
 * holds the current choice, so repeating it does nothing.
 */
package com.pribevik;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.mitanor.videomirroreffecteditor.R;
import com.renratix.Start_Activity;

/**
 * <p/>
 * This activity is base activity for all drawer activity.
 *
 */
public class DrawerMainActivity extends TopParentActivity implements View.OnClickListener {
    /**
     * Static, so every instance shares one value; it is true from class load and set true again
     * when Home is chosen.
     */
    public static boolean isHome;
    private FrameLayout relMain;
    /**
     * Set true just before each drawer action that opens another app, and cleared in onResume, so
     * it is true from that hand-off until this screen resumes.
     */
    public boolean isNotForFinish = false;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private View shadowView;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            selectItem(msg.what);
        }
    };
    /**
     * Starts as drawer_home, the screen that is open at start, so choosing Home there does nothing.
     */
    private int lastPos = R.id.drawer_home;
    private ActionBarDrawerToggle actionBarToggle;
    private long exitTime = 3;
    static {
        isHome = true;
    }

    /**
     * This method is used to setSubscribeview with header.
     *
     * @param savedInstanceState object of Bundle.
     * @param layoutResID        integer value of view.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResID) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawermain);
        relMain = findViewById(R.id.container);
        View view = LayoutInflater.from(this).inflate(layoutResID, null, false);
        relMain.addView(view);
        bindDrawView();

        addListner();


    }


    private void addListner() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isNotForFinish = false;
    }


    /**
     * This method is used to bindDrawerView with different widget and
     * component.
     */
    private void bindDrawView() {


        shadowView = findViewById(R.id.shadowView);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Mirror Video");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        drawerLayout = findViewById(R.id.drawerLayout);
        actionBarToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    invalidateOptionsMenu();
                } else {
                    supportInvalidateOptionsMenu();
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.setDrawerListener(actionBarToggle);
        actionBarToggle.syncState();
        // This runs after setSupportActionBar, so the toolbar that gets the menu icon and click
        // handler is the one acting as the action bar, and after syncState, which would clear it.
        setUpToolBar();

        navigationView = findViewById(R.id.navigationView);
        // Layouts without a navigation view get no item listener; selectDrawerItem makes the same
        // check.
        if (navigationView != null) {
            setUpNavigationView();

        }

    }

    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem menuItem) {

                menuItem.setChecked(true);
                drawerLayout.closeDrawers();
                // The item is checked and the drawer closes at once, while selectItem runs 100 ms
                // later on the main thread, so a screen switch starts after the close has begun.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectItem(menuItem.getItemId());
                    }
                }, 100);
                return true;
            }
        });
    }

    /**
     * This method is used to setup tool bar on top.
     */
    private void setUpToolBar() {

        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @SuppressLint("RtlHardcoded")
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    drawerLayout.openDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

    }


    /**
     * A repeat of lastPos returns at once; otherwise the shadow is shown first. The four hand-off
     * items then call selectDrawerItem(0), which moves lastPos and the check mark to the first
     * menu item, so choosing the same action again is not ignored unless it is that first item. An
     * unknown id leaves the shadow visible.
     */
    private void selectItem(int pos) {
        if (lastPos == pos)
            return;
        lastPos = pos;
        if (shadowView.getVisibility() != View.VISIBLE) {
            shadowView.setVisibility(View.VISIBLE);
        }

        switch (pos) {

            case R.id.drawer_home:
                shadowView.setVisibility(View.GONE);
                Intent intentHome = new Intent(this, Start_Activity.class);
                // CLEAR_TOP removes activities above an existing Start_Activity in this task;
                // finish() closes this screen even when there was none.
                intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentHome);
                isHome = true;
                finish();

                break;


            case R.id.rate:
                isNotForFinish = true;
                // Opens this app's own store page; if no app handles the market scheme,
                // IntentManager catches the failure and returns -1.
                IntentManager.execIntentBrowser(this, "market://details?id=" + getPackageName());
                selectDrawerItem(0);
                break;


            case R.id.feedback:
                isNotForFinish = true;
                IntentManager.execIntentFeedback(this);
                selectDrawerItem(0);
                break;


            case R.id.moreapp:
                isNotForFinish = true;
                IntentManager.moreApplication(this);
                selectDrawerItem(0);
                break;


            case R.id.share:
                isNotForFinish = true;
                IntentManager.execIntentShare(this);
                selectDrawerItem(0);
                break;


            default:
                break;
        }

    }

    /**
     * This method is used to change title foe all header.
     *
     * @param headerTitle String for title of header.
     */
    public void setHeaderTitle(String headerTitle) {
        // The action bar is the toolbar set in bindDrawView, so call this only after
        // onCreate(Bundle, int) has run.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(headerTitle);
    }

    /**
     * This method is used to change title foe all header.
     *
     * @param headerTitle resource id of the title of header.
     */
    public void setHeaderTitle(@StringRes int headerTitle) {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(headerTitle);
    }

    /**
     * It is used to select drawer menu item at specific index.
     *
     * @param index menu item's index to be selected.
     */
    public void selectDrawerItem(int index)
    {
        if (navigationView != null) {
            final Menu menu = navigationView.getMenu();
            lastPos = menu.getItem(index).getItemId();
            menu.getItem(index).setChecked(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        actionBarToggle.onConfigurationChanged(newConfig);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports handled only for an item whose id equals the drawer layout's view id; all others
        // return false without reaching super.
        return item.getItemId() == drawerLayout.getId();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

}
