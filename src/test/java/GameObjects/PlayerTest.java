/*
 * Checks Player through its public fields and per-frame Action: landed colours mixing into
 * neighbours by bitwise OR, white clears scored as chains, when AddDropBlock refuses in each mode,
 * when each mode finishes, and how the next-block queue shifts. Drop and Run stand in for the game
 * loop, so assertions read the field only once falling blocks have settled.
 */
package GameObjects;

import static org.junit.Assert.*;

import android.graphics.Point;

import java.time.Duration;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.Generaldata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** Field index = row * 6 + column, row 0 at the bottom; -1 is empty. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "GameObjects")
public class PlayerTest {
	Generaldata _data = new Generaldata();

	Player Create(Gamemode mode) {
		Player player = new Player();
		player.CreatePlayer(1, mode, null);
		return player;
	}

	/** Drops a block of the colour into the column as MainMode does, and runs frames until it has settled. */
	void Drop(Player player, int color, int column) {
		player.SetNextBlock(color);
		// x = column * 32 + 16 is the centre of a 32-pixel column, e.g. column 1 gives 48.
		player.UpdateSelectPosition(new Point(column * 32 + 16, 0));
		assertTrue(player.AddDropBlock());
		// 60 frames is only a cap; Run stops as soon as _WaitBlocks is empty.
		Run(player, 60);
	}

	void Run(Player player, int frames) {
		for (int frame = 0; frame < frames && !player._WaitBlocks.isEmpty(); frame++) {
			player.Action(_data);
		}
	}

	@Test
	public void ALandedBlockMixesItsColourIntoItsNeighboursAndWhiteClearsInChains() {
		Player player = Create(Gamemode.Main_Endless);
		Drop(player, 1, 0);
		Drop(player, 2, 0);
		// Colour 2 landing on colour 1 at index 0 ORs into it, 1 | 2 = 3, while the landed block
		// at 6 keeps its own 2.
		assertEquals(1 | 2, player._Field[0]);
		assertEquals(2, player._Field[6]);
		Drop(player, 1, 1);
		assertEquals(-1, player._Field[2]);
		Drop(player, 1, 1);
		// The second colour 1 lands at index 7 and mixes into its left neighbour 6, giving 2 | 1 =
		// 3 there.
		assertEquals(2 | 1, player._Field[6]);
		assertEquals(0, player.GameScore);

		// blue whitens 6, falls onto 0 and whitens it too: a chain of two
		Drop(player, 4, 0);
		// The expected total for the two-step chain works out to 1 + 4 = 5.
		assertEquals(1 * 1 + 2 * (1 + 1), player.GameScore);
		assertEquals(2, player.MaxChain);
		assertEquals(4, player.ChainScore);
		assertEquals(4, player._Field[0]);
		assertEquals(1 | 4, player._Field[1]);
		assertEquals(1 | 4, player._Field[7]);

		// past the 18 frames a clear starts a new chain
		for (int frame = 0; frame < 18; frame++) {
			player.Action(_data);
		}
		Drop(player, 2, 1);
		// The new clear adds another 5, making 10, and MaxChain stays 2.
		assertEquals(5 + 1 * 1 + 2 * (1 + 1), player.GameScore);
		assertEquals(2, player.MaxChain);
	}

	@Test
	public void ADropIsRefusedWhileTheColumnIsFullAfterTheHundredthBoxOrWhenTheTimeIsUp() {
		Player endless = Create(Gamemode.Main_Endless);
		for (int row = 0; row < 7; row++) {
			// Colour 0 seven times fills column 2's seven rows, so the next drop there is refused.
			Drop(endless, 0, 2);
		}
		assertFalse(endless.AddDropBlock());
		endless.UpdateSelectPosition(new Point(3 * 32, 0));
		assertTrue(endless.AddDropBlock());

		Player hundred = Create(Gamemode.Main_100Box);
		for (int drop = 0; drop < 100; drop++) {
			assertTrue(hundred.AddDropBlock());
		}
		assertFalse(hundred.AddDropBlock());

		Player time = Create(Gamemode.Main_TimeAttack);
		time.StartTimer();
		// The shadow clock stands at 89999 ms of the 90 s, then 1 ms more reaches the limit;
		// StepUpFrame picks up the new time each call.
		ShadowSystemClock.advanceBy(Duration.ofMillis(89999));
		time.StepUpFrame();
		assertTrue(time.AddDropBlock());
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		time.StepUpFrame();
		assertFalse(time.AddDropBlock());
	}

	@Test
	public void EachModeEndsAtItsLimitOnceNothingFallsAndAnyWhenTheBoardIsFull() {
		Player time = Create(Gamemode.Main_TimeAttack);
		time.StartTimer();
		time.AddDropBlock();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
		time.StepUpFrame();
		// Time is up but the accepted block is still falling, so the mode has not ended yet.
		assertFalse(time.IsFinish());
		Run(time, 60);
		assertTrue(time.IsFinish());
		assertFalse(time.IsFinished());
		for (int frame = 0; frame < 50; frame++) {
			time.Action(_data);
		}
		assertTrue(time.IsFinished());

		Player endless = Create(Gamemode.Main_Endless);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
		for (int drop = 0; drop < 41; drop++) {
			// drop % 6 cycles the columns: 41 drops give columns 0 to 4 seven each and column 5
			// six, one short of 42 cells.
			Drop(endless, 0, drop % 6);
		}
		assertFalse(endless.IsFinish());
		Drop(endless, 0, 5);
		assertTrue(endless.IsFinish());
	}

	@Test
	public void TheQueueMovesOnAndAColourLeftOutTooLongComesNext() {
		Player player = Create(Gamemode.Main_Endless);
		int[] next = player._NextBlock.clone();
		player.UpdateNextBlock();
		assertEquals(next[0], player._NowBlock);
		assertEquals(next[1], player._NextBlock[0]);
		assertEquals(next[3], player._NextBlock[2]);
		player._BlueNumber = 6;
		player.UpdateNextBlock();
		assertEquals(4, player._NextBlock[3]);
	}
}
