/*
 * Holds static strings: a developer account name and a privacy-policy address.
 */
package com.utility;

public class Util {
	public static String DEV_ACC_NAME = "Example Studio";
	public static final String Privacy_policy="https://privacy.example/policy/pub";

}
