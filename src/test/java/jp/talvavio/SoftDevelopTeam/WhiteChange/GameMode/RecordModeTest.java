/*
 * Checks the record screen with only the 100 box five chain medal won: the first page leaves that
 * slot white, and the right arrow at 300, 96 turns to the 100 box page, where the medal is drawn.
 * The left arrow at 20, 96 steps back and wraps round the three modes, and back at 230, 340
 * returns to the title.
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
public class RecordModeTest {
	/** Medal 5 of the list, the 100 box's five chain medal, sits at 16, 248 (32, 252 is its body) */
	@Test
	public void TheArrowsChooseTheModeWhoseMedalsShowAndBackReturnsToTheTitle() {
		Frames frames = new Frames();
		frames.Data()._Record._Medal_Hundred_Chain_Five = 1;
		frames.ToSelect();
		frames.Choose(264, 278);
		RecordMode record = (RecordMode) frames.Mode();
		frames.Run(1);
		assertEquals(0xffffff, frames.Pixel(32, 252));
		frames.Tap(300, 96);
		frames.Run(1);
		assertEquals(1, record._resultPlate._SelectMode);
		assertEquals(0xf0c040, frames.Pixel(32, 252));

		frames.Tap(20, 96);
		frames.Tap(20, 96);
		// From 1, two left taps pass 0 and wrap to 2, and one right tap wraps from 2 back to 0.
		assertEquals(2, record._modePlate._nowSelect);
		frames.Tap(300, 96);
		assertEquals(0, record._modePlate._nowSelect);
		frames.Tap(230, 340);
		frames.Run(1);
		assertTrue(frames.Mode() instanceof TitleMode);
	}
}
