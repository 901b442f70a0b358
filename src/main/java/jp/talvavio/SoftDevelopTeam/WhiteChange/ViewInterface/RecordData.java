/*
 * Holds one player's saved game state: settings flags, the high score of each of three modes, and
 * integer medal counters for each mode. LoadData fills the public fields from a SharedPreferences
 * store, and SaveData writes the same fields back through an Editor under the same key strings,
 * then commits. Callers change the fields directly in between, so values only persist if SaveData
 * runs after the change. IsBlackChange reads the three high-score fields, so it gives a real
 * answer only once LoadData or game code has set them.
 */
package jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface;

import android.content.SharedPreferences;

/// <summary>
/// 記録データ
/// </summary>
public class RecordData{

	// 設定関連のデータ情報

	/// <summary>
	/// ガイド表示選択フラグ
	/// </summary>
	public boolean _ColorGuide;

	/// <summary>
	/// スキンタイプ選択
	/// </summary>
	public int _SelectSkin;

	/// <summary>
	/// TurnUndeadインストール完了フラグ
	/// </summary>
	public boolean _IsTurnUndeadInstalled;

	/// <summary>
	/// Coropakuインストール完了フラグ
	/// </summary>
	public boolean _IsCoropakuInstalled;

	// スコア情報

	/// <summary>
	/// タイムアタックModeハイスコア
	/// </summary>
	public int _HiScore_TimeAttack;

	/// <summary>
	/// 100ドロップModeハイスコア
	/// </summary>
	public int _HiScore_HundredMode;

	/// <summary>
	/// エンドレスModeハイスコア
	/// </summary>
	public int _HiScore_EndlessMode;

	// メダル情報

	// スタンプシステム

	// タイムアタックModeトータルスコア
	public int _Medal_TimeAttack_TotalScore_3000, _Medal_TimeAttack_TotalScore_5000, _Medal_TimeAttack_TotalScore_10000,
			_Medal_TimeAttack_TotalScore_15000, _Medal_TimeAttack_TotalScore_30000;

	// タイムアタックModeチェインメダル
	public int _Medal_TimeAttack_Chain_Five, _Medal_TimeAttack_Chain_Ten, _Medal_TimeAttack_Chain_Fifteen,
			_Medal_TimeAttack_Chain_Twenty, _Medal_TimeAttack_Chain_Thirty;

	// タイムアタックModeチェインスコア
	public int _Medal_TimeAttack_ChainScore_100, _Medal_TimeAttack_ChainScore_250, _Medal_TimeAttack_ChainScore_500,
			_Medal_TimeAttack_ChainScore_750, _Medal_TimeAttack_ChainScore_1000;

	// ドロップ100Modeトータルスコア
	public int _Medal_Hundred_TotalScore_1000, _Medal_Hundred_TotalScore_2500, _Medal_Hundred_TotalScore_5000,
			_Medal_Hundred_TotalScore_10000, _Medal_Hundred_TotalScore_15000;

	// ドロップ100Modeチェインメダル
	public int _Medal_Hundred_Chain_Five, _Medal_Hundred_Chain_Ten, _Medal_Hundred_Chain_Fifteen,
			_Medal_Hundred_Chain_Twenty, _Medal_Hundred_Chain_Thirty;

	// ドロップ100Modeチェインスコア
	public int _Medal_Hundred_ChainScore_100, _Medal_Hundred_ChainScore_250, _Medal_Hundred_ChainScore_500,
			_Medal_Hundred_ChainScore_750, _Medal_Hundred_ChainScore_1000;

	// エンドレスModeトータルスコア
	public int _Medal_Endless_TotalScore_10000, _Medal_Endless_TotalScore_30000, _Medal_Endless_TotalScore_50000,
			_Medal_Endless_TotalScore_100000, _Medal_Endless_TotalScore_300000;

