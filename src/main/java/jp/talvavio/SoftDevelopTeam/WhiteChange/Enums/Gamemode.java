package jp.talvavio.SoftDevelopTeam.WhiteChange.Enums;

/**ゲーム全体の定義列挙*/
public enum Gamemode{
	/**初期状態を示す*/
	None,
	/**ロゴ表示*/
	Logo,
	/**タイトル表示：ゲームの最初の画面*/
	Title,
	/**メイン画面：タイムアタックルール*/
	Main_TimeAttack,
	/**メイン画面：１００つルール*/
	Main_100Box,
	/**メイン画面：無限ルール*/
	Main_Endless,
	/**リザルト表示：タイムアタック*/
	Result_TimeAttack,
	/**リザルト画面：１００つ*/
	Result_100Box,
	/**リザルト画面：無限*/
	Result_Endless,
	/**ゲームモードセレクト*/
	SelectMode,
	/**説明ルール*/
	HowToPlay,
	/**ユーザー情報の表示*/
	Record,
	/**設定ページ*/
	Option,
}
