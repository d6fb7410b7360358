package com.minoza.axdroid.library.text;

import com.minoza.axdroid.library.logger.AxLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum AxValidator {
	/**
	 * Both patterns accept only a run of digits; range checks happen in validateCCDate.
	 */
	CC_MONTH("^(\\d+)$"), CC_YEAR("^(\\d+)$");

	private String expression;
	private Pattern pattern;
	private static String TAG = AxValidator.class.getSimpleName();

	/**
	 * Constructor.
	 * 
	 * @param pattern
	 *            String type, defined pattern for compiling
	 */
	private AxValidator(String pattern) {
		this.expression = pattern;
		this.pattern = Pattern.compile(this.expression);
	}

	/**
	 * Getter for pattern expression.
	 * 
	 * @return String pattern
	 */
	public String getExpression() {
		return this.expression;
	}

	/**
	 * Method used to validate specific input string.
	 * 
	 * @param input
	 *            String type, input for validation
	 * 
	 * @return int type, validated integer
	 */
	public int validateCCDate(String input) {
		Matcher matcher = this.pattern.matcher(input);

		int validatedInt = -1;
		if (matcher.matches()) {
			// matches() consumed the input, so reset() lets find() rescan from the start and fill
			// group(0).
			matcher.reset();

			if (matcher.find()) {
				try {
					// A digit run beyond int range, such as "9999999999", makes parseInt fail and
					// returns -1.
					validatedInt = Integer.parseInt(matcher.group(0));
				} catch (Exception e) {
					validatedInt = -1;
					return validatedInt;
				}

				switch (this) {
				case CC_MONTH:
					validatedInt = (validatedInt > 0 && validatedInt < 13) ? validatedInt
							: -1;
					AxLog.d(TAG, this + " validate(" + input + ") is "
							+ (validatedInt > 0 ? "valid" : "invalid"));
					break;
				case CC_YEAR:
					// Only two-digit years from 10 to 99 pass, so "05" parses to 5 and is
					// rejected.
					validatedInt = (validatedInt > 9 && validatedInt < 100) ? validatedInt
							: -1;
					AxLog.d(TAG, this + " validate(" + input + ") is "
							+ (validatedInt > 9 ? "valid" : "invalid"));
					break;
				default:
					validatedInt = -1;
					break;
				}
			}
		}
		return validatedInt;
	}

	public static boolean validateCCDateAgainstDate(int ccDateMonth,
			int ccDateYear, String flightDate, String dateFormat)
			throws ParseException {
		SimpleDateFormat flightdate = new SimpleDateFormat(dateFormat,
				Locale.US);
		Calendar c = Calendar.getInstance();
		// A flight date that does not fit dateFormat throws ParseException to the caller.
		c.setTime(flightdate.parse(flightDate));

		// Calendar months are zero-based
		int ccMonth = 0;
		// Months 1–12 map to Calendar's zero-based months; any other value returns false.
		switch (ccDateMonth) {
		case 1:
			ccMonth = 0;
			break;
		case 2:
			ccMonth = 1;
			break;
		case 3:
			ccMonth = 2;
			break;
		case 4:
			ccMonth = 3;
			break;
		case 5:
			ccMonth = 4;
			break;
		case 6:
			ccMonth = 5;
			break;
		case 7:
			ccMonth = 6;
			break;
		case 8:
			ccMonth = 7;
			break;
		case 9:
			ccMonth = 8;
			break;
		case 10:
			ccMonth = 9;
			break;
		case 11:
			ccMonth = 10;
			break;
		case 12:
			ccMonth = 11;
			break;
		default:
			return false;
		}

		Calendar enteredCCDate = Calendar.getInstance(Locale.US);
		enteredCCDate.clear();
		// The card stays valid through its whole month: the limit is midnight on day 1 of the
		// next month of year 2000 + ccDateYear (month 12 rolls over into January).
		enteredCCDate.set(2000 + ccDateYear, ccMonth + 1, 1);

		// True only when the flight date is before that instant. For example, card 12/25 with a
		// flight on 2025-12-31 gives true, but a flight on 2026-01-01 gives false.
		return c.getTime().before(enteredCCDate.getTime());
	}

	private static final String EMAIL_PATTERN = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"
			+ "[\\@]{1}" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
			+ "([\\.]{1}[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";

	public static boolean checkEmail(CharSequence email) {
		return makeValidation(email, EMAIL_PATTERN);
	}

	public static boolean makeValidation(CharSequence dest, String pattern) {
		Pattern patternCompiled = Pattern.compile(pattern);
		Matcher matcher = patternCompiled.matcher(dest);
		// matches() requires the whole input to fit the pattern, not just a substring.
		return matcher.matches();
	}
}
