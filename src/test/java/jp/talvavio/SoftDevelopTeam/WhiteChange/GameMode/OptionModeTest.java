/*
 * Checks the skin options. Open goes from mode select to the option tile at 160, 328 and runs one
 * frame. The tests set the record's install flags and high scores to lock or unlock skins, tap
 * skins and the back button at 230, 324, and read the skin held by the record and by the stored
 * preferences. A last test draws the endless mode under each skin and reads one pixel of the field
 * and one of the background.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.GameMode;

import static org.junit.Assert.*;

import android.content.Context;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Frames;
import jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface.RecordData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionModeTest {
	Frames _frames = new Frames();

	OptionMode Open() {
		_frames.ToSelect();
		_frames.Choose(160, 328);
		_frames.Run(1);
		return (OptionMode) _frames.Mode();
	}

	@Test
	public void ATapSelectsAnUnlockedSkinAndBackSavesItAndReturnsToModeSelect() {
		_frames.Data()._Record._IsTurnUndeadInstalled = true;
		Open();
		// Skin 2 is still locked, so the tap leaves skin 0 selected; skin 1 at 160, 144 is
		// selectable through the install flag set above.
		_frames.Tap(264, 144); // skin 2, locked
		assertEquals(0, _frames.Data()._Record._SelectSkin);
		_frames.Tap(160, 144);
		assertEquals(1, _frames.Data()._Record._SelectSkin);
		_frames.Tap(230, 324);
		_frames.Run(2);
		assertTrue(_frames.Mode() instanceof ModeSelect);
		// Back writes the chosen skin to the preferences under SKIN_NUMBER.
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("DataScores", Context.MODE_PRIVATE)
				.getInt("SKIN_NUMBER", 0));
	}

	@Test
	public void SkinsUnlockByTheSisterAppsAndTheThreeHighScores() {
		RecordData record = _frames.Data()._Record;
		record._IsCoropakuInstalled = true;
		record._HiScore_TimeAttack = 5000;
		record._HiScore_HundredMode = 3000;
		record._HiScore_EndlessMode = 4999;
		// With one flag set and endless at 4999, skins 1 and 2 stay locked; endless at 5000 and
		// the other flag unlock both. The list is built only when the mode opens, so the test goes
		// back and chooses the tile again.
		assertArrayEquals(new boolean[] { true, false, false, true }, Open()._Selectable);
		record._HiScore_EndlessMode = 5000;
		record._IsTurnUndeadInstalled = true;
		_frames.Tap(230, 324);
		_frames.Run(2);
		_frames.Choose(160, 328);
		assertArrayEquals(new boolean[] { true, true, true, true }, ((OptionMode) _frames.Mode())._Selectable);
	}

	@Test
	public void TheSkinChangesTheBlockArtAndTheBackground() {
		int[] art = { 0xb8c8e8, 0x8890b0, 0x404860, 0xf0c8e0 };
		int[] back = { 0xffffff, 0xffffff, 0x000000, 0xffffff };
		for (int skin = 0; skin < 4; skin++) {
			Frames frames = new Frames();
			frames.Data()._Record._SelectSkin = skin;
			frames.ToSelect();
			frames.Choose(264, 178);
			frames.Run(1);
			// Each skin has its own block art colour under the field, and skin 2 alone has a black
			// background.
			assertEquals(art[skin], frames.Pixel(106, 340)); // the drop line under the field
			assertEquals(back[skin], frames.Pixel(300, 400));
		}
	}
}
