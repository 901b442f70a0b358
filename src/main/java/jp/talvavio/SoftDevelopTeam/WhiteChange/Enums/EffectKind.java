package jp.talvavio.SoftDevelopTeam.WhiteChange.Enums;

/**
 * エフェクトで使用する列挙用クラス
 */
public enum EffectKind {
	/**準備エフェクト*/
	Effect_Ready,
	/**ゲーム開始時に出現するエフェクト*/
	Effect_Start,
	/**終了エフェクト*/
	Effect_Finish,
	/**消去エフェクト*/
	Effect_Elase,
	/**書き換え発生用のエフェクト*/
	Effect_Change,
}
