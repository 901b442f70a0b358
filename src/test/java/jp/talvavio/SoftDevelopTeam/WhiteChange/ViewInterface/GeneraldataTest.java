/*
 * Checks Generaldata's sounds and high scores. A mode made by ModeFactory and stepped with Action
 * and TouchAction plays the drop sound on the tap and the landing sound within 40 frames. A Player
 * driven by Drop plays the clear sound once a block whitens the one under it. SetHighScore keeps
 * only each mode's best. Drop sets the next colour, moves the selection to the column's x, adds
 * the drop and runs 60 player actions so that the block lands.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.WindowManager;

import GameObjects.Player;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.ModeBase;
import jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode.ModeFactory;
import jp.talvavio.SoftDevelopTeam.WhiteChange.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GeneraldataTest {
	Application _app = RuntimeEnvironment.getApplication();
	Generaldata _data = new Generaldata();

	void Drop(Player player, int color, int column) {
		player.SetNextBlock(color);
		player.UpdateSelectPosition(new Point(column * 32, 0));
		player.AddDropBlock();
		for (int frame = 0; frame < 60; frame++) {
			player.Action(_data);
		}
	}

	@Test
	public void ADropItsLandingAndAClearPlayTheirSounds() {
		// The sound pool exists only after CreateSoundBox, so this must come before the shadow is
		// taken from _data._soundPool.
		_data.CreateSoundBox(_app);
		ShadowSoundPool pool = shadowOf(_data._soundPool);
		ModeBase mode = ModeFactory.CreateMode(Gamemode.Main_Endless, _app.getResources(), _data,
				new GameSystemInfo((WindowManager) _app.getSystemService(Context.WINDOW_SERVICE)));
		// 31 actions pass the ready frames, as in the screen tests, before a touch can drop.
		for (int frame = 0; frame < 31; frame++) {
			mode.Action(0);
		}
		// The touch goes straight to the mode in its own coordinates, with no activity or view; x
		// 106 is column 0.
		mode.TouchAction(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 106, 200, 0));
		mode.TouchAction(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 106, 200, 0));
		assertTrue(pool.wasResourcePlayed(R.raw.put));
		assertFalse(pool.wasResourcePlayed(R.raw.set));
		for (int frame = 0; frame < 40; frame++) {
			mode.Action(0);
		}
		assertTrue(pool.wasResourcePlayed(R.raw.set));

		Player player = new Player();
		// The player is made apart from the mode, but each Action gets the same _data, so its
		// sounds land in the same pool.
		player.CreatePlayer(1, Gamemode.Main_Endless, null);
		Drop(player, 1, 0);
		Drop(player, 2, 1);
		// Colours 1 and 2 side by side clear nothing; colour 4 dropped on colour 1 in column 0
		// whitens it and plays the clear sound.
		assertFalse(pool.wasResourcePlayed(R.raw.elaseb));
		Drop(player, 4, 0); // whitens the yellow under it
		assertTrue(pool.wasResourcePlayed(R.raw.elaseb));
	}

	@Test
	public void EachModesHighScoreIsReplacedOnlyByAHigherOne() {
		// The lower 50 after 100 is ignored, and each mode keeps its own field, so 70 and 30 stay
		// apart from the time attack score.
		_data.SetHighScore(Gamemode.Main_TimeAttack, 100);
		_data.SetHighScore(Gamemode.Main_TimeAttack, 50);
		_data.SetHighScore(Gamemode.Main_100Box, 70);
		_data.SetHighScore(Gamemode.Main_Endless, 30);
		assertEquals(100, _data._Record._HiScore_TimeAttack);
		assertEquals(70, _data._Record._HiScore_HundredMode);
		assertEquals(30, _data._Record._HiScore_EndlessMode);
	}
}
