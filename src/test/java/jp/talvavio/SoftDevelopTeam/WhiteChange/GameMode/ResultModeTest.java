/*
 * Plays the 100 box to its end with a set score and checks the result screen: the score, and the
 * new-record mark shown only when the score beats the stored best. Play chooses the tile, runs the
 * 31 ready frames, leaves one box and sets the score, drops into column 0, runs until the result
 * and draws it once.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import static org.junit.Assert.*;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Frames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultModeTest {
	Frames _frames = new Frames();

	/** From mode select, a 100 box played to its end with the score given; the result drawn once. */
	ResultMode Play(int score) {
		_frames.Choose(56, 178);
		MainMode mode = (MainMode) _frames.Mode();
		_frames.Run(31);
		mode._Player.BoxCount = 1;
		mode._Player.GameScore = score;
		// 106, 200 is over column 0; with one box left, this drop ends the game.
		_frames.Tap(106, 200);
		_frames.RunToChange(100);
		_frames.Run(1);
		return (ResultMode) _frames.Mode();
	}

	@Test
	public void TheResultShowsTheScoreAndTheNewRecordOnlyForTheBestAndATapReturnsToTheTitle() {
		_frames.ToSelect();
		ResultMode result = Play(700);
		assertEquals(Gamemode.Result_100Box, result._nowmode);
		assertEquals(700, _frames.Data()._ScoreData._Score);
		assertEquals(0xf4f0dc, _frames.Pixel(203, 84)); // the score's last digit
		assertTrue(result._IsNewRecord);
		assertEquals(0xffd040, _frames.Pixel(241, 106)); // new record
		_frames.Tap(160, 240);
		_frames.Run(1);
		assertTrue(_frames.Mode() instanceof TitleMode);

		// A tap on the title at 160, 300 and two frames bring mode select back for the second
		// play.
		_frames.Tap(160, 300);
		_frames.Run(2);
		result = Play(600);
		// 600 is below the stored 700, so no new-record mark is drawn (the pixel stays white) and
		// the high score stays 700.
		assertFalse(result._IsNewRecord);
		assertEquals(0xffffff, _frames.Pixel(241, 106));
		assertEquals(700, _frames.Data()._Record._HiScore_HundredMode);
	}
}
