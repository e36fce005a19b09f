/*
 * Base for the app's activities: it turns off the opening animation and, on API 19 and up, makes
 * the status and navigation bars translucent. Because content can then draw under the status bar,
 * onCreate adds a view of the status bar's height, coloured with the theme's colorPrimaryDark, to
 * the decor view. getStatusBarHeight supplies that height.
 */
package com.pribevik;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.videomirroreffecteditor.R;

import java.lang.reflect.Field;

/**
 * This is parent activity, initially for getting application full screen
 */
public abstract class TopParentActivity extends AppCompatActivity {
    public boolean isSupported = false;
    private TextView statusBarView;

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that no transition animation plays when this activity
        // opens.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Translucent navigation bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            statusBarView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            statusBarView.setBackgroundColor(ThemeColorUtils.getColorPrimaryDark(this));
            statusBarView.setLayoutParams(params);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

            decorView.addView(statusBarView);

        }

    }

    /**
     * Re-applies colorPrimaryDark to the added view; the check above API 18 matches onCreate's API
     * 19 test, so statusBarView is set whenever this runs after onCreate.
     */
    private void changeColor(int color) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            statusBarView.setBackgroundColor(ThemeColorUtils.getColorPrimaryDark(this));
        }
    }

    /**
     * Reads the platform's internal status_bar_height resource id through reflection, then
     * converts that dimension to pixels; any failure is printed and yields 0, leaving the added
     * view with no height.
     */
    public int getStatusBarHeight() {

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    private void setStyle(int style) {
        setTheme(R.style.AppTheme);
    }

    /**
     * Both this and setSelector return the same ripple style whatever the context.
     */
    protected int getButtonRippleStyle() {

        return R.style.RaiseColorBlueLoginButtonRippleStyle;

    }

    public static int setSelector(Context context) {
        return R.style.RaiseColorBlueLoginButtonRippleStyle;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }




}
