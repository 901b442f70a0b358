package jp.talvavio.SoftDevelopTeam.WhiteChange.Enums;

/**
 * プレイ含むゲームの状態
 * リザルトを除いている<br>
 * Readyが付くものは準備状態で、Mainが付くものはプレイ状態になっている。
 */
public enum GameStage {
	/**タイムアタックのルール準備状態*/
	Ready_TimeAttack,
	/**１００つブロックのルール準備状態*/
	Ready_100Box,
	/**無限のルール準備状態*/
	Ready_Endless,
	/**タイムアタックプレイ状態*/
	Main_TimeAttack,
	/**無限ルールのプレイ状態*/
	Main_Endless,
	/**１００つブロックのプレイ状態*/
	Main_100Box,
}
