/*
 * Checks mode select. Each of the six tiles, tapped and given 5 frames, still leaves mode select
 * on screen with the tile's colour zoomed over the centre pixel, and within 10 more frames that
 * tile's mode opens. A press and a release that do not both fall on one tile open nothing.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Frames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModeSelectTest {
	/** Each tile's centre, the mode it opens and the tile's colour */
	@Test
	public void PressAndReleaseOnATilePlaysTheZoomThenOpensThatMode() {
		int[][] tiles = { { 160, 128 }, { 56, 178 }, { 264, 178 }, { 56, 278 }, { 264, 278 }, { 160, 328 } };
		Gamemode[] modes = { Gamemode.Main_TimeAttack, Gamemode.Main_100Box, Gamemode.Main_Endless,
				Gamemode.HowToPlay, Gamemode.Record, Gamemode.Option };
		int[] colours = { 0xe05050, 0x40a050, 0x4060d0, 0xe0a020, 0x8050b0, 0x508090 };
		for (int i = 0; i < tiles.length; i++) {
			Frames frames = new Frames();
			frames.ToSelect();
			// The pixel at 160, 180 is white before any tap, so a tile's colour there after 5
			// frames can only come from the zoom.
			assertEquals(0xffffff, frames.Pixel(160, 180));
			frames.Tap(tiles[i][0], tiles[i][1]);
			frames.Run(5);
			assertTrue(frames.Mode() instanceof ModeSelect);
			assertEquals(colours[i], frames.Pixel(160, 180)); // the zooming tile
			frames.RunToChange(10);
			assertEquals(modes[i], frames.Mode()._nowmode);
		}
	}

	@Test
	public void AReleaseWithNoTileUnderThePressOrMoveSelectsNothing() {
		Frames frames = new Frames();
		frames.ToSelect();
		// A press on a tile followed by a move off it, and a press off every tile followed by a
		// release on one, must both select nothing; 30 frames later mode select is still shown,
		// and none of IsShowRate, IsShowMore or IsShowAppc is raised.
		frames.Touch(MotionEvent.ACTION_DOWN, 160, 128);
		frames.Touch(MotionEvent.ACTION_MOVE, 160, 240);
		frames.Touch(MotionEvent.ACTION_UP, 160, 240);
		frames.Touch(MotionEvent.ACTION_DOWN, 160, 240);
		frames.Touch(MotionEvent.ACTION_UP, 160, 128);
		frames.Run(30);
		assertTrue(frames.Mode() instanceof ModeSelect);
		assertFalse(frames.Mode().IsShowRate() || frames.Mode().IsShowMore() || frames.Mode().IsShowAppc());
	}
}
