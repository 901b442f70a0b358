/*
 * Checks with Robolectric that RecordData keeps every public field through a save and load, that
 * LoadData copes with null preferences and a file this test never wrote, and that IsBlackChange
 * needs three high scores at their bars. The tests share one DataScores preference file.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordDataTest {
	SharedPreferences _pref = RuntimeEnvironment.getApplication().getSharedPreferences("DataScores", Context.MODE_PRIVATE);

	@Test
	public void EveryFieldIsSavedAndReadBackUnderItsOwnKey() throws Exception {
		RecordData saved = new RecordData();
		int value = 1;
		// Int fields get distinct numbers 1, 2, 3 and so on, so a field stored under another's key
		// reads back wrong; all other fields are set with setBoolean.
		for (Field field : RecordData.class.getFields()) {
			if (field.getType() == int.class) {
				field.setInt(saved, value++);
			} else {
				field.setBoolean(saved, true);
			}
		}
		saved.SaveData(_pref.edit());
		assertEquals(58, _pref.getAll().size());
		RecordData loaded = new RecordData();
		loaded.LoadData(_pref);
		for (Field field : RecordData.class.getFields()) {
			// The field name in the message shows which field failed.
			assertEquals(field.getName(), field.get(saved), field.get(loaded));
		}
	}

	@Test
	public void AFirstLoadTurnsTheGuidesOnAndNoPreferencesLeaveTheRecordAsItIs() {
		RecordData record = new RecordData();
		record._HiScore_TimeAttack = 5;
		// Null preferences leave the record untouched, so the 5 stays.
		record.LoadData(null);
		assertEquals(5, record._HiScore_TimeAttack);
		record.LoadData(_pref);
		assertTrue(record._ColorGuide);
		assertEquals(0, record._HiScore_TimeAttack);
	}

	@Test
	public void TheBlackSkinNeedsEachHighScoreAtItsBar() {
		RecordData record = new RecordData();
		record._HiScore_TimeAttack = 5000;
		record._HiScore_HundredMode = 3000;
		record._HiScore_EndlessMode = 5000;
		assertTrue(record.IsBlackChange());
		// Each score drops one below its bar in turn and is restored, so each bar is tested alone.
		record._HiScore_HundredMode = 2999;
		assertFalse(record.IsBlackChange());
		record._HiScore_HundredMode = 3000;
		record._HiScore_TimeAttack = 4999;
		assertFalse(record.IsBlackChange());
		record._HiScore_TimeAttack = 5000;
		record._HiScore_EndlessMode = 4999;
		assertFalse(record.IsBlackChange());
	}
}
