/*
 * Plays the time attack, 100 box and endless modes from their mode-select tiles and checks ready
 * and start, dropping under the finger, the gauge rank, medals, each mode's ending and result, and
 * the guide and quit buttons. Play opens a mode and can also run the 31 ready frames. Drop turns a
 * column into a tap over the field. The tests set player fields such as the score, the box count
 * or the next colour directly, then run frames to see the mode react. Time attack's 90 seconds
 * pass by moving the device clock, not by running frames.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import java.time.Duration;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.GameStage;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.Frames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/** The player's clock (System.currentTimeMillis in GameObjects) is the device clock that the tests move. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "GameObjects")
public class MainModeTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own driver and mode.
	 */
	Frames _frames = new Frames();
	MainMode _mode;

	/** Opens the mode of the tile at x, y on mode select; with ready, runs the ready frames too. */
	void Play(int x, int y, boolean ready) {
		_frames.ToSelect();
		_frames.Choose(x, y);
		_mode = (MainMode) _frames.Mode();
		if (ready) {
			// 31 frames cover the ready effect; the first test shows that a tap before then drops
			// nothing and that the stage turns to Main_TimeAttack after frame 31.
			_frames.Run(31);
		}
	}

	/** A tap over the field drops into column (0 to 5). */
	void Drop(int column) {
		// Column centre = 90 + 32 * column + 16, so column 0 is at x 106 and column 5 at x 266; by
		// this formula the field's 32 pixel cells start at x 90.
		_frames.Tap(90 + 32 * column + 16, 200);
	}

	/** On a display wider than the base layout */
	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void ReadyAndStartThenATapDropsTheCurrentBlockIntoTheColumnUnderTheFinger() {
		Play(160, 128, false);
		Drop(3);
		_frames.Run(1);
		assertFalse(_mode._effects.IsEmptyEffects()); // ready
		assertTrue(_mode._Player._WaitBlocks.isEmpty());
		_frames.Run(30);
		assertEquals(GameStage.Main_TimeAttack, _mode._StageMode);

		// SetNextBlock fixes the colour of the block dropped next, so the drop can be told apart
		// by colour; its position is 42 plus the column.
		_mode._Player.SetNextBlock(7);
		Drop(3);
		assertEquals(42 + 3, _mode._Player._WaitBlocks.get(0)._NowPosition);
		assertEquals(7, _mode._Player._WaitBlocks.get(0)._Color);
		// A second tap right after a drop is ignored, so one block waits. After 6 frames, a press
		// at x 138 (column 1) dragged to x 234 (column 4) drops into the column where the finger
		// is released.
		Drop(4); // in the delay after a drop
		assertEquals(1, _mode._Player._WaitBlocks.size());
		_frames.Run(6);
		_frames.Touch(MotionEvent.ACTION_DOWN, 138, 200);
		_frames.Touch(MotionEvent.ACTION_MOVE, 234, 200);
		_frames.Touch(MotionEvent.ACTION_UP, 234, 200);
		int last = _mode._Player._WaitBlocks.size() - 1;
		assertEquals(42 + 4, _mode._Player._WaitBlocks.get(last)._NowPosition);
		assertNotEquals(7, _mode._Player._WaitBlocks.get(last)._Color); // the queue moved on
	}

	@Test
	public void TheGaugeRanksUpOneStepAFrameWithAnEffect() {
		// The rank rises by at most one step a frame: at 999 it stays 0, at 1000 it goes to 1 with
		// an effect, at 30000 it needs 4 frames to reach 5, and it shows 6 after 4 more.
		Play(160, 128, true);
		_mode._Player.GameScore = 999;
		_frames.Run(1);
		assertEquals(0, _mode._GagePanel._GageKind);
		assertTrue(_mode._effects.IsEmptyEffects());
		_mode._Player.GameScore = 1000;
		_frames.Run(1);
		assertEquals(1, _mode._GagePanel._GageKind);
		assertFalse(_mode._effects.IsEmptyEffects());
		_mode._Player.GameScore = 30000;
		_frames.Run(4);
		assertEquals(5, _mode._GagePanel._GageKind);
		_frames.Run(4);
		assertEquals(6, _mode._GagePanel._GageKind);
	}

	@Test
	public void EachMedalIsWonOncePerPlay() {
		Play(264, 178, true);
		// Set together so that one run of 3 frames awards each endless medal whose threshold is
		// met: total 10000 but not 30000, chain 5 but not 10, and chain score 100 and 250; the
		// time-attack medal stays 0.
		_mode._Player.GameScore = 10000;
		_mode._Player.MaxChain = 5;
		_mode._Player.ChainScore = 250;
		_frames.Run(3);
		assertEquals(1, _mode._RecList._Medal_Endless_TotalScore_10000);
		assertEquals(0, _mode._RecList._Medal_Endless_TotalScore_30000);
		assertEquals(1, _mode._RecList._Medal_Endless_Chain_Five);
		assertEquals(0, _mode._RecList._Medal_Endless_Chain_Ten);
		assertEquals(1, _mode._RecList._Medal_Endless_ChainScore_100);
		assertEquals(1, _mode._RecList._Medal_Endless_ChainScore_250);
		assertEquals(0, _mode._RecList._Medal_TimeAttack_TotalScore_3000);
	}

	@Test
	public void TimeAttackEndsAfter90SecondsCountingDownTheLastFive() {
		Play(160, 128, true);
		_mode._Player.GameScore = 3000;
		// 84 s leaves 6 of the 90 seconds, so the final count shows 6; at 85 s it shows 5, and at
		// 90 s it is 0 and the game is over. RunToChange then reaches the result, which stores
		// 3000 as the high score and gives the 3000 medal.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(84));
		_frames.Run(1);
		assertEquals(6, _mode._FinalCount);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		_frames.Run(1);
		assertEquals(5, _mode._FinalCount);
		assertFalse(_mode._IsGameover);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		_frames.Run(1);
		assertEquals(0, _mode._FinalCount);
		assertTrue(_mode._IsGameover);
		_frames.RunToChange(60);
		assertEquals(Gamemode.Result_TimeAttack, _frames.Mode()._nowmode);
		assertEquals(3000, _frames.Data()._Record._HiScore_TimeAttack);
		assertEquals(1, _frames.Data()._Record._Medal_TimeAttack_TotalScore_3000);
	}

	@Test
	public void HundredBoxEndsAfterTheLastDropCountingDownTheLastFive() {
		Play(56, 178, true);
		assertEquals(100, _mode._Player.BoxCount);
		// With six boxes left, each drop shows one fewer in the final count, from 5 down to 0; 7
		// frames between drops get past the delay after a drop, and using count as the column just
		// varies the column.
		_mode._Player.BoxCount = 6; // the last six of the hundred
		for (int count = 5; count >= 0; count--) {
			Drop(count);
			assertEquals(count, _mode._FinalCount);
			_frames.Run(7);
		}
		Drop(0);
		assertEquals(0, _mode._Player.BoxCount);
		// The box count is already 0, but the mode ends only after the falling blocks settle.
		assertFalse(_mode._IsGameover); // blocks still falling
		_frames.RunToChange(100);
		assertTrue(_mode._IsGameover);
		assertEquals(Gamemode.Result_100Box, _frames.Mode()._nowmode);
	}

	@Test
	public void EndlessEndsWhenTheBoardIsFull() {
		Play(264, 178, true);
		_mode._Player.GameScore = 50;
		for (int drop = 0; drop < 42; drop++) {
			// By the inline note black mixes into nothing, so 42 drops spread over six columns, 7
			// in each, fill the board.
			_mode._Player.SetNextBlock(0); // black mixes into nothing
			Drop(drop % 6);
			_frames.Run(7);
		}
		// The result stores the score set before the drops, 50, as the endless high score.
		_frames.RunToChange(200);
		assertEquals(Gamemode.Result_Endless, _frames.Mode()._nowmode);
		assertEquals(50, _frames.Data()._Record._HiScore_EndlessMode);
	}

	@Test
	public void TheGuideButtonTogglesTheGuidesWhichTheRecordKeepsAtTheEnd() {
		Play(56, 178, true);
		boolean guide = _mode._Player._Block.isDrawGuide;
		// The button at 48, 136 flips the guide flag on each tap, so three taps leave it flipped;
		// the button's state follows the flag, and so does the record's colour guide once the last
		// box ends the game.
		_frames.Tap(48, 136);
		assertEquals(!guide, _mode._Player._Block.isDrawGuide);
		_frames.Tap(48, 136);
		_frames.Tap(48, 136);
		assertEquals(!guide, _mode._Player._Block.isDrawGuide);
		assertEquals(guide ? 0 : 1, _mode._GuideButton._ButtonState);
		_mode._Player.BoxCount = 1;
		Drop(0);
		_frames.RunToChange(100);
		assertEquals(!guide, _frames.Data()._Record._ColorGuide);
	}

	@Test
	public void TheQuitButtonPressedTwiceReturnsToTheTitleAndAReleaseElsewhereResetsIt() {
		Play(160, 128, true);
		// A drop tap between two presses of the quit button at 48, 192 resets it, so the mode
		// stays; only two presses in a row return to the title.
		_frames.Tap(48, 192);
		Drop(0);
		_frames.Tap(48, 192);
		_frames.Run(1);
		assertSame(_mode, _frames.Mode());
		_frames.Tap(48, 192);
		_frames.Run(1);
		assertTrue(_frames.Mode() instanceof TitleMode);
	}
}