	// エンドレスModeチェインメダル
	public int _Medal_Endless_Chain_Five, _Medal_Endless_Chain_Ten, _Medal_Endless_Chain_Fifteen, _Medal_Endless_Chain_Twenty,
			_Medal_Endless_Chain_Thirty;

	// エンドレスModeチェインスコア
	public int _Medal_Endless_ChainScore_100, _Medal_Endless_ChainScore_250, _Medal_Endless_ChainScore_500,
			_Medal_Endless_ChainScore_750, _Medal_Endless_ChainScore_1000;

	// 清濁システム

	// タイムアタック清メダル
	public int _Medal_TimeAttack_Challenge;

	// タイムアタック濁メダル
	public int _Medal_TimeAttack_TimeUped;

	// ドロップ100清メダル
	public int _Medal_Hundred_Challenge;

	// ドロップ100濁メダル
	public int _Medal_Hundred_100Droped;

	// エンドレス清メダル
	public int _Medal_Endless_Challenge;

	// エンドレス濁メダル
	public int _Medal_Endless_ZeroPoint;

	/// <summary>
	/// データ初期化
	/// </summary>
	public RecordData(){
		// Only the skin and the two install flags are set here. _ColorGuide and every score and
		// medal field keep Java's defaults of false and 0 until LoadData runs. After LoadData,
		// _ColorGuide falls back to true when its key is absent.
		_SelectSkin = 0;
		_IsTurnUndeadInstalled = false;
		_IsCoropakuInstalled = false;
	}

	// 全Modeのハイスコアが基準値（エンドレス・タイムアタック5000、ドロップ100は3000）に達したかの判定式
	public boolean IsBlackChange(){
		// Returns true only when all three high scores reach their thresholds. Each check uses
		// "<", so a score equal to the threshold passes. For example, Endless 6000, TimeAttack
		// 5000 and Hundred 2999 pass the first two checks and fail here at the third, giving
		// false.
		if (_HiScore_EndlessMode < 5000) {
			return false;
		}
		if (_HiScore_TimeAttack < 5000) {
			return false;
		}
		if (_HiScore_HundredMode < 3000) {
			return false;
		}

		return true;
	}

