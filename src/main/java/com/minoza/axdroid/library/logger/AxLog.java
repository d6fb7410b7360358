package com.minoza.axdroid.library.logger;

import android.util.Log;

/**
 * Class for logging. All messages are routed through postToLog, which
 * hands them to android.util.Log.
 * 
 */
public class AxLog {
	private static final String TAG = "AxLogger";

	public static void d(String msg) {
		// Overloads without a tag pass null as the tag.
		postToLog(null, Log.DEBUG, msg);
	}

	public static void i(String msg) {
		postToLog(null, Log.INFO, msg);
	}

	public static void w(String msg) {
		postToLog(null, Log.WARN, msg);
	}

	public static void a(String msg) {
		postToLog(null, Log.ASSERT, msg);
	}

	public static void e(String msg) {
		postToLog(null, Log.ERROR, msg);
	}

	public static void v(String msg) {
		postToLog(null, Log.VERBOSE, msg);
	}
	
	public static void d(String tag, String msg) {
		postToLog(tag, Log.DEBUG, msg);
	}

	public static void i(String tag, String msg) {
		postToLog(tag, Log.INFO, msg);
	}

	public static void w(String tag, String msg) {
		postToLog(tag, Log.WARN, msg);
	}

	public static void a(String tag, String msg) {
		postToLog(tag, Log.ASSERT, msg);
	}

	public static void e(String tag, String msg) {
		postToLog(tag, Log.ERROR, msg);
	}

	public static void v(String tag, String msg) {
		postToLog(tag, Log.VERBOSE, msg);
	}

	/**
	 * Every logging method ends here: the message goes to android.util.Log at the given level,
	 * under the given tag, or under TAG when the tag is null.
	 */
	private static void postToLog(String tag, int logFunction, String msg) {
		Log.println(logFunction, tag == null ? TAG : tag, msg);
	}
}
