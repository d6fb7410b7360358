/*
 * Splits, joins and filters strings, pulls file and folder names out of slash-separated paths,
 * reads a stream into text and builds random strings. Every split helper ends in splitBySymbol,
 * and the path helpers split on "/" through it. getFileName and getFilenameWithFolder throw on its
 * null result, while getTopFolder returns null. The random helpers draw from one shared Random
 * through generateStringWithRandomSymbolsFromArray, using either the letter-and-digit or the
 * digit-only alphabet.
 */
package com.minoza.axdroid.library.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class AxString {
	private static final Random rand = new Random();
	private static final String SYMBOLS = "abcdefghijklmnopqrstuvwxyz0123456789";
	private static final String NUMBERS = "0123456789";
	
	public static String[] splitBySemicolon(String value) {
		return splitBySemicolon(value, false);
	}
	
	public static String[] splitBySemicolon(String value, boolean shouldTrim) {
		return splitBySymbol(value, ";", shouldTrim);
	}
	
	public static String[] splitByComma(String value) {
		return splitByComma(value, false);
	}
	
	public static String[] splitByComma(String value, boolean shouldTrim) {
		return splitBySymbol(value, ",", shouldTrim);
	}
	
	public static String[] splitBySymbol(String value, String symbol) {
		return splitBySymbol(value, symbol, false);
	}
	
	public static String[] splitBySymbol(String value, String symbol, boolean shouldTrim) {
		// Null or empty input gives null, not an empty array, and the path helpers rely on that.
		if (value == null || value.length() <= 0)
			return null;			

		if (value.contains(symbol)) {
			// String.split takes the symbol as a regular expression and drops trailing empty
			// parts, so "a,b," gives ["a","b"], but a leading separator keeps an empty first part:
			// "/a/b" gives ["","a","b"].
			String[] list = value.split(symbol);
			if(shouldTrim) {
				for (int i = 0; i < list.length; i ++) {
					list[i] = list[i].trim();
				}
			}
			return list;
		} else {
			return new String[] {value};
		}
	}
	
	public static String joinStrings(Collection<String> s, String delimiter) {
	    StringBuilder builder = new StringBuilder();
	    Iterator<String> iter = s.iterator();
	    while (iter.hasNext()) {
	        builder.append(iter.next());
	        // The delimiter goes only between elements, and an empty collection gives "".
	        if (!iter.hasNext()) {
	          break;  
	        }
	        builder.append(delimiter);
	    }
	    return builder.toString();
	}	
	
	public static String getFilenameWithFolder(String path) {
		String[] strings = AxString.splitBySymbol(path, "/");
		if(strings != null){
			// "/sdcard/music/song.mp3" splits into four parts and gives "music/song.mp3", while
			// "a/b" has only two parts and comes back unchanged.
			if(strings.length > 2){
				return strings[strings.length - 2] + "/" + strings[strings.length - 1];
			}else{
				return path;
			}
		} else {
			throw new InvalidParameterException("input parameter[" + path + "] is null or empty");
		}
	}
	
	public static String getFileName(String path) {
		String[] strings = AxString.splitBySymbol(path, "/");
		if(strings != null){
			// A path with no "/" comes back as is. "dir/" also comes back unchanged, since the
			// trailing empty part is dropped.
			if(strings.length > 1){
				return strings[strings.length - 1];
			}else{
				return path;
			}
		} else {
			throw new InvalidParameterException("input parameter[" + path + "] is null or empty");
		}
	}
	
	public static String getTopFolder(String path) {
		String[] strings = AxString.splitBySymbol(path, "/");
		if(strings != null){
			// "a/b" gives "a", "/b" gives the empty first part "", and a path with no "/" gives
			// null.
			if(strings.length > 1) {
				return strings[strings.length - 2];
			}
		}
		
		return null;
	}
	
	public static String convertStreamToString(InputStream is) {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
		StringBuilder builder = new StringBuilder();
		String line;
		boolean isFirst = true;

		try {
			while ((line = bufferedReader.readLine()) != null) {
				// Lines are rejoined with "\n" only between them, so a final line break is lost
				// and "\r\n" endings become "\n". After an IOException the text read so far is
				// returned.
				builder.append(isFirst ? line : "\n" + line);
				isFirst = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return builder.toString();
	}
	
	/**
	 * Method used to filter input string from low ascii characters. 
	 * 
	 * @param in
	 *            String type, input to be filtered
	 * 
	 * @return String without low ascii characters.
	 */
	public static String filterStringForLowAscii(String in){
		StringBuilder sb = new StringBuilder(in.length());
    	for(int i = 0; i < in.length(); i++){
			final char c = in.charAt(i);			
			// Keeps code 32 and up, so tabs, newlines and other control characters are removed.
			if(c >= 32){				
				sb.append(c);
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Method that is used to filter input string from high ascii characters.
	 * 
	 * @param in
	 *            String type, input to be filtered
	 * 
	 * @return String without high ascii characters.
	 */
	public static String filterStringForHighAscii(String in){
		StringBuilder sb = new StringBuilder(in.length());
		for(int i = 0; i < in.length(); i++){
			final char c = in.charAt(i);			
			// Keeps code 126 and below, so DEL and every non-ASCII character are removed.
			if(c <= 126){				
				sb.append(c);
			}
		}
		
		return sb.toString();
	}
	
	/**
     * Method for RowWith3RandomNumbers generation.
     *
     * @return RowWith3RandomNumbers 
     */
   public static String generateRowWith3RandomNumbers() {
   	return AxString.generateRandomNumberWithLength(3);
   }
   
   public static String generateRandomNumberWithLength(int length) {
	   return generateStringWithRandomSymbolsFromArray(length, NUMBERS);
   }
   
   public static String generateStringWithRandomSymbols(int length) {
	   return generateStringWithRandomSymbolsFromArray(length, SYMBOLS);
   }
   
   private static String generateStringWithRandomSymbolsFromArray(int length, String symbolsArray) {
	   final StringBuilder sb = new StringBuilder();

	   for (int i = 0; i < length; ++i) {
	       // Each position picks independently and uniformly, so digit strings can start with
	       // zeros, such as "042". A zero or negative length gives "".
	       sb.append(symbolsArray.charAt(rand.nextInt(symbolsArray.length())));
	   }

	   return sb.toString();
   }
}