	/// <summary>
	/// データ読み込み ロードした値を設定する。
	/// </summary>
	/// <param name="pref">データ領域</param>
	public void LoadData(SharedPreferences pref){

		// A null store returns at once and leaves every field as it was, whether that is the
		// constructor defaults or earlier loaded values.
		if( pref != null ){

			// 設定関連のデータ情報

			_ColorGuide = pref.getBoolean("INFO_COLORGUIDE", true);
			// Every getInt and getBoolean call returns its second argument when the key has never
			// been saved. A first launch therefore gives skin 0, no installs, and all scores and
			// medal counts at 0. The fallback of 0 here agrees with the constructor's value.
			_SelectSkin = pref.getInt("SKIN_NUMBER", 0);
			_IsTurnUndeadInstalled = pref.getBoolean("INSTALL_TU", false);
			_IsCoropakuInstalled = pref.getBoolean("INSTALL_CPK", false);

			// スコア情報

			_HiScore_TimeAttack = pref.getInt("HS_TIMEATTACK", 0);
			_HiScore_HundredMode = pref.getInt("HS_HUNDRED", 0);
			_HiScore_EndlessMode = pref.getInt("HS_ENDLESS", 0);

			// メダル情報

			// タイムアタックModeトータルスコア
			_Medal_TimeAttack_TotalScore_3000 = pref.getInt("TA_TOTAL_3K", 0);
			_Medal_TimeAttack_TotalScore_5000 = pref.getInt("TA_TOTAL_5K", 0);
			_Medal_TimeAttack_TotalScore_10000 = pref.getInt("TA_TOTAL_10K", 0);
			_Medal_TimeAttack_TotalScore_15000 = pref.getInt("TA_TOTAL_15K", 0);
			_Medal_TimeAttack_TotalScore_30000 = pref.getInt("TA_TOTAL_30K", 0);

			// タイムアタックModeチェインメダル
			_Medal_TimeAttack_Chain_Five = pref.getInt("TA_CHAIN_5", 0);
			_Medal_TimeAttack_Chain_Ten = pref.getInt("TA_CHAIN_10", 0);
			_Medal_TimeAttack_Chain_Fifteen = pref.getInt("TA_CHAIN_15", 0);
			_Medal_TimeAttack_Chain_Twenty = pref.getInt("TA_CHAIN_20", 0);
			_Medal_TimeAttack_Chain_Thirty = pref.getInt("TA_CHAIN_30", 0);

			// タイムアタックModeチェインスコア
			_Medal_TimeAttack_ChainScore_100 = pref.getInt("TA_CS_100", 0);
			_Medal_TimeAttack_ChainScore_250 = pref.getInt("TA_CS_250", 0);
			_Medal_TimeAttack_ChainScore_500 = pref.getInt("TA_CS_500", 0);
			_Medal_TimeAttack_ChainScore_750 = pref.getInt("TA_CS_750", 0);
			_Medal_TimeAttack_ChainScore_1000 = pref.getInt("TA_CS_1K", 0);

			// ドロップ100Modeトータルスコア
			_Medal_Hundred_TotalScore_1000 = pref.getInt("HB_TOTAL_1K", 0);
			// The key text does not follow the field's 2500 in its name. It still pairs correctly
			// because SaveData writes this field under the same key.
			_Medal_Hundred_TotalScore_2500 = pref.getInt("HB_TOTAL_2K", 0);
			_Medal_Hundred_TotalScore_5000 = pref.getInt("HB_TOTAL_5K", 0);
			_Medal_Hundred_TotalScore_10000 = pref.getInt("HB_TOTAL_10K", 0);
			_Medal_Hundred_TotalScore_15000 = pref.getInt("HB_TOTAL_15K", 0);

			// ドロップ100Modeチェインメダル
			_Medal_Hundred_Chain_Five = pref.getInt("HB_CHAIN_5", 0);
			_Medal_Hundred_Chain_Ten = pref.getInt("HB_CHAIN_10", 0);
			_Medal_Hundred_Chain_Fifteen = pref.getInt("HB_CHAIN_15", 0);
			_Medal_Hundred_Chain_Twenty = pref.getInt("HB_CHAIN_20", 0);
			_Medal_Hundred_Chain_Thirty = pref.getInt("HB_CHAIN_30", 0);

			// ドロップ100Modeチェインスコア
			_Medal_Hundred_ChainScore_100 = pref.getInt("HB_CS_100", 0);
			_Medal_Hundred_ChainScore_250 = pref.getInt("HB_CS_250", 0);
			_Medal_Hundred_ChainScore_500 = pref.getInt("HB_CS_500", 0);
			_Medal_Hundred_ChainScore_750 = pref.getInt("HB_CS_750", 0);
			_Medal_Hundred_ChainScore_1000 = pref.getInt("HB_CS_1K", 0);

			// エンドレスModeトータルスコア
			_Medal_Endless_TotalScore_10000 = pref.getInt("EL_TOTAL_10K", 0);
			_Medal_Endless_TotalScore_30000 = pref.getInt("EL_TOTAL_30K", 0);
			_Medal_Endless_TotalScore_50000 = pref.getInt("EL_TOTAL_50K", 0);
			_Medal_Endless_TotalScore_100000 = pref.getInt("EL_TOTAL_100K", 0);
			_Medal_Endless_TotalScore_300000 = pref.getInt("EL_TOTAL_300K", 0);

			// エンドレスModeチェインメダル
			_Medal_Endless_Chain_Five = pref.getInt("EL_CHAIN_5", 0);
			_Medal_Endless_Chain_Ten = pref.getInt("EL_CHAIN_10", 0);
			_Medal_Endless_Chain_Fifteen = pref.getInt("EL_CHAIN_15", 0);
			_Medal_Endless_Chain_Twenty = pref.getInt("EL_CHAIN_20", 0);
			_Medal_Endless_Chain_Thirty = pref.getInt("EL_CHAIN_30", 0);

			// エンドレスModeチェインスコア
			_Medal_Endless_ChainScore_100 = pref.getInt("EL_CS_100", 0);
			_Medal_Endless_ChainScore_250 = pref.getInt("EL_CS_250", 0);
			_Medal_Endless_ChainScore_500 = pref.getInt("EL_CS_500", 0);
			_Medal_Endless_ChainScore_750 = pref.getInt("EL_CS_750", 0);
			_Medal_Endless_ChainScore_1000 = pref.getInt("EL_CS_1K", 0);

			// 清濁システム
			_Medal_TimeAttack_Challenge = pref.getInt("TA_CHALLENGE", 0);
			_Medal_TimeAttack_TimeUped = pref.getInt("TA_TIMEUPED", 0);
			_Medal_Hundred_Challenge = pref.getInt("HB_CHALLENGE", 0);
			_Medal_Hundred_100Droped = pref.getInt("HB_100DROPED", 0);
			_Medal_Endless_Challenge = pref.getInt("EL_CHALLENGE", 0);
			_Medal_Endless_ZeroPoint = pref.getInt("EL_ZEROPOINT", 0);
		}
	}

