package com.pribevik;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mitanor.videomirroreffecteditor.R;
import com.utility.Util;

/**
 * This class is IntentManager of application.
 */
public class IntentManager {

	/**
	 * This method is used to redirect to google play application
	 * 
	 * @param context
	 *            Activity
	 * @return -1 if any exception available, 0 otherwise.
	 */
	public static int moreApplication(Context context) {
		// The market scheme opens a store search by publisher. This returns -1 when no app handles
		// that scheme.
		try {
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
			moreAppsIntent.setData(Uri.parse("market://search?q=pub:" + Util.DEV_ACC_NAME));
			context.startActivity(moreAppsIntent);
		} catch (ActivityNotFoundException e) {
			return -1;
		}
		return 0;
	}

	/**
	 * This method is used to redirect to default Browser
	 * 
	 * @param activity
	 *            Activity
	 * @param url
	 *            String
	 * @return int -1 if any exception available, 0 otherwise.
	 */
	public static int execIntentBrowser(Activity activity, String url) {
		// Uri.parse does not check the url. A url that no app can open results in -1. Only
		// ActivityNotFoundException is caught; any other exception reaches the caller.
		try {
			Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intentBrowser);
		} catch (android.content.ActivityNotFoundException e) {
			return -1;
		}
		return 0;
	}

	/**
	 * This method is used to redirect to default Browser
	 * 
	 * @param context
	 *            Context
	 * @param url
	 *            String
	 * @return int -1 if any exception available, 0 otherwise.
	 */
	public static int execIntentBrowser(Context context, String url) {
		try {
			Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(intentBrowser);
		} catch (android.content.ActivityNotFoundException e) {
			return -1;
		}
		return 0;
	}

	/**
	 * This method is used to redirect to Android Download Activity
	 * 
	 * @param activity
	 *            Activity
	 * @return int -1 if any exception available, 0 otherwise.
	 */
	public static int execIntentDownloadActivity(Activity activity) {
		int nError = 0;
		// This names an explicit system component, which some devices lack. In that case the stack
		// trace is printed and -1 is returned.
		try {
			Intent goDownload = new Intent(Intent.ACTION_VIEW);
			goDownload.setClassName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList");
			activity.startActivity(goDownload);
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
			nError = -1;
		}
		return nError;
	}

	/**
	 * This method is used to open email client.
	 * 
	 * @param context
	 *            Context object
	 * @return int -1 if any exception available, 0 otherwise.
	 */
	public static int execIntentFeedback(Context context) {
		// The subject is fixed, and the body holds the device details. This returns -1 when no app
		// takes the send-to action.
		try {
			Intent intent =new Intent();
			intent.setAction(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_SUBJECT,"Feedback on Android  MyApp");
			intent.putExtra(Intent.EXTRA_TEXT, DeviceInfo.getDeviceInfo());
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			return -1;
		}
		return 0;
	}

	/**
	 * This method is used to share application.
	 * 
	 * @param mContext
	 *            Context object
	 * @return int -1 if any exception available, 0 otherwise.
	 */
	public static int execIntentShare(Context mContext) {
		try {
			// The store link is built from the running package name, so it follows the installed
			// app's id.
			String appLink = mContext.getPackageName();
			Intent intentShare = new Intent();
			intentShare.setAction(Intent.ACTION_SEND);
			intentShare
					.putExtra(
							Intent.EXTRA_TEXT,
							("Video Mirror allows you to make mirror effect of a video. Try this awesome application to convert mirror video\n "
									+ mContext.getResources().getString(
											R.string.Click_the_link)
									+ "\n http://play.google.com/store/apps/details?id=" + appLink));
			// The text/plain type lets any app that accepts shared text receive the link.
			intentShare.setType("text/plain");
			mContext.startActivity(intentShare);
		} catch (ActivityNotFoundException e) {
			return -1;
		}
		return 0;
	}
}
