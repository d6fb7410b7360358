package com.minoza.axdroid.library.text;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Class used to work with dates. Date manipulation, parsing, formatting, etc.
 * 
 */
public class AxDate {
	public static final String DATE_FORMAT_SIMPLE = "yyyy-MM-dd";
	public static final String DATE_FORMAT_FULL = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String DATE_FORMAT_FULL_AM_PM = "yyyy-MM-dd'T'HH:mm:ssZZZZ";

	public static String getHMSTimeString(long time) {
		StringBuilder buf = new StringBuilder();
		// For example, 3,725,000 ms gives "01:02:05". Under one hour the hours part is omitted, so
		// 125,000 ms gives "02:05".
		final int hours = (int) (time / (1000 * 60 * 60));
		final int minutes = (int) ((time % (1000 * 60 * 60)) / (1000 * 60));
		final int seconds = (int) (((time % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

		if (hours > 0) {
			buf.append(String.format("%02d", hours)).append(":");
		}
		buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));

		return buf.toString();
	}
	
	public static String getMSTimeString(long duration) {
		StringBuilder buf = new StringBuilder();
		// Minutes are not capped at 59, so 3,725,000 ms gives "62:05".
		int minutes = (int) Math.floor(duration / 1000 / 60);
		int seconds = (int) ((duration / 1000) - 60 * minutes);
		
		buf.append(String.format("%02d", minutes)).append(":").
			append(String.format("%02d", seconds));
		
		return buf.toString();
	}
	
	@SuppressLint("DefaultLocale")
	public static String secondsToFullTime(long seconds) {
		// For example, 3725 seconds gives "01:02:05". Hours above 99 print with more digits.
		long hh = TimeUnit.SECONDS.toHours(seconds);
	    long mm = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(hh);
	    long ss = seconds - TimeUnit.HOURS.toSeconds(hh) -
	        TimeUnit.MINUTES.toSeconds(mm);
		
		return String.format("%02d:%02d:%02d", hh, mm, ss);
	}
	
	@SuppressLint("DefaultLocale")
	public static long millisecToHours(long milliseconds){
		return TimeUnit.MILLISECONDS.toHours(milliseconds);		
	}
	
	@SuppressLint("DefaultLocale")
	public static long millisecToMinutes(long milliseconds){
		return TimeUnit.MILLISECONDS.toMinutes(milliseconds);		
	}
	
	@SuppressLint("DefaultLocale")
	public static long millisecToSeconds(long milliseconds){
		// TimeUnit conversions truncate, so 5,999 ms gives 5.
		return TimeUnit.MILLISECONDS.toSeconds(milliseconds);		
	}
	
	@SuppressLint("DefaultLocale")
	public static long millisecToDays(long milliseconds){
		return TimeUnit.MILLISECONDS.toDays(milliseconds);		
	}	
	
	/**
	 * Method used to convert text string into date, via specific string format
	 * 
	 * @param dateString
	 *            String type, convention date for formatting
	 * 
	 * @param dateFormat
	 *            String type, rule for formatting, to be applied on convention
	 *            
	 * @return Date type that is extracted from the input date string
	 */
	public static Date stringToDate(String dateString, String dateFormat) {
		return stringToDate(dateString, dateFormat, Locale.getDefault());
	}
	
	/**
	 * Method used to convert text string into date, via specific string and locale
	 * 
	 * @param dateString
	 *            String type, convention date for formatting
	 * 
	 * @param dateFormat
	 *            String type, rule for formatting, to be applied on convention
	 *            
	 * @param locale
	 *            {@link Locale}类型，国家规范
	 *            
	 * @return Date type that is extracted from the input date string
	 */
	public static Date stringToDate(String dateString, String dateFormat, Locale locale) {
		// A new SimpleDateFormat is created per call because instances are not thread-safe to
		// share.
		SimpleDateFormat fmtIn = new SimpleDateFormat(dateFormat, locale);
		Date d = null;
		try {
			d = fmtIn.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Returns null when parsing fails.
		return d;
	}
}
