/*
 * Checks the title screen: after 32 frames it shows a white background, the title colour and the
 * push text, and the push text switches colour every 10 frames. A tap clears the last score and
 * opens mode select, and skin 2 draws the title on black.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import static org.junit.Assert.*;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Frames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleModeTest {
	@Test
	public void TheTitleBlinksItsPushTextAndATapClearsTheScoreAndOpensModeSelect() {
		Frames frames = new Frames();
		frames.Run(32);
		assertTrue(frames.Mode() instanceof TitleMode);
		assertEquals(0xffffff, frames.Pixel(160, 400));
		assertEquals(0x3050c0, frames.Pixel(160, 100)); // title
		assertEquals(0xffd040, frames.Pixel(160, 243)); // push text
		frames.Run(10);
		// 10 frames later the push text has taken the title's colour, and 10 more bring its own
		// colour back.
		assertEquals(0x3050c0, frames.Pixel(160, 243));
		frames.Run(10);
		assertEquals(0xffd040, frames.Pixel(160, 243));

		// A score left from an earlier play must be 0 once mode select opens.
		frames.Data()._ScoreData._Score = 120;
		frames.Tap(160, 300);
		frames.Run(1);
		assertTrue(frames.Mode() instanceof ModeSelect);
		assertEquals(0, frames.Data()._ScoreData._Score);
	}

	@Test
	public void SkinTwoGivesTheBlackTitle() {
		Frames frames = new Frames();
		frames.Data()._Record._SelectSkin = 2;
		frames.Run(32);
		assertEquals(0x000000, frames.Pixel(160, 400));
		assertEquals(0xa0b0e0, frames.Pixel(160, 100));
	}
}
