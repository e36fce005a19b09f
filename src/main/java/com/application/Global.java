/*
 * Shared static state for the whole app; on a row tap the video list adapter sets video_name and
 * video_filepath before it opens ViewVideo.
 */
package com.application;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class Global extends Application {
	public static int stopsongstop = 0;
	public static int stopsongstopfinal = 0;

	public static int difference;
	public static List<String> savedVideoPaths = new ArrayList<String>();
	public static int totalClick;
	public static String video_name = "";
	public static String video_filepath = "";
	public static String output_filepreview_name = "";
	public static int videofileint = 0;

}
