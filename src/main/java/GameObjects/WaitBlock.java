/*
 * Holds one waiting block's colour, its current and next position and a frame count, all set once
 * by the constructor and left as public fields for callers to change.
 */
package GameObjects;

//=============================================================================
// WaitBlock
// ブロックの待機場所
//=============================================================================
public class WaitBlock {
	
	public int _Color;		 //待機中ブロックの色
	public int _NextPosition;//次にいく場所
	public int _NowPosition; //現在の場所
	public int _Freams;      //待機変数(フレームカウント)
	
	//コンストラクタ
	public WaitBlock(int color ,int nowposition,int nextposition,int frames){
		_Color = color;
		_NextPosition = nextposition;
		_NowPosition = nowposition;
		_Freams = frames;
	}
}
