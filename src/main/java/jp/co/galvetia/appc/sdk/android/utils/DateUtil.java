/*
 * Formats now as zero-padded 24-hour yyyy-MM-dd HH:mm:ss in the default time zone, with Locale.US
 * digits.
 */
package jp.co.galvetia.appc.sdk.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	// 現在日時の文字列
	public static String getCurrentDateString() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
