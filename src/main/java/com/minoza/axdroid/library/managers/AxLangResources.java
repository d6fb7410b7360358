/*
 * Keeps one process-wide table of remote translations for the language in mLang, keyed by each
 * key's remoteRes() name. Changing the language empties the table and clears the loaded flag, so
 * values are added after setLanguage and setLoaded(true) is called before lookups use them.
 * getTranslationString returns the remote value only when a language is set, loading is marked
 * done and the table holds the key. Otherwise it falls back to the local resource id, or to ""
 * when res is null.
 */
package com.minoza.axdroid.library.managers;

import android.content.res.Resources;
import android.text.TextUtils;

import com.minoza.axdroid.library.interfaces.IAxLangResourceKey;

import java.util.HashMap;

public class AxLangResources {
	private static final HashMap<String, String> mResources = new HashMap<String, String>();
	private static String mLang;
	private static boolean didLoadTranslations = false;

	public static synchronized void setLoaded(boolean loaded) {
		AxLangResources.didLoadTranslations = loaded;
	}

	public static synchronized void addRemoteResourceValue(IAxLangResourceKey key, String value) {
		mResources.put(key.remoteRes(), value);
	}

	public static boolean hasResources() {
		return !TextUtils.isEmpty(mLang) && didLoadTranslations
				&& mResources.size() > 0;
	}

	public static synchronized void setLanguage(String language) {
		// Setting the same non-null language again keeps the loaded table, while any change,
		// including to null, wipes it.
		if (mLang == null || (mLang != null && !mLang.equals(language))) {
			mLang = language;
			didLoadTranslations = false;
			mResources.clear();
		}
	}

	public static String getCurrentLang() {
		return AxLangResources.mLang;
	}

	public static synchronized String getTranslationString(Resources res,
			IAxLangResourceKey key) {
		if (AxLangResources.hasResources()
				&& mResources.containsKey(key.remoteRes())) {
			return mResources.get(key.remoteRes());
		}

		return res != null ? res.getString(key.localRes()) : "";
	}

	public static synchronized String getTranslationString(Resources res,
														   IAxLangResourceKey key, Object... formatArgs) {
		if (AxLangResources.hasResources()
				&& mResources.containsKey(key.remoteRes())) {
			// The remote value itself is the format pattern, so its placeholders must match
			// formatArgs.
			return String.format(mResources.get(key.remoteRes()), formatArgs);
		}

		return res != null ? res.getString(key.localRes(), formatArgs) : "";
	}

}
