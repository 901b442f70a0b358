/*
 * Small text helpers for display: mapping a score to an icon name, cutting text to a width budget,
 * shortening a rating and padding to a fixed length.
 */
package jp.co.galvetia.appc.sdk.android.utils;

public class StringUtils {
    // hotアイコン変換
    public static String convertHotIcon(int moment) {
    	// The thresholds are checked from the top, so 1500 to 2499 gives "hot_m" and anything
    	// below 500, negatives included, gives "hot_non".
    	return moment >= 2500 ? "hot_h" : (moment >= 1500 ? "hot_m" : (moment >= 500 ? "hot_l" : "hot_non"));
    }

    // 指定したバイト数分、文字列切り取り
	public static String cutString(int maxByteLength, String target, String appendStr) {
		StringBuffer ret = new StringBuffer("");
		if (target == null) {
			return "";
		}

		String s = target.replaceAll("\n","");
		int byte_count = 0;
		for (int i=0;i < s.length();i++) {
			int tmp = s.charAt(i);

			// Printable ASCII counts as one byte and every other char counts as two. With a budget
			// of 5, "abcéé" keeps "abcé" (5 in total) and then adds appendStr, which is not
			// counted against the budget.
			if (tmp >= 0x20 && tmp <= 0x7e) {
				byte_count++;
			} else {
				byte_count+=2;
			}

			if (byte_count <= maxByteLength) {
				ret.append((char)tmp);
			} else {
				if (appendStr != null) {
					ret.append(appendStr);
				}
				break;
			}
		}

		return ret.toString();
	}

	public static String convertForRatingStar(String rating) {
		// Returns the first three characters, such as "4.5" from "4.52"; a shorter string, such as
		// "4", is returned whole.
		return rating == null ? "0" : rating.substring(0,Math.min(3, rating.length()));
	}

    // 指定した文字数になるように文字パディング
	public static String padding(String source, int max_length, String padChar) {
		StringBuffer retBuf = new StringBuffer("");

		if (source == null) {
			source = "";
		}

		int sourceLength = source.length();

		if (sourceLength <= max_length) {
			retBuf.append(source);
			// The source is followed by max_length copies of padChar and then cut to length, so
			// "ab", 5, "0" gives "ab000". A source longer than max_length comes back unchanged.
			for (int i=0; i<max_length; i++) {
				retBuf.append(padChar);
			}
		} else {
			return source;
		}
		return retBuf.substring(0, max_length);
	}
}
