/*
 * Builds a text of maker, model, Android release and API level, led by two line breaks.
 */
package com.pribevik;

import android.os.Build;

/**
 * The device details sent as the body of the feedback mail.
 */
public class DeviceInfo {

	public static String getDeviceInfo() {
		return "\n\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
				+ "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
	}
}
