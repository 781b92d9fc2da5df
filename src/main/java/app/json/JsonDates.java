/*
 * Converts between Date and UTC timestamp text with millisecond precision. It keeps one
 * SimpleDateFormat per thread because that class is not thread-safe. Both methods reject null with
 * a JSONException.
 */
package app.json;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;

/**
 * Helper for JSON date formatting.
 */
public final class JsonDates {

	/** Per-thread date format in the UTC timezone. */
	public static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
		@Override
		public DateFormat initialValue() {
			final DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
			// Pinning UTC makes the literal Z suffix accurate; the device zone would otherwise
			// shift both parsing and formatting.
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			return df;
		}
	};

	public static Date parseDate(String date) throws JSONException {
		if (date == null) {
			throw new JSONException("date cannot be null");
		}
		try {
			// Parsing is lenient by default, so out-of-range fields roll over, and trailing text
			// after a valid match is ignored.
			return dateFormat.get().parse(date);
		} catch (ParseException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public static String formatDate(Date date) throws JSONException {
		if (date == null) {
			throw new JSONException("date cannot be null");
		}
		return dateFormat.get().format(date);
	}

}
