/*
 * Opens the how-to-play mode from its tile at 56, 278 and follows its scripted demonstration: a
 * caption effect after 19 frames, then on frame 20 the first block at position 42 + 3 with colour
 * 1, then the script starting over, and finally a tap that returns to the title.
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
public class HowToPlayModeTest {
	@Test
	public void TheDemonstrationDropsByItsScriptRepeatsAfter900FramesAndATapReturnsToTheTitle() {
		Frames frames = new Frames();
		frames.ToSelect();
		frames.Choose(56, 278);
		HowToPlayMode howto = (HowToPlayMode) frames.Mode();
		frames.Run(19);
		assertFalse(howto._effects.IsEmptyEffects()); // the first caption
		assertTrue(howto._Player._WaitBlocks.isEmpty());
		frames.Run(1);
		assertEquals(42 + 3, howto._Player._WaitBlocks.get(0)._NowPosition);
		assertEquals(1, howto._Player._WaitBlocks.get(0)._Color);

		// 20 + 881 = 901 frames: the frame counter has wrapped to 0 and the waiting blocks are
		// cleared, so the next 20 frames replay the same first drop.
		frames.Run(881);
		assertEquals(0, howto._GameFrame);
		assertTrue(howto._Player._WaitBlocks.isEmpty());
		frames.Run(20);
		assertEquals(42 + 3, howto._Player._WaitBlocks.get(0)._NowPosition);

		frames.Tap(160, 240);
		frames.Run(1);
		assertTrue(frames.Mode() instanceof TitleMode);
	}
}
