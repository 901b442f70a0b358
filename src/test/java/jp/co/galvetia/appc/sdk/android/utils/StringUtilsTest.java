/*
 * Checks StringUtils' hot-icon thresholds, byte-counted cutting, rating shortening and right
 * padding.
 */
package jp.co.galvetia.appc.sdk.android.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringUtilsTest {
	@Test
	public void IconCutRatingAndPadding() {
		assertEquals("hot_m", StringUtils.convertHotIcon(2000));
		// The first 8 characters, then the suffix.
		assertEquals("Sample a...", StringUtils.cutString(8, "Sample app", "..."));
		assertEquals("4.5", StringUtils.convertForRatingStar("4.52"));
		assertEquals("0", StringUtils.convertForRatingStar(null));
		assertEquals("4", StringUtils.convertForRatingStar("4"));
		assertEquals("ab***", StringUtils.padding("ab", 5, "*"));
		assertEquals("abcdef", StringUtils.padding("abcdef", 5, "*"));
		assertEquals("**", StringUtils.padding(null, 2, "*"));
	}

	@Test
	public void TheHotIconGoesByItsThresholds() {
		// 2500 and up give hot_h, 1500 hot_m, 500 hot_l, below that hot_non.
		assertEquals("hot_h", StringUtils.convertHotIcon(2500));
		assertEquals("hot_m", StringUtils.convertHotIcon(2499));
		assertEquals("hot_m", StringUtils.convertHotIcon(1500));
		assertEquals("hot_l", StringUtils.convertHotIcon(1499));
		assertEquals("hot_l", StringUtils.convertHotIcon(500));
		assertEquals("hot_non", StringUtils.convertHotIcon(499));
	}

	@Test
	public void TheCutCountsAsciiAsOneByteAndOthersAsTwo() {
		assertEquals("abc", StringUtils.cutString(3, "abc", "~"));
		// Each non-ASCII character counts 2: two make 4 of 5, a third would make 6.
		assertEquals("あい~", StringUtils.cutString(5, "あいう", "~"));
		// a (1) plus あ (2) reach 3, so b is cut.
		assertEquals("aあ~", StringUtils.cutString(3, "aあb", "~"));
		// The newline is dropped and not counted.
		assertEquals("abcd", StringUtils.cutString(4, "ab\ncd", "~"));
		// A null suffix adds nothing.
		assertEquals("ab", StringUtils.cutString(2, "abc", null));
		assertEquals("", StringUtils.cutString(2, null, "~"));
	}
}
