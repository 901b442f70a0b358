/*
 * Checks that the result plate and the in-play gauge both rank by the same per-mode score
 * thresholds, rank 0 meaning E and 6 meaning SS.
 */
package GameObjects;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;

import jp.talvavio.SoftDevelopTeam.WhiteChange.Enums.Gamemode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankTest {
	/** The scores at which ranks D, C, B, A, S and SS begin: time attack, 100 box, endless. */
	int[][] THRESHOLDS = { { 1000, 2500, 5000, 10000, 15000, 25000 }, { 500, 1000, 2500, 5000, 10000, 15000 },
			{ 5000, 10000, 30000, 50000, 100000, 300000 } };
	Gamemode[] PLAY = { Gamemode.Main_TimeAttack, Gamemode.Main_100Box, Gamemode.Main_Endless };
	Gamemode[] RESULT = { Gamemode.Result_TimeAttack, Gamemode.Result_100Box, Gamemode.Result_Endless };

	@Test
	public void TheResultPlateRanksFromEToSSByTheModesThresholds() {
		for (int mode = 0; mode < 3; mode++) {
			for (int rank = 0; rank < 6; rank++) {
				int score = THRESHOLDS[mode][rank];
				// One below a threshold keeps the lower rank, the threshold itself reaches the
				// next: in time attack 999 gives 0 and 1000 gives 1.
				assertEquals(rank, new RankPlate(score - 1, new Point(0, 0), RESULT[mode], 64, null)._Rank);
				assertEquals(rank + 1, new RankPlate(score, new Point(0, 0), RESULT[mode], 64, null)._Rank);
			}
		}
	}

	@Test
	public void TheGaugeRanksUpAtTheSameThresholdsAndStopsAtSS() {
		for (int mode = 0; mode < 3; mode++) {
			RankGage gage = new RankGage(new Point(0, 0), new Point(64, 16), new Rect(), PLAY[mode], 0, null);
			for (int rank = 0; rank < 6; rank++) {
				gage.UpdateGage(THRESHOLDS[mode][rank] - 1);
				// IsRankUp gives -1 while the score is still below the next threshold and the new
				// rank once it is reached.
				assertEquals(-1, gage.IsRankUp());
				gage.UpdateGage(THRESHOLDS[mode][rank]);
				assertEquals(rank + 1, gage.IsRankUp());
			}
			// 1000000 passes every threshold, but past SS there is no rank left to go up to.
			gage.UpdateGage(1000000);
			assertEquals(-1, gage.IsRankUp());
		}
	}
}
