package com.minoza.axdroid.library.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Random;

/**
 * Class implementation with different useful methods.
 * 
 */
public class AxHelper {
    /**
     * The backslash makes split() treat the dot literally rather than as the regex wildcard.
     */
    public static final String REGULAR_EXPRESSION = "\\.";
    
    private static final String DEVICE_TYPE_RESOURCE = "device_type";
    private static final String DEVICE_TYPE_PHONE = "Phone";
    private static final String DEVICE_TYPE_SW600DP = "TabletSw600dp";
    private static final String DEVICE_TYPE_SW720DP = "TabletSw720dp";    

    /**
     * Method for checking if the running device is phone
     * using a string resource "device_type"
     * 
     * @param context
     *            - {@link Context}
     * 
     * @return boolean - true is the running device is phone, otherwise false 
     */
    public static boolean isPhone(Context context) {
    	// device_type is looked up by name in the app's own package, so its value can vary by
    	// resource configuration. If it is missing, getIdentifier returns 0 and getString throws
    	// Resources.NotFoundException.
    	String deviceType = context.getString(context.getResources().getIdentifier(DEVICE_TYPE_RESOURCE, "string", context.getPackageName())); 
		return DEVICE_TYPE_PHONE.equals(deviceType);
    }

    /**
     * Method for checking if the running device is tablet
     * using a string resource "device_type"
     * 
     * @param context
     *            - {@link Context}
     * 
     * @return boolean - true is the running device is tablet, otherwise false
     */
    public static boolean isTablet(Context context) {
        // Any device_type other than "Phone" counts as a tablet, including both sw values.
        return !isPhone(context);
    }
    
    /**
     * Method for checking if the running device is tablet with width of 600dp
     * using a string resource "device_type"
     * 
     * @param context
     *            - {@link Context}
     * 
     * @return boolean - true is the running device is tablet with with of 600dp, otherwise false
     */
    public static boolean isSw600dp(Context context) {
    	String deviceType = context.getString(context.getResources().getIdentifier(DEVICE_TYPE_RESOURCE, "string", context.getPackageName())); 
		return DEVICE_TYPE_SW600DP.equals(deviceType);
    }
    
    /**
     * Method for checking if the running device is tablet with width of 720dp
     * using a string resource "device_type"
     * 
     * @param context
     *            - {@link Context}
     * 
     * @return boolean - true is the running device is tablet with with of 720dp, otherwise false
     */
    public static boolean isSw720dp(Context context) {
    	String deviceType = context.getString(context.getResources().getIdentifier(DEVICE_TYPE_RESOURCE, "string", context.getPackageName())); 
		return DEVICE_TYPE_SW720DP.equals(deviceType);
    }
    
    /**
    * Method used to check if network is available for use.
    * 
    * @param context
    *            Application/activity {@link Context}
    *            
    * @return boolean [true - network is available | false - network is not available]
    */
   public static boolean isNetworkAvailable(Context context) {
       ConnectivityManager connectivityManager 
             = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
       // The active network entry must exist and be connected, not still connecting or disconnected.
       NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
       return activeNetworkInfo != null && activeNetworkInfo.isConnected();
   }
   
    /**
     * Reads the first four bytes as a big-endian unsigned 32-bit value.
     */
    public static long unsignedIntToLong(byte[] b) {
		// Requires at least 4 bytes; any bytes after index 3 are ignored. The & 0xFF prevents sign
		// extension. For example, {0xFF,0xFF,0xFF,0xFF} gives 4294967295, which does not fit an
		// int.
		long l = 0;
		l += (b[0] & 0xFF );
		l <<= 8;
		l += (b[1] & 0xFF );
		l <<= 8;
		l += (b[2] & 0xFF );
		l <<= 8;
		l += (b[3] & 0xFF);
		
		return l;
    }
    
    /**
     * Method used to get percent value from a pair of values (gained value and max-tical value).
     * 
     * @param gainedValue
     *            Value that has already gains by some operation, usually this the max value slide. 
     *            
	 * @param maxValue
	 *            Value that is the maximum value on some scale, the swipe min value is already given 0 (int).
	 * 
     * @return String containing the percent value (e.g. 34).
     */
    public static String getPercentValue(int gainedValue, int maxValue) {
    	// Integer division truncates, so 1 of 3 gives "33". A maxValue of 0 throws
    	// ArithmeticException, and gainedValue above about 21,474,836 overflows.
    	return String.valueOf(gainedValue * 100 / maxValue);
    }
    
    /**
     * Method used to generate random float number by system Random class.
     * 
     * @return Random (float) number. 
     */
    public static Float generateRandFloat() {
		Random r = new Random();
		// The result is in the range [0, 1).
		return r.nextFloat();
    }
    
    /**
	 * Method used to check if one version is smaller than another version 
	 * 
	 * @param version1, version2
	 *            {@link String} server version
	 * 
	 * @return boolean 
	 */
    public static boolean firstVersionSmallerThanSecond(String version1, String version2) {
    	return compareVersions(version1, version2) < 0;
    }
    
    /**
 	 * Method used to compare one version to another version 
 	 * 
 	 * @param version1, version2
 	 *            {@link String} server version
 	 * 
 	 * @return int
 	 */
    public static int compareVersions(String version1, String version2) {
    	// Null or empty versions sort before any non-empty one; two empty versions are equal.
    	if(TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2))
    		return 0;
    	if(TextUtils.isEmpty(version1))
    		return -1;
    	if(TextUtils.isEmpty(version2))
    		return 1;
    	
		String[] version1Strings = version1.split(REGULAR_EXPRESSION);
		String[] version2Strings = version2.split(REGULAR_EXPRESSION);
		
		int i;
		
		// Segments are compared as text to find the first one that differs.
		for(i = 0; i < version1Strings.length && i < version2Strings.length; i ++)
			if(!version1Strings[i].equals(version2Strings[i]))
				break;

		// The differing segments are compared numerically, so "1.10" is greater than "1.9". A
		// non-numeric segment throws NumberFormatException, and "1.02" versus "1.2" returns 0.
		if(i < version1Strings.length && i < version2Strings.length)
			return Integer.valueOf(version1Strings[i]).compareTo(Integer.valueOf(version2Strings[i]));
		else
			return (version1Strings.length > version2Strings.length) ? 1 : (version1Strings.length == version2Strings.length ? 0 : -1);
    }
}
