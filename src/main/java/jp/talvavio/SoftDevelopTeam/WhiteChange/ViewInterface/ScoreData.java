package jp.talvavio.SoftDevelopTeam.WhiteChange.ViewInterface;

/// <summary>
/// プレイ時のスコアデータ情報ファイル。
/// </summary>
/// <remarks>
/// ゲームプレイ中のいずれかのMode
/// スコア、クリアタイム、最大チェイン数、チェインスコアを保存する。
/// </remarks>
public class ScoreData {
	/// <summary> スコア </summary>
	public int _Score;

	/// <summary> クリアタイム </summary>
	public long _ClearTime;

	/// <summary>最大チェイン数 </summary>
	public int _MaxChain;

	/// <summary>最大チェインスコア </summary>
	public int _ChainScore;

	// <summary>
	// データ初期化 初期値入っていく。
	// </summary>
	public ScoreData() {
		// Delegates to Initalize so a new instance and a reused one start from the same zeroed
		// state.
		Initalize();
	}

	// <summary>
	// データ初期化 初期値入っていく。
	// </summary>
	public void Initalize() {
		// All four values return to zero, so a reused instance carries nothing over from the
		// previous play.
		_Score = 0;
		_ClearTime = 0;
		_MaxChain = 0;
		_ChainScore = 0;
	}
}
