package com.minoza.axdroid.library.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.minoza.axdroid.library.logger.AxLog;

/**
 * Class used to work with the default shared preferences. Values of any type
 * can be stored without choosing the matching editor method.
 * 
 */
public class AxPreferences {
	private static final String TAG = AxPreferences.class.getSimpleName();

	public static SharedPreferences getPref(Context c) {
		// Every method here works on the app's single default preferences file.
		return PreferenceManager.getDefaultSharedPreferences(c);
	}

	public static SharedPreferences.Editor getPrefEditor(Context c) {
		return getPref(c).edit();
	}

	/**
	 * Shared preference setter method.
	 * 
	 * @param c
	 *            Application/activity {@link Context}
	 *            
	 * @param key
	 *            Shared preference key {@link String}
	 *            
	 * @param value
	 *            Value to store; Integer, Boolean, Float and Long keep their
	 *            type, anything else is stored as its string form.
	 * 
	 * @return boolean [true|false]
	 */
	public static boolean setPrefValue(Context c, String key, Object value) {
		try {
			SharedPreferences.Editor editor = getPrefEditor(c);
			// Matching is by exact class. Other types, such as Double or Short, are stored as
			// strings, and a null value throws inside the try, so it returns false.
			if (value.getClass().equals(Integer.class)) {
				editor.putInt(key, Integer.parseInt(value.toString()));
			} else if (value.getClass().equals(Boolean.class)) {
				editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
			} else if (value.getClass().equals(Float.class)) {
				editor.putFloat(key, Float.parseFloat(value.toString()));
			} else if (value.getClass().equals(Long.class)) {
				editor.putLong(key, Long.parseLong(value.toString()));
			} else {
				editor.putString(key, value.toString());
			}
			// commit() writes synchronously, and its boolean result is not checked; true only
			// means no exception was thrown.
			editor.commit();
			return true;
		} catch (Exception e) {
			AxLog.d(TAG, "setSharedPrefValue method ex["
					+ e.getClass().getSimpleName() + "]: " + e.getMessage());
			return false;
		}
	}
	
	/**
	 * This method is used to delete shared preference.
	 * 
	 * @param context
	 *            Application/activity {@link Context}
	 *            
	 * @param key
	 *            Shared preference key {@link String}  
	 *            
	 * @return boolean [true|false]
	 */
	public static boolean removePrefEntry(Context context, String key) {
		// A key that is absent counts as success, and nothing is written.
		if (!getPref(context).contains(key)) {
			AxLog.i(TAG, "key[" + key + "] not present in shared preferences.");
			return true;
		}

		try {
			SharedPreferences.Editor editor = getPrefEditor(context);
			editor.remove(key);						
			editor.commit();
			return true;
		} catch (Exception e) {
			AxLog.e(TAG, "RemovePrefEntry method ex["
					+ e.getClass().getSimpleName() + "]: " + e.getMessage());
			return false;
		}
	}
	
	/**
	 * Clear all preferences.
	 * 
	 * @param context
	 *            Application/activity {@link Context}
	 *            
	 */
	public static void clearAllPrefs(Context context) {
		final SharedPreferences.Editor editor = getPrefEditor(context);
		// This removes every key in the default preferences, including keys not written through
		// this class.
		editor.clear();
		editor.commit();
	}
}