	/// <summary>
	/// データ保存 情報の保存をする。
	/// </summary>
	/// <param name="pref">データ領域</param>
	public void SaveData(SharedPreferences.Editor pref){

		// 設定関連のデータ情報

		pref.putBoolean("INFO_COLORGUIDE", _ColorGuide);
		// Unlike LoadData, this method has no null check, so the caller must pass a non-null
		// Editor. Usually that comes from SharedPreferences.edit() on the same store that LoadData
		// reads.
		pref.putInt("SKIN_NUMBER", _SelectSkin);
		pref.putBoolean("INSTALL_TU", _IsTurnUndeadInstalled);
		pref.putBoolean("INSTALL_CPK", _IsCoropakuInstalled);

		// スコア情報

		pref.putInt("HS_TIMEATTACK", _HiScore_TimeAttack);
		pref.putInt("HS_HUNDRED", _HiScore_HundredMode);
		pref.putInt("HS_ENDLESS", _HiScore_EndlessMode);

		// メダル情報

		// タイムアタックModeトータルスコア
		pref.putInt("TA_TOTAL_3K", _Medal_TimeAttack_TotalScore_3000);
		pref.putInt("TA_TOTAL_5K", _Medal_TimeAttack_TotalScore_5000);
		pref.putInt("TA_TOTAL_10K", _Medal_TimeAttack_TotalScore_10000);
		pref.putInt("TA_TOTAL_15K", _Medal_TimeAttack_TotalScore_15000);
		pref.putInt("TA_TOTAL_30K", _Medal_TimeAttack_TotalScore_30000);

		// タイムアタックModeチェインメダル
		pref.putInt("TA_CHAIN_5", _Medal_TimeAttack_Chain_Five);
		pref.putInt("TA_CHAIN_10", _Medal_TimeAttack_Chain_Ten);
		pref.putInt("TA_CHAIN_15", _Medal_TimeAttack_Chain_Fifteen);
		pref.putInt("TA_CHAIN_20", _Medal_TimeAttack_Chain_Twenty);
		pref.putInt("TA_CHAIN_30", _Medal_TimeAttack_Chain_Thirty);

		// タイムアタックModeチェインスコア
		pref.putInt("TA_CS_100", _Medal_TimeAttack_ChainScore_100);
		pref.putInt("TA_CS_250", _Medal_TimeAttack_ChainScore_250);
		pref.putInt("TA_CS_500", _Medal_TimeAttack_ChainScore_500);
		pref.putInt("TA_CS_750", _Medal_TimeAttack_ChainScore_750);
		pref.putInt("TA_CS_1K", _Medal_TimeAttack_ChainScore_1000);

		// ドロップ100Modeトータルスコア
		pref.putInt("HB_TOTAL_1K", _Medal_Hundred_TotalScore_1000);
		// Written under the same key that LoadData reads into _Medal_Hundred_TotalScore_2500, so
		// the round trip keeps the value.
		pref.putInt("HB_TOTAL_2K", _Medal_Hundred_TotalScore_2500);
		pref.putInt("HB_TOTAL_5K", _Medal_Hundred_TotalScore_5000);
		pref.putInt("HB_TOTAL_10K", _Medal_Hundred_TotalScore_10000);
		pref.putInt("HB_TOTAL_15K", _Medal_Hundred_TotalScore_15000);

		// ドロップ100Modeチェインメダル
		pref.putInt("HB_CHAIN_5", _Medal_Hundred_Chain_Five);
		pref.putInt("HB_CHAIN_10", _Medal_Hundred_Chain_Ten);
		pref.putInt("HB_CHAIN_15", _Medal_Hundred_Chain_Fifteen);
		pref.putInt("HB_CHAIN_20", _Medal_Hundred_Chain_Twenty);
		pref.putInt("HB_CHAIN_30", _Medal_Hundred_Chain_Thirty);

		// ドロップ100Modeチェインスコア
		pref.putInt("HB_CS_100", _Medal_Hundred_ChainScore_100);
		pref.putInt("HB_CS_250", _Medal_Hundred_ChainScore_250);
		pref.putInt("HB_CS_500", _Medal_Hundred_ChainScore_500);
		pref.putInt("HB_CS_750", _Medal_Hundred_ChainScore_750);
		pref.putInt("HB_CS_1K", _Medal_Hundred_ChainScore_1000);

		// エンドレスModeトータルスコア
		pref.putInt("EL_TOTAL_10K", _Medal_Endless_TotalScore_10000);
		pref.putInt("EL_TOTAL_30K", _Medal_Endless_TotalScore_30000);
		pref.putInt("EL_TOTAL_50K", _Medal_Endless_TotalScore_50000);
		pref.putInt("EL_TOTAL_100K", _Medal_Endless_TotalScore_100000);
		pref.putInt("EL_TOTAL_300K", _Medal_Endless_TotalScore_300000);

		// エンドレスModeチェインメダル
		pref.putInt("EL_CHAIN_5", _Medal_Endless_Chain_Five);
		pref.putInt("EL_CHAIN_10", _Medal_Endless_Chain_Ten);
		pref.putInt("EL_CHAIN_15", _Medal_Endless_Chain_Fifteen);
		pref.putInt("EL_CHAIN_20", _Medal_Endless_Chain_Twenty);
		pref.putInt("EL_CHAIN_30", _Medal_Endless_Chain_Thirty);

		// エンドレスModeチェインスコア
		pref.putInt("EL_CS_100", _Medal_Endless_ChainScore_100);
		pref.putInt("EL_CS_250", _Medal_Endless_ChainScore_250);
		pref.putInt("EL_CS_500", _Medal_Endless_ChainScore_500);
		pref.putInt("EL_CS_750", _Medal_Endless_ChainScore_750);
		pref.putInt("EL_CS_1K", _Medal_Endless_ChainScore_1000);

		// 清濁システム
		pref.putInt("TA_CHALLENGE", _Medal_TimeAttack_Challenge);
		pref.putInt("TA_TIMEUPED", _Medal_TimeAttack_TimeUped);
		pref.putInt("HB_CHALLENGE", _Medal_Hundred_Challenge);
		pref.putInt("HB_100DROPED", _Medal_Hundred_100Droped);
		pref.putInt("EL_CHALLENGE", _Medal_Endless_Challenge);
		pref.putInt("EL_ZEROPOINT", _Medal_Endless_ZeroPoint);

		// Nothing is stored until this call, because the put calls above only stage changes in the
		// Editor. commit writes them synchronously and returns whether it succeeded, but that
		// result is discarded here, so a failed write goes unnoticed by the caller.
		pref.commit();
	}
}
