package jp.talvavio.SoftDevelopTeam.WhiteChange.Enums;

/**テキストを出力時データ*/
public enum TextType {
	/**小さい文字*/
	small,
	/**普通の文字*/
	Middle,
}
